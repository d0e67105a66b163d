/*
 * Connects a RenameActivity to its layout: the constructor finds the title, operate button, edit
 * field and label by id, stores them in the activity, and routes taps on the operate and back
 * buttons through debouncing listeners to the activity's onClick. unbind may run once; it nulls
 * those activity fields, detaches both listeners so they stop holding the activity, and throws
 * IllegalStateException on a second call.
 */
package com.pellebex.redpacketrain.module.myprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ui.SuperEditText;

public class RenameActivity_ViewBinding implements Unbinder {
  private RenameActivity target;

  private View viewBackBtn;

  private View viewBtnOperate;

  @UiThread
  public RenameActivity_ViewBinding(final RenameActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_operate, "field 'mBtnOperate' and method 'onClick'");
    target.mBtnOperate = Utils.castView(view, R.id.btn_operate, "field 'mBtnOperate'", TextView.class);
    viewBtnOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", SuperEditText.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.name, "field 'nickname'", TextView.class);
    // The back button is bound only for its click, so it is held in this object's field for unbind
    // rather than on the activity.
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
    RenameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBtnOperate = null;
    target.mEditName = null;
    target.nickname = null;

    viewBtnOperate.setOnClickListener(null);
    viewBtnOperate = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
