/*
 * Connects a SuspendView to its inflated children: each @BindView field is looked up by id and
 * cast to its type, and a click listener that calls target.onClick is attached to the five
 * @OnClick ids. The five listener-holding views are kept in fields only so that unbind can detach
 * their listeners. After construction the binding owns these references until unbind nulls the
 * target's fields and listeners. A second unbind fails because target is already null.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class SuspendView_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null from construction until the first unbind.
   */
  private SuspendView target;

  private View popularityView;

  private View integralView;

  private View classifyView;

  private View filterLlView;

  private View cancelView;

  @UiThread
  public SuspendView_ViewBinding(final SuspendView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.popularity, "field 'mPopularity' and method 'onClick'");
    target.mPopularity = Utils.castView(view, R.id.popularity, "field 'mPopularity'", RadioButton.class);
    popularityView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach doClick,
    // so a double tap steps status only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral, "field 'mIntegral' and method 'onClick'");
    target.mIntegral = Utils.castView(view, R.id.integral, "field 'mIntegral'", RadioButton.class);
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four are fields only and have no click wiring.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", TextView.class);
    target.secondName = Utils.findRequiredViewAsType(source, R.id.second_name, "field 'secondName'", TextView.class);
    target.thirdName = Utils.findRequiredViewAsType(source, R.id.third_name, "field 'thirdName'", TextView.class);
    target.nameLl = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'nameLl'", LinearLayout.class);
    // classify, filter_ll and cancel have no fields on the target; they are looked up solely to
    // attach the shared onClick handler.
    view = Utils.findRequiredView(source, R.id.classify, "method 'onClick'");
    classifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_ll, "method 'onClick'");
    filterLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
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
    SuspendView target = this.target;
    // Guards against a double unbind; the target is cleared first so a failure part way through
    // still leaves the binding marked as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPopularity = null;
    target.mIntegral = null;
    target.firstName = null;
    target.secondName = null;
    target.thirdName = null;
    target.nameLl = null;

    // Detaching the listeners breaks the link from each view back to the target's onClick.
    popularityView.setOnClickListener(null);
    popularityView = null;
    integralView.setOnClickListener(null);
    integralView = null;
    classifyView.setOnClickListener(null);
    classifyView = null;
    filterLlView.setOnClickListener(null);
    filterLlView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
