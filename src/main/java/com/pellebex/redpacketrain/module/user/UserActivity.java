/*
 * Hosts one of several user-centre screens in a single container, chosen by the integer "flags"
 * extra of the launching intent. onCreate maps flags 1 to 9 to a root fragment. Any other value,
 * including 0 when the extra is missing, loads no fragment and leaves the container empty.
 * Transitions use a vertical animator, and the back key is offered to the top fragment before the
 * activity handles it.
 */
package com.pellebex.redpacketrain.module.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.framework.base.BaseFragment;
import com.pellebex.redpacketrain.module.myprofile.ForeignLanguageFragment;
import com.pellebex.redpacketrain.module.myprofile.MyAddressFragment;
import com.pellebex.redpacketrain.module.user.address.view.AddFragment;
import com.pellebex.redpacketrain.module.user.address.view.ManageFragment;
import com.pellebex.redpacketrain.module.user.address.view.SelectFragment;
import com.pellebex.redpacketrain.module.user.present.view.PresentsFragment;
import com.pellebex.redpacketrain.module.user.wallet.view.WalletFragment;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 个人中心
 */
public class UserActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Missing extras read as 0, which no case matches.
        int flags = getIntent().getIntExtra("flags", 0);
        switch (flags) {
            case 1:
                loadRootFragment(R.id.container, new ManageFragment());
                break;
            case 2:
                // Flag 2 passes the intent's "arg" extra, 0 when absent, on to SelectFragment.
                loadRootFragment(R.id.container,
                        SelectFragment.newInstance(getIntent().getIntExtra("arg", 0)));
                break;
            case 3:
                loadRootFragment(R.id.container,
                        AddFragment.newInstance(1));
                break;
            case 4:
                loadRootFragment(R.id.container,
                        new WalletFragment());
                break;
            case 5:
                loadRootFragment(R.id.container,
                        new PresentsFragment());
                break;
            case 6:
                loadRootFragment(R.id.container,
                        new MyAddressFragment());
                break;
            case 7:
                loadRootFragment(R.id.container,
                        new RecommendFragment());
                break;
            case 8:
                // Flags 8 and 9 open the same fragment, with argument 0 for flag 8 and 1 for flag
                // 9.
                loadRootFragment(R.id.container,
                        ForeignLanguageFragment.newInstance(0));
                break;
            case 9:
                loadRootFragment(R.id.container,
                        ForeignLanguageFragment.newInstance(1));
                break;
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseFragment fragment =
                    (BaseFragment) getTopFragment();
            if (fragment != null) {
                fragment.onLazyLoad();
                if (!fragment.isLazyEnabled()) {
                    return super.onKeyDown(keyCode, event);
                } else {
                    return true;
                }
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
