package com.pellebex.redpacketrain.module.user.present.view;

import android.content.DialogInterface;

/**
 * Deletes the present at the index captured at creation and resets the parent's filter, as the
 * delete dialog does.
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
        dialog.dismiss();
        fragment.presenter.removePresent(fragment.adapter.getItems().get(index).getPrizeId());
        fragment.parentFragment.resetFilter();
    }
}
