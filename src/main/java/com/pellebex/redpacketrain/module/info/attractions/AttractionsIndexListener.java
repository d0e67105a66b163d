package com.pellebex.redpacketrain.module.info.attractions;

import com.pellebex.redpacketrain.module.info.view.GridPopupWindow;

/**
 * Forwards the tab index picked in a GridPopupWindow to selectPage on the fragment it was built
 * for.
 */
final class AttractionsIndexListener implements GridPopupWindow.OnTabSelectedListener {

  private final AttractionsFragment fragment;

  private AttractionsIndexListener(AttractionsFragment fragment) {
    this.fragment = fragment;
  }

  public static GridPopupWindow.OnTabSelectedListener create(AttractionsFragment fragment) {
    return new AttractionsIndexListener(fragment);
  }

  @Override public void onTabSelected2(int index) {
    fragment.selectPage(index);
  }
}
