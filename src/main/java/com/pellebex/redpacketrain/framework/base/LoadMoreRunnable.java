/*
 * Runs one load-more step for BaseRecyclerViewFragment: it marks the fragment as loading more,
 * moves pageNum to the next page and calls loadData, 100 ms after the adapter asks.
 */
package com.pellebex.redpacketrain.framework.base;

final class LoadMoreRunnable implements Runnable {
  private final BaseRecyclerViewFragment fragment;

  private LoadMoreRunnable(BaseRecyclerViewFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(BaseRecyclerViewFragment fragment) {
    return new LoadMoreRunnable(fragment);
  }

  @Override public void run() {
    fragment.isLoadingMore = true;
    fragment.pageNum++;
    fragment.loadData();
  }
}
