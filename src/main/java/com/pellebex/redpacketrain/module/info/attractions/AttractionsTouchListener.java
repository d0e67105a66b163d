package com.pellebex.redpacketrain.module.info.attractions;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that holds one activity and passes each touch to onMapTouch on it.
 */
final class AttractionsTouchListener implements View.OnTouchListener {

  private final AttractionsDetailsActivity activity;

  private AttractionsTouchListener(AttractionsDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnTouchListener create(AttractionsDetailsActivity activity) {
    return new AttractionsTouchListener(activity);
  }

  /**
   * The boolean from onMapTouch decides whether the touch is consumed before the view sees it.
   */
  @Override public boolean onTouch(View view, MotionEvent event) {
    return activity.onMapTouch(event);
  }
}
