/*
 * Binds AddFragment's title and container views by id when constructed, and clears them again in
 * unbind. findRequiredViewAsType throws if either view is missing or has another type. unbind
 * works only once: target is set to null, so a second call throws IllegalStateException.
 */
package com.pellebex.redpacketrain.module.user.wallet.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ui.NoScrollableViewPager;

public class AddFragment_ViewBinding implements Unbinder {
  private AddFragment target;

  @UiThread
  public AddFragment_ViewBinding(AddFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NoScrollableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.container = null;
  }
}
