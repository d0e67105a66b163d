/*
 * Adapts a SellerFragment into a View.OnClickListener: create() wraps the given fragment, and
 * every click on the attached view calls that fragment's navigateToShop().
 */
package com.pellebex.redpacketrain.module.delicacies.view;

import android.view.View;

final class SellerClickListener implements View.OnClickListener {
    private final SellerFragment fragment;

    private SellerClickListener(SellerFragment sellerFragment) {
        this.fragment = sellerFragment;
    }

    public static View.OnClickListener create(SellerFragment sellerFragment) {
        return new SellerClickListener(sellerFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.navigateToShop();
    }
}
