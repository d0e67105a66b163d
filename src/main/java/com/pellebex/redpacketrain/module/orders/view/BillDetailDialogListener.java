package com.pellebex.redpacketrain.module.orders.view;

import android.content.DialogInterface;

/**
 * Single stateless instance. Every click goes to BillDetailActivity.onSetupDialogClick with the dialog
 * and button.
 */
final class BillDetailDialogListener implements DialogInterface.OnClickListener {
    private static final BillDetailDialogListener instance = new BillDetailDialogListener();

    private BillDetailDialogListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BillDetailActivity.onSetupDialogClick(dialog, which);
    }
}
