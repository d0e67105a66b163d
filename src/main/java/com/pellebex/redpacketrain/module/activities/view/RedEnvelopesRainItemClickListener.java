/*
 * Click listener, made through create, that dismisses the item fragment's popupWindow. It reads
 * that field at click time, so the popup must already exist when the click arrives.
 */
package com.pellebex.redpacketrain.module.activities.view;

import android.view.View;

final class RedEnvelopesRainItemClickListener implements View.OnClickListener {
  private final RedEnvelopesRainItemFragment fragment;

  private RedEnvelopesRainItemClickListener(RedEnvelopesRainItemFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(RedEnvelopesRainItemFragment fragment) {
    return new RedEnvelopesRainItemClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.popupWindow.dismiss();
  }
}
