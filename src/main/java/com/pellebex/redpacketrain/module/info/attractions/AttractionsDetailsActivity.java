/*
 * Shows the detail page for one scenic spot chosen from a list. It reads the spot's ids and title
 * from the launching intent and requests the detail from the API. When the detail arrives, it
 * fills the text fields, centres the map on the spot with a marker and passes the image URLs to a
 * banner carousel. The map view receives the activity's resume, pause and destroy callbacks, and
 * the banner auto-scrolls only between onStart and onStop. The phone number is stored when the
 * detail arrives and used later by the phone button.
 */
package com.pellebex.redpacketrain.module.info.attractions;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.AttractionsDetailBean;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.framework.ui.banner.BannersViewPager;
import com.pellebex.redpacketrain.framework.utils.PhoneUtils;
import com.pellebex.redpacketrain.framework.utils.SafeParser;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class AttractionsDetailsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.open_time)
    TextView openTime;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.map_View)
    TextureMapView mMapView;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.banners_view)
    BannersViewPager bannersView;
    private BaiduMap baiduMap;
    /**
     * Set in showDetail; it stays null until the detail request succeeds, so a phone tap before
     * then passes null on.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attractions_details);
        ButterKnife.bind(this);
        title.setText(getIntent().getStringExtra("title"));
        baiduMap = mMapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Keeps the banner at a 375:150 width-to-height ratio; with a 1080 px screen width, 150 *
        // 1080 / 375 = 432 px. Multiplying before the integer division keeps the fraction from
        // being dropped early.
        bannersView.getLayoutParams().height = (150 * UiUtils.screenWidth) / 375;
        setupMap();
        // loadDetail returns at once; showDetail runs later, when the response arrives, through an
        // observer tied to this activity's lifecycle.
        loadDetail();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupMap() {
        // Keep the scroll view from stealing touches while the map is being dragged
        mMapView.getChildAt(0).setOnTouchListener(AttractionsTouchListener.create(this));
    }

    /**
     * While a finger is down or moving on the map, the enclosing scroll view is told not to
     * intercept, so drags pan the map instead of scrolling the page. Lifting the finger hands
     * scrolling back. Returning false leaves the event for the map itself to handle.
     */
    boolean onMapTouch(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mScrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                mScrollView.requestDisallowInterceptTouchEvent(true);
            }
            return false;
    }

    private void loadDetail() {
        // Missing extras default to 0; the keys match the ones ScenicFragment puts when it opens
        // this screen.
        int consultationId = getIntent().getIntExtra("consultationId", 0);
        int typeId = getIntent().getIntExtra("typeId", 0);
        ApiClient.getApiService().getAttractionsDetail(consultationId, typeId).compose(ObservableTransformers.lifecycleTransformer(this)).subscribe(new ApiObserver2<AttractionsDetailBean>() {
            @Override
            public void onSuccess(@NonNull AttractionsDetailBean attractionsDetailBean) {
                showDetail(attractionsDetailBean);
            }
        });
    }

    private void showDetail(AttractionsDetailBean attractionsDetailBean) {
        contentTv.setText(attractionsDetailBean.getConsultationDesc());
        address.setText(attractionsDetailBean.getAddress());
        address.setOnClickListener(AttractionsClickListener.create(attractionsDetailBean));
        openTime.setText(UiUtils.toMultiLine(attractionsDetailBean.getOpenTime()));
        phone = attractionsDetailBean.getPhone();
        line.setText(UiUtils.toMultiLine(attractionsDetailBean.getLine()));
        // Latitude and longitude arrive as strings and are parsed before the point is built; the
        // camera is set to zoom level 17 on that point before the marker is added at the same
        // spot.
        LatLng p = new LatLng(SafeParser.parseDoubleSafe(attractionsDetailBean.getLat()), SafeParser.parseDoubleSafe(attractionsDetailBean.getLng()));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(p, 17f));
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
        MarkerOptions options = new MarkerOptions().position(p).icon(bitmap);
        baiduMap.addOverlay(options);
        showBanners(attractionsDetailBean.getDeclareImgs());
    }

    private void showBanners(List<AttractionsDetailBean.DeclareImgsBean> declareImgs) {
        // A null or empty image list hides the banner area entirely; otherwise the URLs are passed
        // on in list order.
        if (declareImgs == null || declareImgs.size() == 0) {
            bannersView.setVisibility(View.GONE);
        } else {
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < declareImgs.size(); i++) {
                strings.add(declareImgs.get(i).getImgUrl());
            }
            bannersView.setImagesUrl(strings);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (bannersView != null) {
            bannersView.startAutoScroll();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (bannersView != null) {
            bannersView.stopAutoScroll();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @OnClick({R.id.phone, R.id.back_btn})
    public void onClick(View view) {
        // R.id.phone dials the number from the last loaded detail; back_btn just closes the
        // activity.
        switch (view.getId()) {
            case R.id.phone:
                PhoneUtils.callPhone(activity, phone);
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
