/*
 * Binds MyAddressFragment's four view fields and three click targets to views found by id in its
 * layout. The constructor assigns title, btnOperate, region and fullAddressEt. It attaches
 * debounced listeners on btn_operate, back_btn and region_view, and all three forward to
 * onViewClicked, which switches on the view id. unbind clears the fields and listeners; a second
 * call throws IllegalStateException.
 */
package com.pellebex.redpacketrain.module.myprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class MyAddressFragment_ViewBinding implements Unbinder {
  private MyAddressFragment target;

  private View viewBtnOperate;

  private View viewBackBtn;

  private View viewRegionView;

  @UiThread
  public MyAddressFragment_ViewBinding(final MyAddressFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // btn_operate is fetched once and used both as the btnOperate field and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_operate, "field 'btnOperate' and method 'onViewClicked'");
    target.btnOperate = Utils.castView(view, R.id.btn_operate, "field 'btnOperate'", TextView.class);
    viewBtnOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.region = Utils.findRequiredViewAsType(source, R.id.region, "field 'region'", TextView.class);
    target.fullAddressEt = Utils.findRequiredViewAsType(source, R.id.full_address, "field 'fullAddressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // region_view is bound only as a click target, and its view is kept so that unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.region_view, "method 'onViewClicked'");
    viewRegionView = view;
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
    MyAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.btnOperate = null;
    target.region = null;
    target.fullAddressEt = null;

    // Listeners are removed from the held views so that those views stop referencing the fragment
    // through them.
    viewBtnOperate.setOnClickListener(null);
    viewBtnOperate = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewRegionView.setOnClickListener(null);
    viewRegionView = null;
  }
}
