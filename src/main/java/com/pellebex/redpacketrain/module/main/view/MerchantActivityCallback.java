package com.pellebex.redpacketrain.module.main.view;

import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

/**
 * Stateless callback, so one shared instance is used.
 */
final class MerchantActivityCallback implements RecyclerViewAdapter.OnLoadMoreListener {
  private static final MerchantActivityCallback instance = new MerchantActivityCallback();

  private MerchantActivityCallback() {
  }

  public static RecyclerViewAdapter.OnLoadMoreListener getInstance() {
    return instance;
  }

  @Override
  public void onLoadMore() {
    // The merchant list has no further pages, so nothing is loaded.
  }
}
