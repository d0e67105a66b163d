/*
 * Wires HomeSearchFragment to its inflated layout. The constructor lets the base binding fill the
 * shared fields first, then looks up this screen's views, stores them on the fragment, and routes
 * clicks on cancel and the three mode buttons to onViewClicked. unbind reverses all of this and
 * may run only once per binding.
 */
package com.pellebex.redpacketrain.module.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class HomeSearchFragment_ViewBinding extends BaseSearchFragment_ViewBinding {
  private HomeSearchFragment target;

  private View viewCancel;

  private View viewGoodsRb;

  private View viewShopRb;

  private View viewActivitiesRb;

  @UiThread
  public HomeSearchFragment_ViewBinding(final HomeSearchFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if an id is missing from the layout, so every view listed here must
    // exist there; castView also checks that the found view has the expected type.
    target.goodsRightRb = Utils.findRequiredView(source, R.id.goods_right_rb, "field 'goodsRightRb'");
    target.shopRightRb = Utils.findRequiredView(source, R.id.shop_right_rb, "field 'shopRightRb'");
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    // Clickable views are kept in their own fields so that unbind can detach their listeners after
    // the fragment's fields have been nulled.
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    // The goods, shop and activities buttons have no field on the fragment; only their click
    // listeners are bound.
    view = Utils.findRequiredView(source, R.id.goods_rb, "method 'onViewClicked'");
    viewGoodsRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_rb, "method 'onViewClicked'");
    viewShopRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activities_rb, "method 'onViewClicked'");
    viewActivitiesRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSearchFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsRightRb = null;
    target.shopRightRb = null;
    target.cancel = null;
    target.titleBar = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewGoodsRb.setOnClickListener(null);
    viewGoodsRb = null;
    viewShopRb.setOnClickListener(null);
    viewShopRb = null;
    viewActivitiesRb.setOnClickListener(null);
    viewActivitiesRb = null;

    super.unbind();
  }
}
