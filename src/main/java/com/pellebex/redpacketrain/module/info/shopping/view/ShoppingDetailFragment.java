/*
 * Shows one shopping entry's detail screen: an image banner, title, address, star rating,
 * recommendation text, route lines and a map marker at its location. The Shopping given to
 * newInstance travels in the arguments bundle and is read back in onCreate. It supplies the title
 * and the ids for ShoppingDetailPresenter, which calls back showShoppingDetail with the loaded
 * data. onCreateView must prepare the map before starting the load, because showShoppingDetail
 * ends by moving the map and adding a marker. Touches on the map toggle whether the enclosing
 * scroll view may intercept them.
 */
package com.pellebex.redpacketrain.module.info.shopping.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.gz.Shopping;
import com.pellebex.redpacketrain.bean.info.gz.ShoppingDetail;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.ui.banner.BannersView;
import com.pellebex.redpacketrain.framework.utils.SafeParser;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.info.shopping.impl.IShoppingDetailView;
import com.pellebex.redpacketrain.module.info.shopping.presenter.ShoppingDetailPresenter;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;

public class ShoppingDetailFragment extends BaseMVPFragment implements IShoppingDetailView {
	@BindView(R.id.banners_view) BannersView bannersView;
	@BindView(R.id.title) TextView title;
	@BindView(R.id.address) TextView address;
	@BindView(R.id.stars_container) LinearLayout starsContainer;
	@BindView(R.id.reason) TextView reason;
	@BindView(R.id.line) TextView line;
	@BindView(R.id.map_View)
	TextureMapView mapView;
	@BindView(R.id.scroll_view)
	ScrollView scrollView;

	/**
	 * Set in onCreate from the arguments; every later step reads it without a null check.
	 */
	private Shopping shopping;

	private ShoppingDetailPresenter presenter;
	/**
	 * Set by initMap, and showLocation needs it, so initMap must run first.
	 */
	private BaiduMap baiduMap;

	public static ShoppingDetailFragment newInstance(Shopping shopping) {
		ShoppingDetailFragment fragment = new ShoppingDetailFragment();
		Bundle args = new Bundle();
		// The key must match the one read in onCreate.
		args.putParcelable("shopping", shopping);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires creation through newInstance; without arguments, getArguments() returns null
		// and this line throws.
		shopping = getArguments().getParcelable("shopping");
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = LayoutInflater.from(context).inflate(R.layout.fragment_street_details, container, false);
		unbinder = ButterKnife.bind(this, view);
		title.setText(shopping.getName());
		// Gives the banner a 375:160 width-to-height ratio using integer math, e.g. a 1080px-wide
		// screen gives 1080*160/375 = 460. It stays hidden until the detail brings images.
		bannersView.getLayoutParams().height = UiUtils.screenWidth * 160 / 375;
		bannersView.setVisibility(View.GONE);

		initMap();

		presenter = new ShoppingDetailPresenter(this);
		presenter.loadShoppingDetail(shopping.getConsultationShoppingId(), shopping.getTypeId());

		return view;
	}

	private void initMap() {
		baiduMap = mapView.getMap();
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		// Starting zoom; showLocation later zooms to 17 around the point.
		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18));
		// Keep the scroll view from intercepting touches while the map is being dragged
		mapView.getChildAt(0).setOnTouchListener(DetailTouchListener.create(this));
	}

	/**
	 * Returns false so the event is not consumed and the map still handles it. Every action other
	 * than ACTION_UP, including moves and cancels, blocks interception; only lifting the finger
	 * releases it.
	 */
	static boolean handleTouch(ShoppingDetailFragment fragment, View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				fragment.scrollView.requestDisallowInterceptTouchEvent(false);
			} else {
				fragment.scrollView.requestDisallowInterceptTouchEvent(true);
			}
			return false;
	}


	@Override
	public void onDestroyView() {
		// The map is destroyed along with the view, while mapView is still bound.
		mapView.onDestroy();
		super.onDestroyView();
	}

	@OnClick({R.id.back_btn})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back_btn:
				pop();
				break;
		}
	}

	private void showLocation(double lat, double lng) {
		LatLng point = new LatLng(lat, lng);
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 17.0f));
		BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
		MarkerOptions option = new MarkerOptions().position(point).icon(bitmapDescriptor);
		// Each call adds another marker, and earlier overlays are not removed.
		baiduMap.addOverlay(option);
	}

	/**
	 * Same rule as the list rows: the whole part gives full stars and any positive remainder gives
	 * one half star, e.g. 4.5 gives four full and one half.
	 */
	private void showStars(float stars, ViewGroup.LayoutParams params) {
		starsContainer.removeAllViews();
		int starsInt = (int) stars;
		for (int i = 0; i < starsInt; i++) {
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setImageResource(R.mipmap.full_star);
			starsContainer.addView(imageView, params);
		}
		if (0 < (stars - starsInt)) {
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setImageResource(R.mipmap.half_star);
			starsContainer.addView(imageView, params);
		}
	}

	@Override
	public void showShoppingDetail(ShoppingDetail detail) {
		// A null or empty image list keeps the banner hidden, so no empty slot remains.
		if (null == detail.getDeclareImgs() || 0 == detail.getDeclareImgs().size()) {
			bannersView.setVisibility(View.GONE);
		} else {
			bannersView.setVisibility(View.VISIBLE);
			bannersView.setBanners(detail.getDeclareImgs());
		}

		address.setText(detail.getAddress());
		address.setOnClickListener(DetailClickListener.create(detail));

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		showStars(SafeParser.parseFloatSafe(detail.getRecommendLevel()), params);
		reason.setText(detail.getRecommendResult());
		line.setText(UiUtils.toMultiLine(detail.getRoute()));

		// Coordinates arrive as text and are parsed before the marker is placed.
		double lat = SafeParser.parseDoubleSafe(detail.getLat());
		double lng = SafeParser.parseDoubleSafe(detail.getLng());
		showLocation(lat, lng);
	}

	static void onDetailClick(ShoppingDetail detail, View v) {
		ActivityStack.startNavigationActivity(detail);
	}

	/**
	 * This screen has no refresh layout or list, so both accessors return null.
	 */
	@Override
	public SwipeRefreshLayout getRefreshLayout() {
		return null;
	}

	@Override
	public RecyclerView getRecyclerView() {
		return null;
	}
}
