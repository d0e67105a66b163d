package com.pellebex.redpacketrain.module.myprofile;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Forwards editor actions to RenameActivity.onSchoolEditorAction. Its result goes straight back, and true
 * tells the TextView the action was consumed.
 */
final class RenameEditorActionListener3500 implements TextView.OnEditorActionListener {
    private final RenameActivity activity;

    private RenameEditorActionListener3500(RenameActivity activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(RenameActivity activity) {
        return new RenameEditorActionListener3500(activity);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return RenameActivity.onSchoolEditorAction(this.activity, textView, actionId, keyEvent);
    }
}
