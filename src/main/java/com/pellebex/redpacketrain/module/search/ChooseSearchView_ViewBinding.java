/*
 * Looks up the flex box, the delete button and the history container inside ChooseSearchView by id
 * and stores them in its fields. unbind nulls those fields and throws if it is called a second
 * time. Each lookup throws if the inflated layout lacks the id or holds a view of another type.
 */
package com.pellebex.redpacketrain.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.google.android.flexbox.FlexboxLayout;

public class ChooseSearchView_ViewBinding implements Unbinder {
  private ChooseSearchView target;

  @UiThread
  public ChooseSearchView_ViewBinding(ChooseSearchView target, View source) {
    this.target = target;

    target.flexBox = Utils.findRequiredViewAsType(source, R.id.flex_box, "field 'flexBox'", FlexboxLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageButton.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSearchView target = this.target;
    // The first call clears target, which is what makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexBox = null;
    target.delete = null;
    target.searchHistory = null;
  }
}
