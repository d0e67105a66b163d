/*
 * Touch listener for the item fragment's banner image. It hands every event to the static
 * onRedImageTouch with its fragment, so the tap check can store and read that fragment's
 * touch-down coordinates.
 */
package com.pellebex.redpacketrain.module.activities.view;

import android.view.MotionEvent;
import android.view.View;

final class RedEnvelopesRainItemTouchListener implements View.OnTouchListener {
  private final RedEnvelopesRainItemFragment fragment;

  private RedEnvelopesRainItemTouchListener(RedEnvelopesRainItemFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnTouchListener create(RedEnvelopesRainItemFragment fragment) {
    return new RedEnvelopesRainItemTouchListener(fragment);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return RedEnvelopesRainItemFragment.onRedImageTouch(fragment, view, event);
  }
}
