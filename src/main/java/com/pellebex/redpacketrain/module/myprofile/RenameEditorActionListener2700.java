package com.pellebex.redpacketrain.module.myprofile;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Forwards editor actions to RenameActivity.onNicknameEditorAction. Its result goes straight back, and true
 * tells the TextView the action was consumed.
 */
final class RenameEditorActionListener2700 implements TextView.OnEditorActionListener {
    private final RenameActivity activity;

    private RenameEditorActionListener2700(RenameActivity activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(RenameActivity activity) {
        return new RenameEditorActionListener2700(activity);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return RenameActivity.onNicknameEditorAction(this.activity, textView, actionId, keyEvent);
    }
}
