/*
 * Binds the search box and the ChooseSearchView of a BaseSearchFragment to their views by id;
 * unbind clears both fields again, and a second unbind throws. FoodsSearchFragment_ViewBinding
 * extends this class and calls its unbind after detaching its own listener.
 */
package com.pellebex.redpacketrain.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ui.SuperEditText;

public class BaseSearchFragment_ViewBinding implements Unbinder {
  private BaseSearchFragment target;

  @UiThread
  public BaseSearchFragment_ViewBinding(BaseSearchFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout supplied by the subclass lacks that id.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", SuperEditText.class);
    target.chooseSearchView = Utils.findRequiredViewAsType(source, R.id.choose_search_view, "field 'chooseSearchView'", ChooseSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.chooseSearchView = null;
  }
}
