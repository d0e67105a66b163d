/*
 * Bridges a PopupWindow's dismissal back to one PresentsFragment; the private constructor forces
 * creation through create, and the listener keeps a reference to the fragment for as long as the
 * popup holds it.
 */
package com.pellebex.redpacketrain.module.user.present.view;

import android.widget.PopupWindow;

/**
 * When the popup is dismissed, unchecks the stored fragment's filter tab.
 */
final class PresentsDismissListener implements PopupWindow.OnDismissListener {
	private final PresentsFragment fragment;

	private PresentsDismissListener(PresentsFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public static PopupWindow.OnDismissListener create(PresentsFragment fragment) {
		return new PresentsDismissListener(fragment);
	}

	public void onDismiss() {
		fragment.filterBtn.setChecked(false);
	}
}
