/*
 * Hosts the account screens in one container and picks the first one from the "flags" intent
 * extra. A value of 0, or no extra, loads SigninFragment; 1 loads UpdateFragment with the "arg"
 * extra; any other value loads nothing. Fragment transitions animate vertically.
 */
package com.pellebex.redpacketrain.module.user.account.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.framework.base.BaseFragment;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class AccountActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        switch (getIntent().getIntExtra("flags", 0)) {
            case 0:
                loadRootFragment(R.id.container, new SigninFragment());
                break;
            case 1:
                loadRootFragment(R.id.container, UpdateFragment.newInstance(getIntent().getIntExtra("arg", 0)));
                break;
            default:
                break;
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    /**
     * Back is first offered to the top fragment: onLazyLoad runs, and if that fragment reports
     * isLazyEnabled the key is consumed. PasswordFragment does both, so back opens its discard
     * dialog instead of closing the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseFragment topFragment = (BaseFragment) getTopFragment();
            if (topFragment != null) {
                topFragment.onLazyLoad();
                if (topFragment.isLazyEnabled()) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
