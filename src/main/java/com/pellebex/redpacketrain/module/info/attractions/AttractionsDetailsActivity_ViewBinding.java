/*
 * Connects an AttractionsDetailsActivity to its view tree. The constructor finds eight required
 * views by id, casts them to their declared types and assigns them to the activity's fields. It
 * then attaches debouncing click listeners to the phone and back buttons, and both call the
 * activity's onClick with the tapped view. unbind clears all of this and can succeed only once.
 */
package com.pellebex.redpacketrain.module.info.attractions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ui.banner.BannersViewPager;
import com.baidu.mapapi.map.TextureMapView;

public class AttractionsDetailsActivity_ViewBinding implements Unbinder {
  private AttractionsDetailsActivity target;

  /**
   * The phone and back buttons have no activity fields, so these references are kept only so
   * unbind can detach their listeners.
   */
  private View viewPhone;

  private View viewBackBtn;

  @UiThread
  public AttractionsDetailsActivity_ViewBinding(final AttractionsDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, with the quoted field name in the
    // error, rather than later at first use.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.openTime = Utils.findRequiredViewAsType(source, R.id.open_time, "field 'openTime'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_View, "field 'mMapView'", TextureMapView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.bannersView = Utils.findRequiredViewAsType(source, R.id.banners_view, "field 'bannersView'", BannersViewPager.class);
    view = Utils.findRequiredView(source, R.id.phone, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttractionsDetailsActivity target = this.target;
    // target is cleared before the fields, so any later call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.contentTv = null;
    target.address = null;
    target.openTime = null;
    target.line = null;
    target.mMapView = null;
    target.mScrollView = null;
    target.bannersView = null;

    // Removing the listeners releases the anonymous listener classes, which hold the activity
    // through their captured target.
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
