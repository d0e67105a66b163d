package com.pellebex.redpacketrain.module.user.address.view;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Lets the phone field submit feedback from the keyboard action.
 */
final class SuggestEditorActionListener implements TextView.OnEditorActionListener {
  private final SuggestFragment fragment;

  private SuggestEditorActionListener(SuggestFragment fragment) {
    this.fragment = fragment;
  }

  public static TextView.OnEditorActionListener create(SuggestFragment fragment) {
    return new SuggestEditorActionListener(fragment);
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // Any action id submits once per key press. Returning false lets the field's default action handling still run.
    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
      fragment.submitFeedback();
    }
    return false;
  }
}
