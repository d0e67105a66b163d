/*
 * Adapts a PopupWindow dismissal to a VitalityFragment: create wraps the fragment in a listener
 * whose onDismiss calls the fragment's hideShadow, so the shadow is removed whenever the popup
 * closes.
 */
package com.pellebex.redpacketrain.module.info.view;

import android.widget.PopupWindow;

/**
 * Popup消失监听
 */
final class FragmentDismissListener implements PopupWindow.OnDismissListener {

    private final VitalityFragment fragment;

    private FragmentDismissListener(VitalityFragment fragment) {
        this.fragment = fragment;
    }

    public static PopupWindow.OnDismissListener create(VitalityFragment fragment) {
        return new FragmentDismissListener(fragment);
    }

    @Override
    public void onDismiss() {
        fragment.hideShadow();
    }
}
