/*
 * Dialog button handler for the re-sign-in prompt that MineFragment shows when created with the
 * flag set. It closes the dialog and opens AccountActivity with flag 0.
 */
package com.pellebex.redpacketrain.module.mine;

import android.content.DialogInterface;

import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.module.user.account.view.AccountActivity;

/**
 * 当因修改密码等导致登录态失效时提示需要重新登录
 */
final class SignInPromptListener implements DialogInterface.OnClickListener {
    /**
     * The handler holds no state, so one shared instance serves every dialog.
     */
    private static final SignInPromptListener instance = new SignInPromptListener();

    private SignInPromptListener() {}

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityStack.startActivityWithFlags(AccountActivity.class, 0);
    }
}
