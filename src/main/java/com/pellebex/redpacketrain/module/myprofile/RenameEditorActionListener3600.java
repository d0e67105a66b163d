package com.pellebex.redpacketrain.module.myprofile;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Forwards editor actions to RenameActivity.onSpecialtyEditorAction. Its result goes straight back, and true
 * tells the TextView the action was consumed.
 */
final class RenameEditorActionListener3600 implements TextView.OnEditorActionListener {
    private final RenameActivity activity;

    private RenameEditorActionListener3600(RenameActivity activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(RenameActivity activity) {
        return new RenameEditorActionListener3600(activity);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return RenameActivity.onSpecialtyEditorAction(this.activity, textView, actionId, keyEvent);
    }
}
