/*
 * PopupWindow dismiss listener that keeps a FoodsFragment and, when the popup closes, hands that
 * fragment to the static FoodsFragment.onRegionPopupDismissed; instances are built only through
 * create.
 */
package com.pellebex.redpacketrain.module.info.food.view;

import android.widget.PopupWindow;

final class FoodsFirstPopupDismissListener implements PopupWindow.OnDismissListener {
    private final FoodsFragment listener;

    private FoodsFirstPopupDismissListener(FoodsFragment listener) {
        this.listener = listener;
    }

    public static PopupWindow.OnDismissListener create(FoodsFragment listener) {
        return new FoodsFirstPopupDismissListener(listener);
    }

    @Override
    public void onDismiss() {
        FoodsFragment.onRegionPopupDismissed(listener);
    }
}
