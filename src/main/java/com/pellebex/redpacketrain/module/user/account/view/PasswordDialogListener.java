package com.pellebex.redpacketrain.module.user.account.view;

import android.content.DialogInterface;

/**
 * Passes each dialog button click, along with the dialog and the button id, to
 * PasswordFragment.onDiscardConfirmed.
 */
final class PasswordDialogListener implements DialogInterface.OnClickListener {
  private final PasswordFragment fragment;

  private PasswordDialogListener(PasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.onDiscardConfirmed(dialog, which);
  }

  public static DialogInterface.OnClickListener create(PasswordFragment fragment) {
    return new PasswordDialogListener(fragment);
  }
}
