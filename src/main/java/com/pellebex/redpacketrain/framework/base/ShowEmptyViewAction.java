/*
 * Passed to doFinally in BaseRecyclerViewFragment.loadData; when the load stream ends in any way
 * it calls showEmptyView to clear the loading state.
 */
package com.pellebex.redpacketrain.framework.base;

import io.reactivex.functions.Action;

final class ShowEmptyViewAction implements Action {
  private final BaseRecyclerViewFragment fragment;

  private ShowEmptyViewAction(BaseRecyclerViewFragment fragment) {
    this.fragment = fragment;
  }

  public static Action create(BaseRecyclerViewFragment fragment) {
    return new ShowEmptyViewAction(fragment);
  }

  @Override public void run() {
    fragment.showEmptyView();
  }
}
