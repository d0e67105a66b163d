/*
 * Binds MineSuggestFragment's recyclerView on top of the bindings made by
 * BaseRvFragment_ViewBinding. In the constructor the superclass binds its own fields first. unbind
 * clears this class's field and then hands over to the superclass.
 */
package com.pellebex.redpacketrain.module.user.address.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseRvFragment_ViewBinding;

public class MineSuggestFragment_ViewBinding extends BaseRvFragment_ViewBinding {
  private MineSuggestFragment target;

  @UiThread
  public MineSuggestFragment_ViewBinding(MineSuggestFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineSuggestFragment target = this.target;
    // Calling unbind a second time throws here, before super.unbind can run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
