/*
 * Adapts a dialog button callback to EditFragment: the factory wraps a fragment, and each click
 * passes that fragment, the dialog and the button index to EditFragment.onDialogClick.
 */
package com.pellebex.redpacketrain.module.user.address.view;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {
  private final EditFragment fragment;

  private DialogClickListener(EditFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(EditFragment fragment) {
    return new DialogClickListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    EditFragment.onDialogClick(fragment, dialog, which);
  }
}
