/*
 * Applies one step of the window fade started by BaseActivity.setBackgroundAlpha, writing the new
 * alpha into the shared LayoutParams and setting them on the window again.
 */
package com.pellebex.redpacketrain.framework.base;

import android.view.WindowManager;

import io.reactivex.functions.Consumer;

final class WindowAlphaConsumer implements Consumer {
  private final BaseActivity activity;
  private final WindowManager.LayoutParams params;
  private final float alpha;
  private final float targetAlpha;

  private WindowAlphaConsumer(BaseActivity activity, WindowManager.LayoutParams params,
      float alpha, float targetAlpha) {
    this.activity = activity;
    this.params = params;
    this.alpha = alpha;
    this.targetAlpha = targetAlpha;
  }

  public static Consumer create(BaseActivity activity, WindowManager.LayoutParams params,
      float alpha, float targetAlpha) {
    return new WindowAlphaConsumer(activity, params, alpha, targetAlpha);
  }

  @Override public void accept(Object value) throws Exception {
    Long aLong = (Long) value;
    // Tick n gives alpha + (target − alpha)·(n+1)/50. From 1.0 to 0.5, tick 0 gives 0.99 and tick
    // 49 gives exactly 0.5, so the last of the 50 ticks lands on the target.
    float delta = (targetAlpha - alpha) * ((aLong + 1L) / 50.0F);
    params.alpha = delta + alpha;
    activity.getWindow().setAttributes(params);
  }
}
