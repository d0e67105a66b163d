package com.pellebex.redpacketrain.module.user.account.view;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Passes every editor action to PasswordFragment.onUpdateConfirmEditorAction. Its return value decides whether the
 * action is consumed.
 */
final class PasswordFirstEditorListener implements TextView.OnEditorActionListener {
  private final PasswordFragment fragment;

  private PasswordFirstEditorListener(PasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return fragment.onUpdateConfirmEditorAction(view, actionId, event);
  }

  public static TextView.OnEditorActionListener create(PasswordFragment fragment) {
    return new PasswordFirstEditorListener(fragment);
  }
}
