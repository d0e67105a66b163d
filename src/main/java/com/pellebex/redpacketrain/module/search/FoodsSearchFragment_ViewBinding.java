/*
 * Extends the base search binding with a debounced back-button listener that calls onViewClicked.
 * Its own target field guards its unbind. That unbind detaches the back listener and then lets the
 * base unbind clear the search box and history view.
 */
package com.pellebex.redpacketrain.module.search;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class FoodsSearchFragment_ViewBinding extends BaseSearchFragment_ViewBinding {
  private FoodsSearchFragment target;

  private View viewBackBtn;

  @UiThread
  public FoodsSearchFragment_ViewBinding(final FoodsSearchFragment target, View source) {
    // The base binding runs first, so the shared fields are set before the back button is wired.
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;

    super.unbind();
  }
}
