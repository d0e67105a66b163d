/*
 * Calls dismiss on the held popup for each click. UpgradePopupWindow attaches it to its root view
 * only for non-forced upgrades.
 */
package com.pellebex.redpacketrain.module.common.view;

import android.view.View;

final class UpgradeDismissClickListener implements View.OnClickListener {
  private final UpgradePopupWindow popup;

  private UpgradeDismissClickListener(UpgradePopupWindow popup) {
    this.popup = popup;
  }

  public static View.OnClickListener create(UpgradePopupWindow popup) {
    return new UpgradeDismissClickListener(popup);
  }

  @Override
  public void onClick(View view) {
    popup.dismiss();
  }
}
