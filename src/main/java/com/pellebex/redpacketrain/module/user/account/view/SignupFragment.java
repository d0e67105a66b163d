/*
 * Configures PasswordFragment for registration: two pages, step one then step two, step number 0,
 * isSignInVisible true, and the same label for title, next title, discard hint and confirm text.
 */
package com.pellebex.redpacketrain.module.user.account.view;

import android.view.LayoutInflater;
import android.view.View;

import com.pellebex.redpacketrain.R;

import java.util.ArrayList;
import java.util.List;

public class SignupFragment extends PasswordFragment {
    private List<View> steps;

    @Override
    protected List<View> getPages() {
        // Pages are inflated once on the first call and the same list is returned afterwards, so
        // callers share the same view instances.
        if (steps == null) {
            steps = new ArrayList<>();
            steps.add(LayoutInflater.from(context).inflate(R.layout.register_step1, null, false));
            steps.add(LayoutInflater.from(context).inflate(R.layout.register_step2, null, false));
        }
        return steps;
    }

    @Override
    protected String getTitleText() {
        return "注册";
    }

    @Override
    protected String getNextTitle() {
        return "注册";
    }

    @Override
    public int getStep() {
        return 0;
    }

    @Override
    protected String getDiscardHint() {
        return "注册";
    }

    @Override
    protected boolean isSignInVisible() {
        return true;
    }

    @Override
    protected String getConfirmText() {
        return "注册";
    }
}
