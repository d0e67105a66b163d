/*
 * Hands editor actions from a TextView to FindScreenFragment.onSearchAction and returns its
 * result, so a true result marks the action as handled and false lets the TextView's default
 * handling run.
 */
package com.pellebex.redpacketrain.module.baidumap;

import android.view.KeyEvent;
import android.widget.TextView;

final class FindEditorActionListener implements TextView.OnEditorActionListener {
  private final FindScreenFragment fragment;

  private FindEditorActionListener(FindScreenFragment fragment) {
    this.fragment = fragment;
  }

  public static TextView.OnEditorActionListener create(FindScreenFragment fragment) {
    return new FindEditorActionListener(fragment);
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return fragment.onSearchAction(view, actionId, event);
  }
}
