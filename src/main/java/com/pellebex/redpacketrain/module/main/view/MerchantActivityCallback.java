package com.pellebex.redpacketrain.module.main.view;

import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

/**
 * Stateless callback, so one shared instance is used.
 */
final class MerchantActivityCallback implements RecyclerViewAdapter.a_2 {
  private static final MerchantActivityCallback instance = new MerchantActivityCallback();

  private MerchantActivityCallback() {
  }

  public static RecyclerViewAdapter.a_2 getInstance() {
    return instance;
  }

  @Override
  public void f() {
    // Static call with no arguments, so it is independent of any activity instance.
    MerchantActivity.access$4000();
  }
}
