package com.pellebex.redpacketrain.module.user.account.view;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Passes every editor action to PasswordFragment.onVerifyEditorAction. Its return value decides whether the
 * action is consumed.
 */
final class PasswordSecondEditorListener implements TextView.OnEditorActionListener {
  private final PasswordFragment fragment;

  private PasswordSecondEditorListener(PasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return fragment.onVerifyEditorAction(view, actionId, event);
  }

  public static TextView.OnEditorActionListener create(PasswordFragment fragment) {
    return new PasswordSecondEditorListener(fragment);
  }
}
