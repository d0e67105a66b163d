package com.pellebex.redpacketrain.module.orders.view;

import android.content.DialogInterface;

/**
 * Holds one PlaceActivity. Each click forwards that activity, the dialog and the button to
 * PlaceActivity.access$2700.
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
        PlaceActivity.access$2700(activity, dialog, which);
    }
}
