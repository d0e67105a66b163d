/*
 * Forwards a popup window's dismissal to its MeetingFragment by calling popupDismiss; instances
 * come only from the static create factory, since the constructor is private.
 */
package com.pellebex.redpacketrain.module.info.activities.view;

import android.widget.PopupWindow;

final class MeetingDismissListener implements PopupWindow.OnDismissListener{
  private final MeetingFragment fragment;
  private MeetingDismissListener(MeetingFragment fragment) {
    this.fragment = fragment;
  }

  @Override 
  public void onDismiss() {
    fragment.popupDismiss();
  }

  public static PopupWindow.OnDismissListener create(MeetingFragment fragment) {
    return new MeetingDismissListener(fragment);
  }
}
