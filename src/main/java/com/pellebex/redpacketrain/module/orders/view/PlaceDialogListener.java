package com.pellebex.redpacketrain.module.orders.view;

import android.content.DialogInterface;

import com.pellebex.redpacketrain.framework.ActivityStack;

/**
 * Holds one PlaceActivity. Each click goes to buying points and closes the activity, as
 * the low-points dialog does.
 */
final class PlaceDialogListener implements DialogInterface.OnClickListener {
    private final PlaceActivity activity;

    private PlaceDialogListener(PlaceActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(PlaceActivity activity) {
        return new PlaceDialogListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityStack.startActivity2(BuyIntergralActivity.class);
        activity.finish();
    }
}
