/*
 * Connects MallDetailsFragment's annotated title and search-button fields to their views and sends
 * clicks on the search and back buttons to onViewClicked. The base list fragment's binding runs
 * first. unbind clears these references and listeners and then calls the base unbind. It may run
 * only once.
 */
package com.pellebex.redpacketrain.module.shoppinggo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseRvFragment_ViewBinding;

public class MallDetailsFragment_ViewBinding extends BaseRvFragment_ViewBinding {
  private MallDetailsFragment target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View optBtnView;
  private View backBtnView;

  @UiThread
  public MallDetailsFragment_ViewBinding(final MallDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.opt_btn, "field 'optBtn' and method 'onViewClicked'");
    target.optBtn = Utils.castView(view, R.id.opt_btn, "field 'optBtn'", ImageButton.class);
    optBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not start
    // two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_btn has no field, only the click method, so its view is held only in backBtnView.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallDetailsFragment target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.optBtn = null;

    optBtnView.setOnClickListener(null);
    optBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    super.unbind();
  }
}
