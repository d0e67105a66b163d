package com.pellebex.redpacketrain.module.info.attractions;

import android.widget.PopupWindow;

/**
 * Runs hideShadow on the held fragment each time the popup it is set on closes.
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
    fragment.hideShadow();
  }
}
