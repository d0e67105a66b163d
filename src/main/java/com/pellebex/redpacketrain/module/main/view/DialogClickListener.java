/*
 * Stateless dialog button handler shared by every caller through getInstance. It ignores which
 * button fired, dismisses the dialog first and then starts AccountActivity through
 * ActivityStack.startActivityWithFlags with flags 0.
 */
package com.pellebex.redpacketrain.module.main.view;

import android.content.DialogInterface;

import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.module.user.account.view.AccountActivity;

final class DialogClickListener implements DialogInterface.OnClickListener {
  private static final DialogClickListener instance = new DialogClickListener();

  private DialogClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    ActivityStack.startActivityWithFlags(AccountActivity.class, 0);
  }
}
