/*
 * Connects EditFragment to its inflated layout. Each required view is found by id in source and
 * stored in the fragment's field, and the clickable ones get a debouncing listener that forwards
 * to EditFragment.onClick. unbind undoes both, and the view* fields are kept only for that step.
 */
package com.pellebex.redpacketrain.module.user.address.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ui.SuperEditText;

public class EditFragment_ViewBinding implements Unbinder {
  private EditFragment target;

  private View viewBtnOperate;

  private View viewBackBtn;

  private View viewRegionView;

  private View viewSetDefault;

  private View viewDelete;

  @UiThread
  public EditFragment_ViewBinding(final EditFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another class, so
    // binding stops at the first absent view.
    target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", SuperEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", SuperEditText.class);
    target.region = Utils.findRequiredViewAsType(source, R.id.region, "field 'region'", TextView.class);
    target.fullAddress = Utils.findRequiredViewAsType(source, R.id.full_address, "field 'fullAddress'", EditText.class);
    target.isDefault = Utils.findRequiredViewAsType(source, R.id.is_default, "field 'isDefault'", CheckBox.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // btn_operate is looked up once and used twice, as a field and as a click source. Setting a
    // listener makes it clickable, and updateSaveState then overrides that when bindData runs
    // after binding.
    view = Utils.findRequiredView(source, R.id.btn_operate, "field 'btn_operate' and method 'onClick'");
    target.btn_operate = Utils.castView(view, R.id.btn_operate, "field 'btn_operate'", TextView.class);
    viewBtnOperate = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on save sends one update.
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
    view = Utils.findRequiredView(source, R.id.region_view, "method 'onClick'");
    viewRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_default, "method 'onClick'");
    viewSetDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // delete has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    viewDelete = view;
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
    // A second unbind throws, since the first one clears target.
    EditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiver = null;
    target.phone = null;
    target.region = null;
    target.fullAddress = null;
    target.isDefault = null;
    target.title = null;
    target.btn_operate = null;

    // Detaching the listeners drops their hold on the fragment, which each anonymous listener
    // keeps through target.
    viewBtnOperate.setOnClickListener(null);
    viewBtnOperate = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewRegionView.setOnClickListener(null);
    viewRegionView = null;
    viewSetDefault.setOnClickListener(null);
    viewSetDefault = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
