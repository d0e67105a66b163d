/*
 * Hosts one search screen inside a container layout, chosen by the int extra "type". Value 0 opens
 * HomeSearchFragment, 1 opens InfoSearchFragment with tabs from the intent, 2 and 3 open
 * FoodsSearchFragment with 0 or 10, and 4 opens FindScreenFragment.
 */
package com.pellebex.redpacketrain.module.search;

import android.os.Bundle;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.module.baidumap.FindScreenFragment;

public class SearchActivity extends BaseActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // A missing extra reads as 0 and opens home search; a value outside 0 to 4 loads nothing
        // and leaves the container empty.
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                loadRootFragment(R.id.container, new HomeSearchFragment());
                break;
            case 1:
                loadRootFragment(R.id.container, InfoSearchFragment.newInstance(getIntent().getParcelableArrayListExtra("tabArrayList")));
                break;
            case 2:
                loadRootFragment(R.id.container, FoodsSearchFragment.newInstance(0));
                break;
            case 3:
                loadRootFragment(R.id.container, FoodsSearchFragment.newInstance(10));
                break;
            case 4:
                loadRootFragment(R.id.container, FindScreenFragment.newInstance());
                break;
        }
    }
}
