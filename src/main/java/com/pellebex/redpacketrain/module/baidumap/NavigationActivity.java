/*
 * Map screen that either shows one destination passed in the launching intent or, with none,
 * centres on the device's location and plots nearby screens the user can tap to choose a
 * destination. onCreate reads the intent extra and requests a location fix. onMyLocation then
 * stores currentLocation and calls initMap only when there is no extra; initMap installs the
 * marker and map-status listeners, so screens are loaded again after each pan or zoom. The chosen
 * destination lives in targetLocation, and the bottom menu passes it with currentLocation to the
 * Baidu Map or AMap app, or to their web pages when the app is absent.
 */
package com.pellebex.redpacketrain.module.baidumap;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.BaseLocation;
import com.pellebex.redpacketrain.bean.BaseStringLocation;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.framework.utils.AppLog;
import com.pellebex.redpacketrain.framework.utils.LocationHelper;
import com.pellebex.redpacketrain.framework.utils.SafeParser;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.util.CoordTrans;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class NavigationActivity extends BaseActivity implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {


    @BindView(R.id.map_view)
    TextureMapView mMapView;
    @BindView(R.id.find)
    ImageView findIv;
    @BindView(R.id.address)
    TextView addressTv;
    @BindView(R.id.name)
    TextView nameTv;
    PopupWindow menuWindow;
    /**
     * Device position and route origin; null until the first fix arrives.
     */
    BaseLocation currentLocation;
    /**
     * Screens already drawn as markers, so that loads after later map moves do not add them again.
     */
    List<BaseLocation> screenLocations;
    private BaiduMap baiduMap;
    /**
     * Marker tapped last; its icon is reset when another is tapped, and a non-null value counts as
     * a chosen destination.
     */
    private Marker selectedMarker;
    /**
     * Navigation destination: built from the intent extra, or created empty in initMap and filled
     * in by marker taps.
     */
    private BaseLocation targetLocation;
    /**
     * Non-null when the screen opened for a given destination, in which case nearby-screen
     * browsing is not set up.
     */
    BaseStringLocation extraLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        ButterKnife.bind(this);
        baiduMap = mMapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        extraLocation = getIntent().getParcelableExtra("BaseStringLocation");
        if (extraLocation != null) {
            targetLocation = new BaseLocation(
                    extraLocation.getAddress(),
                    extraLocation.getName(),
                    SafeParser.parseDoubleSafe(extraLocation.getLng()),
                    SafeParser.parseDoubleSafe(extraLocation.getLat()));
            showTargetLocation();
        }
        //定位
        LocationHelper.getInstance().getLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(final double latitude, final double longitude, final String address) {
                // Posted through a view so that the field and UI updates run on the main thread,
                // whatever thread the helper calls back on.
                nameTv.post(() -> onMyLocation(address, latitude, longitude));
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    void onMyLocation(String address, double latitude, double longitude) {
        // Keeps only the text after the first 国 character, removing a leading country name; with
        // no such character indexOf gives -1 and substring(0) keeps the whole address.
        currentLocation = new BaseLocation(address.substring(address.indexOf("国") + 1, address.length()),
                "我的位置", longitude, latitude);
        // With a given destination the map stays on it, so initMap and the nearby-screen layer are
        // skipped.
        if (extraLocation == null) {
            initMap();
        }
    }

    /**
     * Needs currentLocation to be set already, since it reads its address and coordinates.
     */
    final void initMap() {
        baiduMap.setOnMarkerClickListener(this);
        addressTv.setText(currentLocation.getAddress());
        nameTv.setText("我的位置");
        // Empty destination that onMarkerClick fills in later.
        targetLocation = new BaseLocation();
        screenLocations = new ArrayList<>();
        findIv.setVisibility(View.VISIBLE);
        // 设置地图状态改变监听
        baiduMap.setOnMapStatusChangeListener(this);
        loadNearbyScreens(currentLocation.getLat(), currentLocation.getLng());
        showMyLocation();
    }

    /**
     * Flattens the returned list into single items, converts each one, drops those already in
     * screenLocations as BaseLocation equality decides, and adds a screen marker for each of the
     * rest. Markers are never removed here, so they pile up as the map is panned.
     */
    private void loadNearbyScreens(double lat, double lng) {
        ApiClient.getApiService().getScreens(lat, lng)
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .flatMap(Observable::fromIterable)
                .map(location -> toBaseLocation(location))
                .filter(location -> isNewScreen(location))
                .subscribe(new ApiObserver2<BaseLocation>() {
                    @Override
                    public void onSuccess(@NonNull BaseLocation location) {
                        screenLocations.add(location);
                        addMarker(location, R.mipmap.guide_icon_location_screen, false);
                    }

                });
    }

    static BaseLocation toBaseLocation(BaseStringLocation location) {
        return new BaseLocation(location.getAddress(), location.getName(),
                SafeParser.parseDoubleSafe(location.getLng()),
                SafeParser.parseDoubleSafe(location.getLat()));
    }

    boolean isNewScreen(BaseLocation location) {
        return !screenLocations.contains(location);
    }

    private void showTargetLocation() {
        nameTv.setText(targetLocation.getName());
        addressTv.setText(targetLocation.getAddress());
        addMarker(targetLocation, R.mipmap.guide_icon_location_shop, true);
    }

    @OnClick({R.id.btn_back, R.id.btn_location, R.id.btn, R.id.address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_location:
                refreshCurrentLocation();
                break;
            case R.id.btn:
                showMenu();
                break;
        }
    }

    /**
     * Requires currentLocation to be non-null; draws the location layer there and centres the map
     * at zoom level 17.
     */
    private void showMyLocation() {
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        // 构造定位数据
        MyLocationData locationData = new MyLocationData.Builder()
                .latitude(currentLocation.getLat())
                .longitude(currentLocation.getLng())
                .build();
        // 设置定位数据
        baiduMap.setMyLocationData(locationData);
        // 设置定位图层的配置（定位模式，是否允许方向信息，用户自定义定位图标）
        MyLocationConfiguration configuration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                true,
                BitmapDescriptorFactory.fromResource(R.drawable.shape_circle_blue));
        baiduMap.setMyLocationConfiguration(configuration);
        // 移动地图到定位点
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(
                new LatLng(currentLocation.getLat(), currentLocation.getLng()),
                17));
    }

    /**
     * Fetches a new fix and updates currentLocation in place, creating it if the first fix never
     * arrived, then recentres the map; unlike onMyLocation it does not call initMap.
     */
    private void refreshCurrentLocation() {
        LocationHelper.getInstance().getLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude, String address) {
                if (currentLocation == null) {
                    currentLocation = new BaseLocation();
                }
                currentLocation.setName("我的位置");
                currentLocation.setLat(latitude);
                currentLocation.setLng(longitude);
                currentLocation.setAddress(address.substring(address.indexOf("国") + 1, address.length()));
                showMyLocation();
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
            }
        });
    }


    /**
     * Splits the title that addMarker wrote back into address and name; a title without a second
     * part throws, the exception is logged and name stays empty. The previous selection gets the
     * plain screen icon back, and the tapped marker's position and text are copied into
     * targetLocation and the labels.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // 标题格式为 "地址&名称"
        String name = "";
        String address = "";
        try {
            address = marker.getTitle().split("&")[0];
            name = marker.getTitle().split("&")[1];

        } catch (Exception e) {
            AppLog.logError(e.toString());
        }
        if (selectedMarker != null) {
            selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.guide_icon_location_screen));
        }
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.guide_icon_location_screen_selected));
        selectedMarker = marker;
        targetLocation.setLng(marker.getPosition().longitude);
        targetLocation.setLat(marker.getPosition().latitude);
        targetLocation.setAddress(address);
        targetLocation.setName(name);
        addressTv.setText(address);
        nameTv.setText(name);
        return false;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * Runs when a pan or zoom ends, loading screens around the new map centre.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        loadNearbyScreens(mapStatus.target.latitude, mapStatus.target.longitude);
    }

    /**
     * The title is joined with & so that onMarkerClick can split it back; moveToLocation recentres
     * the map at zoom 17.
     */
    private void addMarker(BaseLocation location, int resId, boolean moveToLocation) {
        if (location != null) {
            LatLng latlng = new LatLng(location.getLat(), location.getLng());
            BitmapDescriptor desc = BitmapDescriptorFactory.fromResource(resId);
            MarkerOptions option = new MarkerOptions()
                    .position(latlng)
                    .title(location.getAddress() + "&" + location.getName())
                    .icon(desc);
            baiduMap.addOverlay(option);
            if (moveToLocation) {
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latlng, 17));
            }
        }
    }

    /**
     * The popup is built on the first call and reused afterwards; the window behind is dimmed to
     * half alpha while it shows and set back to full alpha by the dismiss listener.
     */
    private void showMenu() {
        if (menuWindow != null) {
            setBackgroundAlpha(0.5f);
            menuWindow.showAtLocation(addressTv, Gravity.BOTTOM, 0, 0);
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.window_setting_head, null);
            TextView cameraTv = (TextView) view.findViewById(R.id.camera);
            TextView selectPhotoTv = (TextView) view.findViewById(R.id.select_photo);
            View cancelView = view.findViewById(R.id.cancel);
            cancelView.setOnClickListener(v -> menuWindow.dismiss());
            //获取popupWindow焦点
            menuWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            //设置popupWindow的动画
            menuWindow.setAnimationStyle(R.style.DialogPopupAnimation);
            menuWindow.setFocusable(true);
            //设置popupWindow可点击
            menuWindow.setOutsideTouchable(true);
            menuWindow.setBackgroundDrawable(new ColorDrawable(0xfff5f5f5));
            setBackgroundAlpha(0.5f);
            menuWindow.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
            menuWindow.showAtLocation(addressTv, Gravity.BOTTOM, 0, 0);
            // The layout's camera and select_photo rows are relabelled as the two map-app choices.
            cameraTv.setText("百度地图");
            cameraTv.setOnClickListener(v -> navigateByBaidu());
            selectPhotoTv.setText("高德地图");
            selectPhotoTv.setOnClickListener(v -> navigateByAmap());
        }

    }

    /**
     * A destination counts as chosen when the screen opened with one or a marker has been tapped;
     * the menu closes in both cases.
     */
    void navigateByBaidu() {
        if (extraLocation != null || selectedMarker != null) {
            openBaiduNavigation();
        } else {
            ToastUtil.showToast("请先选择目的地");
        }
        menuWindow.dismiss();
    }

    void navigateByAmap() {
        if (extraLocation != null || selectedMarker != null) {
            openAmapNavigation();
        } else {
            ToastUtil.showToast("请先选择目的地");
        }
        menuWindow.dismiss();
    }

    /**
     * When the Baidu Map app is installed, sends it an intent URI with coordinates for both ends;
     * otherwise opens Baidu's web directions page, which receives the destination only as an
     * encoded address. Any exception, including one from a still-null currentLocation, ends in the
     * cannot-navigate toast.
     */
    final void openBaiduNavigation() {
        try {
            Intent intent;
            if (isAppInstalled("com.baidu.BaiduMap")) {
                intent = Intent.parseUri("intent://map/direction?" +
                        "origin=latlng:" +
                        currentLocation.getLat() + "," +
                        currentLocation.getLng() + "|name:我的位置&" +
                        "destination=latlng:" +
                        targetLocation.getLat() + "," +
                        targetLocation.getLng() + "|name:" +
                        Uri.encode(targetLocation.getAddress()) +
                        "&mode=driving&" +
                        "referer=Autohome|GasStation#Intent;" +
                        "scheme=bdapp;package=com.baidu.BaiduMap;end", 0);
            } else {
                intent = Intent.parseUri("http://api.map.baidu.com/direction?" +
                                "origin=latlng:" + currentLocation.getLat() + "," + currentLocation.getLng() + "|name:我的位置" +
                                "&destination=" + Uri.encode(targetLocation.getAddress()) +
                                "&mode=driving&" +
                                "region=广州&output=html&src=DemoApp"
                        , 0);
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("无法打开导航");
        }
    }

    final void openAmapNavigation() {
        try {
            Intent intent;
            // Baidu map coordinates are BD-09 while AMap expects GCJ-02, so both points are
            // converted first.
            LatLng targetLoc = CoordTrans.baiduToGcj(new LatLng(targetLocation.getLat(), targetLocation.getLng()));
            LatLng currentLoc = CoordTrans.baiduToGcj(new LatLng(currentLocation.getLat(), currentLocation.getLng()));
            double lat = targetLoc.latitude;
            double lng = targetLoc.longitude;
            if (isAppInstalled("com.autonavi.minimap")) {
                intent = Intent.parseUri("androidamap://route?" +
                        "sourceApplication=DemoApp" +
                        "&dlat=" + lat +
                        "&dlon=" + lng +
                        "&dname=" + Uri.encode(targetLocation.getAddress()) +
                        "&dev=0&t=2", 0);
            } else {
                // The web link lists longitude before latitude, and coordinate=gaode declares them
                // as GCJ-02.
                intent = Intent.parseUri("http://uri.amap.com/navigation?" +
                        "from=" + currentLoc.longitude + "," + currentLoc.latitude + ",我的位置" +
                        "&to=" + lng + "," + lat + "," + Uri.encode(targetLocation.getAddress()) +
                        "&mode=car" +
                        "&policy=1" +
                        "&src=DemoApp" +
                        "&coordinate=gaode" +
                        "&callnative=0", 0);
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("无法打开导航");
        }
    }

    /**
     * uri holds a package name; a name the package manager does not know counts as not installed.
     */
    private boolean isAppInstalled(String uri) {
        // Asks the package manager, as other apps' data directories are hidden from this one.
        try {
            return getPackageManager().getPackageInfo(uri, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view follows the activity lifecycle, and its onDestroy releases the map.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }

}
