/*
 * When the popup closes, this resets btn2 of the MerchantActivity given at creation to the
 * gray_text colour with a trailing down_icon arrow. Start, top and bottom drawables are cleared.
 */
package com.pellebex.redpacketrain.module.main.view;

import android.support.v4.content.ContextCompat;
import android.widget.PopupWindow;

import com.pellebex.redpacketrain.R;

/**
 * Dismiss handler that returns the category tab to grey with a down arrow.
 */
final class MerchantSecondPopupDismissListener implements PopupWindow.OnDismissListener {
  private final MerchantActivity activity;

  private MerchantSecondPopupDismissListener(MerchantActivity activity) {
    this.activity = activity;
  }

  public static PopupWindow.OnDismissListener create(MerchantActivity activity) {
    return new MerchantSecondPopupDismissListener(activity);
  }

  @Override
  public void onDismiss() {
    // ContextCompat.getColor is used so the colour lookup also works on platform versions older
    // than API 23.
    activity.btn2.setTextColor(ContextCompat.getColor(activity, R.color.gray_text));
    activity.btn2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_icon, 0);
  }
}
