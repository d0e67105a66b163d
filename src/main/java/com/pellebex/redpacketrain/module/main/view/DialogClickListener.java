package com.pellebex.redpacketrain.module.main.view;

import android.content.DialogInterface;

/**
 * Holds no state, so one shared instance serves every dialog.
 */
final class DialogClickListener implements DialogInterface.OnClickListener {
  private static final DialogClickListener instance = new DialogClickListener();

  private DialogClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Forwards the dialog and the pressed button index.
    HomeFragment.access$4900(dialog, which);
  }
}
