/*
 * Password-reset flow on step 1. It uses two pages, phone and code from register_step1 and then
 * the new password from register_step2, hides the sign-in button and supplies reset-specific
 * titles and texts.
 */
package com.pellebex.redpacketrain.module.user.account.view;

import android.view.LayoutInflater;
import android.view.View;

import com.pellebex.redpacketrain.R;

import java.util.ArrayList;
import java.util.List;

public class ResetFragment extends PasswordFragment {
    private List<View> pages;

    @Override
    protected List<View> getPages() {
        // Inflated once and cached, because PasswordFragment calls getPages several times and
        // expects the same views each time.
        if (null == pages) {
            pages = new ArrayList<>();
            pages.add(LayoutInflater.from(context).inflate(R.layout.register_step1, null, false));
            pages.add(LayoutInflater.from(context).inflate(R.layout.register_step2, null, false));
        }
        return pages;
    }

    @Override
    protected String getTitleText() {
        return "验证手机号码";
    }

    @Override
    protected String getNextTitle() {
        return "重置密码";
    }

    @Override
    public int getStep() {
        return 1;
    }

    @Override
    protected String getDiscardHint() {
        return "找回密码";
    }

    @Override
    protected boolean isSignInVisible() {
        return false;
    }

    @Override
    protected String getConfirmText() {
        return "确认重置";
    }
}
