package com.pellebex.redpacketrain.module.info.attractions;

import android.view.View;

import com.pellebex.redpacketrain.framework.ActivityStack;

import com.pellebex.redpacketrain.bean.info.AttractionsDetailBean;

/**
 * Click listener that keeps one detail bean and starts navigation to it on a tap.
 */
final class AttractionsClickListener implements View.OnClickListener {

  private final AttractionsDetailBean bean;

  private AttractionsClickListener(AttractionsDetailBean bean) {
    this.bean = bean;
  }

  public static View.OnClickListener create(AttractionsDetailBean bean) {
    return new AttractionsClickListener(bean);
  }

  @Override public void onClick(View view) {
    ActivityStack.startNavigationActivity(bean);
  }
}
