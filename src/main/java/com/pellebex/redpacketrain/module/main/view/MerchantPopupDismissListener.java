/*
 * When the popup closes, this restores btn1 of the MerchantActivity given at creation. The button
 * gets the gray_text colour and a trailing down_icon arrow.
 */
package com.pellebex.redpacketrain.module.main.view;

import android.support.v4.content.ContextCompat;
import android.widget.PopupWindow;

import com.pellebex.redpacketrain.R;

/**
 * Dismiss handler that returns the region tab to grey with a down arrow.
 */
final class MerchantPopupDismissListener implements PopupWindow.OnDismissListener {
  private final MerchantActivity activity;

  private MerchantPopupDismissListener(MerchantActivity activity) {
    this.activity = activity;
  }

  public static PopupWindow.OnDismissListener create(MerchantActivity activity) {
    return new MerchantPopupDismissListener(activity);
  }

  @Override
  public void onDismiss() {
    activity.btn1.setTextColor(ContextCompat.getColor(activity, R.color.gray_text));
    // A zero resource id clears a slot, so the start, top and bottom drawables are removed and
    // only the end arrow remains.
    activity.btn1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_icon, 0);
  }
}
