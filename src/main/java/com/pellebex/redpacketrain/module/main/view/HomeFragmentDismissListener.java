/*
 * When the popup it is attached to is dismissed, this shows a toast whose fixed message wraps the
 * app name from the fragment's string resources. It then finishes the activity the fragment holds,
 * so every dismissal closes that screen.
 */
package com.pellebex.redpacketrain.module.main.view;

import android.widget.PopupWindow;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;

/**
 * Closes the fragment's activity when a forced-upgrade popup closes.
 */
final class HomeFragmentDismissListener implements PopupWindow.OnDismissListener {
  private final HomeFragment fragment;

  private HomeFragmentDismissListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static PopupWindow.OnDismissListener create(HomeFragment fragment) {
    return new HomeFragmentDismissListener(fragment);
  }

  @Override
  public void onDismiss() {
    ToastUtil.showToast("\u60a8\u5fc5\u987b\u5347\u7ea7" + fragment.getString(R.string.app_name) + "\u624d\u80fd\u7ee7\u7eed\u4f7f\u7528");
    // The toast is raised before finish; fragment.activity must be non-null at this point or this
    // line throws.
    fragment.activity.finish();
  }
}
