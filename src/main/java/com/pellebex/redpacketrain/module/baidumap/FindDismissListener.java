package com.pellebex.redpacketrain.module.baidumap;

import android.widget.PopupWindow;

/**
 * Turns the region arrow back down whenever the popup closes, however
 * it was dismissed.
 */
final class FindDismissListener implements PopupWindow.OnDismissListener {
  private final FindScreenFragment fragment;

  private FindDismissListener(FindScreenFragment fragment) {
    this.fragment = fragment;
  }

  public static PopupWindow.OnDismissListener create(FindScreenFragment fragment) {
    return new FindDismissListener(fragment);
  }

  @Override
  public void onDismiss() {
    fragment.onRegionPopupDismiss();
  }
}
