/*
 * Picks which screen of the red-packet flow to show from the launching Intent. The integer extra
 * "flags" chooses between a play screen, a not-won screen and a result screen. The chosen fragment
 * is loaded as the root of the single container layout. Any other flag value leaves the container
 * empty.
 */
package com.pellebex.redpacketrain.module.redrain.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Lottery;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.redrain.capture.view.PlayFragment;
import com.pellebex.redpacketrain.module.redrain.shake.view.NotwinnedFragment;

public class RedRainActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        Intent intent = getIntent();
        // A missing "flags" extra reads as 0, so an Intent without it opens the play screen.
        int flag = intent.getIntExtra("flags", 0);
        // Only flag 2 uses this, and only to show the remaining-count toast.
        int ring=intent.getIntExtra("count",0);
        switch (flag) {
            case 0:
                loadRootFragment(R.id.container, PlayFragment.newInstance(
                        getIntent().getStringExtra("arg1"),
                        getIntent().getStringExtra("arg2"),
                        getIntent().getStringExtra("arg3")));
                break;

            case 1:
                loadRootFragment(R.id.container, NotwinnedFragment.newInstance(1));
                break;

            case 2:
                // Here "arg1" carries a Parcelable Lottery, while under flag 0 the same key holds
                // a String. The result screen is always shown as picked.
                loadRootFragment(R.id.container, ResultFragment.newInstance(true, (Lottery) getIntent().getParcelableExtra("arg1"), "摇奖结果"));
                ToastUtil.showToast("剩余次数: "+ring);
                break;

            default:
                break;
        }
    }
}
