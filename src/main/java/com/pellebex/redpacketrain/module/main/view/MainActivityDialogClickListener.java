/*
 * Dialog button handler that calls openLocationSettings on the MainActivity given at creation, for
 * whichever button it is attached to. It does not dismiss the dialog itself.
 */
package com.pellebex.redpacketrain.module.main.view;

import android.content.DialogInterface;

final class MainActivityDialogClickListener implements DialogInterface.OnClickListener {
  private final MainActivity activity;

  private MainActivityDialogClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(MainActivity activity) {
    return new MainActivityDialogClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.openLocationSettings();
  }
}
