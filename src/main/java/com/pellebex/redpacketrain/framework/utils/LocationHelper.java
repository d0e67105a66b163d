/*
 * A singleton that obtains one location fix and turns it into an address. getLocation first tries
 * the last known location of the GPS, network and passive providers in that order. If none exists,
 * it requests a single update from the first enabled of GPS or network. deliver stores the
 * coordinates, looks up the address on an IO thread and calls back on the main thread. Only one
 * callback is held, and clearCallback drops it and cancels a pending update.
 */
package com.pellebex.redpacketrain.framework.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.pellebex.redpacketrain.framework.AppContext;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 定位：先取最近一次已知位置，没有则请求一次定位
 */
public class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();

    public double latitude;
    public double longitude;
    /**
     * Holds only the latest caller's callback; it is null after clearCallback, and deliver checks
     * for that.
     */
    private LocationCallback callback;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public void getLocation(LocationCallback callback) {
        // This overwrites any earlier callback, so a result still pending from an earlier request
        // reaches the new caller.
        this.callback = callback;
        LocationManager manager = (LocationManager) AppContext.appContext.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                // Any cached fix is used as it is, whatever its age.
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    deliver(location);
                    return;
                }
            }
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    // The fix is delivered on the main looper. Only one provider is asked, and
                    // nothing here ends the wait if no fix ever arrives.
                    manager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
                    return;
                }
            }
            // This is reached only when no provider has a cached fix and both GPS and network are
            // off.
            callback.onError("定位失败，请打开定位服务");
        } catch (SecurityException e) {
            // Without location permission, the LocationManager calls throw SecurityException.
            callback.onError("定位失败，请授予定位权限");
        }
    }

    public void clearCallback() {
        callback = null;
        LocationManager manager = (LocationManager) AppContext.appContext.getSystemService(Context.LOCATION_SERVICE);
        // removeUpdates cancels a pending single update, so the listener does not fire after the
        // caller has left.
        manager.removeUpdates(listener);
    }

    private void deliver(Location location) {
        // Coordinates are stored before the address lookup, so the public fields are readable
        // before the callback runs.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // The geocoder waits on the network, so the address is looked up off the main thread.
        Observable.fromCallable(() -> getAddress(location))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(address -> {
                    // The check runs on the main thread after the lookup, so a caller who cleared
                    // the callback in the meantime gets nothing.
                    if (callback != null) {
                        callback.onLocation(location.getLatitude(), location.getLongitude(), address);
                    }
                });
    }

    private String getAddress(Location location) {
        try {
            List<Address> addresses = new Geocoder(AppContext.appContext, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // An address without lines has max index -1. That case, an empty result and a lookup
            // error all give an empty address to the callback.
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getMaxAddressLineIndex() >= 0) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            AppLog.logError(e.toString());
        }
        return "";
    }

    public interface LocationCallback {
        void onLocation(double latitude, double longitude, String address);

        void onError(String msg);
    }
}
