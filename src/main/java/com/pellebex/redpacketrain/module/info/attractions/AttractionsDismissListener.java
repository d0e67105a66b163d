package com.pellebex.redpacketrain.module.info.attractions;

import android.widget.PopupWindow;

/**
 * Runs access$3600 on the held fragment each time the popup it is set on closes.
 */
final class AttractionsDismissListener implements PopupWindow.OnDismissListener {

  private final AttractionsFragment fragment;

  private AttractionsDismissListener(AttractionsFragment fragment) {
    this.fragment = fragment;
  }

  public static PopupWindow.OnDismissListener create(AttractionsFragment fragment) {
    return new AttractionsDismissListener(fragment);
  }

  @Override public void onDismiss() {
    AttractionsFragment.access$3600(fragment);
  }
}
