package com.pellebex.redpacketrain.module.baidumap;

import android.widget.PopupWindow;

/**
 * Runs FindScreenFragment$1.access$2700 on the outer instance whenever the popup closes, however
 * it was dismissed.
 */
final class FindDismissListener implements PopupWindow.OnDismissListener {
  private final FindScreenFragment$1 outer;

  private FindDismissListener(FindScreenFragment$1 outer) {
    this.outer = outer;
  }

  public static PopupWindow.OnDismissListener create(FindScreenFragment$1 outer) {
    return new FindDismissListener(outer);
  }

  @Override
  public void onDismiss() {
    FindScreenFragment$1.access$2700(outer);
  }
}
