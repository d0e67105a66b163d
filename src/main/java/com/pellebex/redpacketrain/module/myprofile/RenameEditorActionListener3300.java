package com.pellebex.redpacketrain.module.myprofile;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Forwards editor actions to RenameActivity.onHeightEditorAction. Its result goes straight back, and true
 * tells the TextView the action was consumed.
 */
final class RenameEditorActionListener3300 implements TextView.OnEditorActionListener {
    private final RenameActivity activity;

    private RenameEditorActionListener3300(RenameActivity activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(RenameActivity activity) {
        return new RenameEditorActionListener3300(activity);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return RenameActivity.onHeightEditorAction(this.activity, textView, actionId, keyEvent);
    }
}
