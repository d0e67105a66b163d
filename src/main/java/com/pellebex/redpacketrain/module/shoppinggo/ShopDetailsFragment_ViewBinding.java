/*
 * Connects the fragment's view fields to its inflated layout and routes five clickable views to
 * onViewClicked. The constructor looks up each view by ID, checks its type and assigns it to the
 * matching fragment field. For the clickable views it also keeps a reference and sets a debouncing
 * listener that forwards to the fragment. unbind undoes all of this by clearing the fragment
 * fields, detaching the listeners and dropping the kept views, and it may run only once.
 */
package com.pellebex.redpacketrain.module.shoppinggo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ui.RoundImageView;
import com.pellebex.redpacketrain.framework.ui.banner.BannersViewPager;

public class ShopDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private ShopDetailsFragment target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View locationAddressView;

  private View backBtnView;

  private View phoneView;

  private View couponSeeAllView;

  private View activitiesSeeAllView;

  @UiThread
  public ShopDetailsFragment_ViewBinding(final ShopDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent from the layout or the view has another
    // type, so layout mismatches fail at bind time rather than later.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'linearLayout'", LinearLayout.class);
    target.btnOperate = Utils.findRequiredViewAsType(source, R.id.btn_operate, "field 'btnOperate'", TextView.class);
    target.bannersViewPager = Utils.findRequiredViewAsType(source, R.id.banners_vp, "field 'bannersViewPager'", BannersViewPager.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", RoundImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_address_tv, "field 'locationAddressTv' and method 'onViewClicked'");
    target.locationAddressTv = Utils.castView(view, R.id.location_address_tv, "field 'locationAddressTv'", TextView.class);
    locationAddressView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.couponRv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'couponRv'", RecyclerView.class);
    target.activitiesRv = Utils.findRequiredViewAsType(source, R.id.activities_rv, "field 'activitiesRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", ImageButton.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.couponSeeAllTv = Utils.findRequiredViewAsType(source, R.id.coupon_see_all_tv, "field 'couponSeeAllTv'", TextView.class);
    target.activitiesSeeAllTv = Utils.findRequiredViewAsType(source, R.id.activities_see_all_tv, "field 'activitiesSeeAllTv'", TextView.class);
    // The see-all containers have no field in the fragment; they are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.coupon_see_all_fl, "method 'onViewClicked'");
    couponSeeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activities_see_all_fl, "method 'onViewClicked'");
    activitiesSeeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsFragment target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.linearLayout = null;
    target.btnOperate = null;
    target.bannersViewPager = null;
    target.logoIv = null;
    target.nameTv = null;
    target.storeNameTv = null;
    target.locationAddressTv = null;
    target.couponRv = null;
    target.activitiesRv = null;
    target.backBtn = null;
    target.titleBar = null;
    target.phone = null;
    target.couponSeeAllTv = null;
    target.activitiesSeeAllTv = null;

    // Each listener captures the fragment, so removing them keeps the views from holding on to it
    // after unbinding.
    locationAddressView.setOnClickListener(null);
    locationAddressView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    couponSeeAllView.setOnClickListener(null);
    couponSeeAllView = null;
    activitiesSeeAllView.setOnClickListener(null);
    activitiesSeeAllView = null;
  }
}
