/*
 * Binds MallDetailsHead's annotated fields to views found under source, attaches click listeners
 * to six views that all forward to onViewClicked, and undoes all of this in unbind. Each required
 * lookup throws if its id is missing and, for typed lookups, if the view has another type. The
 * description string names the field or method for that error. The stored click views exist so
 * that unbind can remove their listeners. unbind may run only once, and a second call throws.
 */
package com.pellebex.redpacketrain.module.shoppinggo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ui.banner.BannersViewPager;

public class MallDetailsHead_ViewBinding implements Unbinder {
  private MallDetailsHead target;

  /**
   * Views that carry click listeners, held so unbind can clear them. couponMoreView has no
   * matching field on the header.
   */
  private View goView;
  private View shopView;
  private View activityView;
  private View couponView;
  private View moreView;
  private View couponMoreView;

  @UiThread
  public MallDetailsHead_ViewBinding(final MallDetailsHead target, View source) {
    this.target = target;

    View view;
    target.bannersViewPager = Utils.findRequiredViewAsType(source, R.id.banners_vp, "field 'bannersViewPager'", BannersViewPager.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // A single findRequiredView result feeds both castView for the field and the click listener,
    // so each id is looked up only once.
    view = Utils.findRequiredView(source, R.id.go_tv, "field 'goTv' and method 'onViewClicked'");
    target.goTv = Utils.castView(view, R.id.go_tv, "field 'goTv'", TextView.class);
    goView = view;
    // Each listener passes the clicked view on, so onViewClicked can forward it to
    // MallDetailsFragment.onHeadClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_tv, "field 'shopTv' and method 'onViewClicked'");
    target.shopTv = Utils.castView(view, R.id.shop_tv, "field 'shopTv'", TextView.class);
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_tv, "field 'activityTv' and method 'onViewClicked'");
    target.activityTv = Utils.castView(view, R.id.activity_tv, "field 'activityTv'", TextView.class);
    activityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_tv, "field 'couponTv' and method 'onViewClicked'");
    target.couponTv = Utils.castView(view, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onViewClicked'");
    target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The event list is bound only as a field and gets no click listener here. Its taps go through
    // the item touch listener that setData adds.
    target.mallHeadRv = Utils.findRequiredViewAsType(source, R.id.mall_head_rv, "field 'mallHeadRv'", RecyclerView.class);
    // coupon_more_tv is bound for clicks only, so its view is not stored on the header.
    view = Utils.findRequiredView(source, R.id.coupon_more_tv, "method 'onViewClicked'");
    couponMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallDetailsHead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the header's view fields are null, and using them from setData would throw a
    // NullPointerException.
    target.bannersViewPager = null;
    target.nameTv = null;
    target.addressTv = null;
    target.goTv = null;
    target.shopTv = null;
    target.activityTv = null;
    target.couponTv = null;
    target.moreTv = null;
    target.mallHeadRv = null;

    // Listeners are removed before the view references are dropped, because the views are needed
    // to remove them.
    goView.setOnClickListener(null);
    goView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    activityView.setOnClickListener(null);
    activityView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    couponMoreView.setOnClickListener(null);
    couponMoreView = null;
  }
}
