package com.pellebex.redpacketrain.module.user.present.view;

import android.content.DialogInterface;

/**
 * Forwards a dialog button press to PresentFragment.handleDialogClick, along with the fragment and
 * index captured at creation.
 */
final class DialogClickListener implements DialogInterface.OnClickListener {
    private final PresentFragment fragment;
    private final int index;

    private DialogClickListener(PresentFragment fragment, int index) {
        super();
        this.fragment = fragment;
        this.index = index;
    }

    public static DialogInterface.OnClickListener create(PresentFragment fragment, int index) {
        return new DialogClickListener(fragment, index);
    }

    public void onClick(DialogInterface dialog, int which) {
        PresentFragment.handleDialogClick(this.fragment, this.index, dialog, which);
    }
}
