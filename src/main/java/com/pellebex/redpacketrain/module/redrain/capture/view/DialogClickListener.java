package com.pellebex.redpacketrain.module.redrain.capture.view;

import android.content.DialogInterface;

import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.module.user.UserActivity;

/**
 * It has no state, so one shared instance serves every dialog. A click opens the gift centre
 * (UserActivity, flags 5).
 */
final class DialogClickListener implements DialogInterface.OnClickListener {
  private static final DialogClickListener INSTANCE = new DialogClickListener();

  private DialogClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    ActivityStack.startActivityWithFlags(UserActivity.class, 5);
  }
}
