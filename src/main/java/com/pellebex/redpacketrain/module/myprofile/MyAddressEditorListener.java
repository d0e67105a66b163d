/*
 * Adapts text-view editor actions to MyAddressFragment: create wraps one fragment, and
 * onEditorAction hands the view, action id and key event to the fragment's static
 * handleEditorAction and returns its result.
 */
package com.pellebex.redpacketrain.module.myprofile;

import android.view.KeyEvent;
import android.widget.TextView;

final class MyAddressEditorListener implements TextView.OnEditorActionListener {
  private final MyAddressFragment fragment;

  private MyAddressEditorListener(MyAddressFragment fragment) {
    this.fragment = fragment;
  }

  public static TextView.OnEditorActionListener create(MyAddressFragment fragment) {
    return new MyAddressEditorListener(fragment);
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return MyAddressFragment.handleEditorAction(fragment, view, actionId, event);
  }
}
