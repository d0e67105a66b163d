/*
 * Reports whether location is on: true when either the GPS or the network provider is enabled, and
 * false only when both are off.
 */
package com.pellebex.redpacketrain.framework.utils;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtil {

    /**
     * GPS 或网络定位任一打开即可定位
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
