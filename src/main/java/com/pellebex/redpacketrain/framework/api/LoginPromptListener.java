/*
 * Handles the confirm button of the login prompt that PageApiObserver shows when a request reports
 * no login. It closes the dialog and opens AccountActivity with flags 0 from the observer's
 * context, which onNotLogin uses only when it is not the application context.
 */
package com.pellebex.redpacketrain.framework.api;

import android.content.DialogInterface;
import android.content.Intent;

import com.pellebex.redpacketrain.module.user.account.view.AccountActivity;

final class LoginPromptListener implements DialogInterface.OnClickListener {
    private final PageApiObserver page;

    private LoginPromptListener(PageApiObserver page) {
        this.page = page;
    }

    public static DialogInterface.OnClickListener create(PageApiObserver page) {
        return new LoginPromptListener(page);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        Intent intent = new Intent(page.context, AccountActivity.class);
        intent.putExtra("flags", 0);
        page.context.startActivity(intent);

    }
}
