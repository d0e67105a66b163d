/*
 * Click handler tied to one advert. Each tap ignores the view and passes the
 * RedEnvelopesRainDetailsActivity class, the value 0 and that advert's red-rain id to
 * ActivityStack.startActivityWithArgs, using the advert captured when the listener was created.
 */
package com.pellebex.redpacketrain.module.main.view;

import android.view.View;

import com.pellebex.redpacketrain.bean.home.Advert;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.module.activities.view.RedEnvelopesRainDetailsActivity;

final class AdvertClickListener implements View.OnClickListener {
  private final Advert advert;

  private AdvertClickListener(Advert advert) {
    this.advert = advert;
  }

  public static View.OnClickListener create(Advert advert) {
    return new AdvertClickListener(advert);
  }

  @Override
  public void onClick(View view) {
    ActivityStack.startActivityWithArgs(RedEnvelopesRainDetailsActivity.class, 0, advert.getActivityRedrainId());
  }
}
