/*
 * Generic host that picks one root fragment for R.id.container from the int "flags" extra and
 * passes on the extras that fragment needs. The "arg1" extra is read as a String for flag 0 and as
 * an int for flags 3 and 4, so callers must put the matching type. A missing flag falls back to 0.
 * A value outside 0 to 6 loads nothing and leaves the container empty.
 */
package com.pellebex.redpacketrain.module.info.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.SpecialtyBean;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.module.FoodStrategy.StrategyFragment;
import com.pellebex.redpacketrain.module.delicacies.view.SellerFragment;
import com.pellebex.redpacketrain.module.delicacies.view.StreetFragment;
import com.pellebex.redpacketrain.module.info.activities.view.MeetingFragment;
import com.pellebex.redpacketrain.module.info.specialty.SpecialtyDetailsFragment;
import com.pellebex.redpacketrain.module.shoppinggo.ShoppingGoFragment;

public class InfoActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);

        int flag = getIntent().getIntExtra("flags", 0);
        switch (flag) {
            // arg1 is the tab name that VitalityFragment tries to preselect; null means the first
            // tab.
            case 0:
                String name = getIntent().getStringExtra("arg1");
                loadRootFragment(R.id.container, VitalityFragment.newInstance(name));
                break;
            case 1:
                loadRootFragment(R.id.container, new StreetFragment());
                break;
            case 2:
                loadRootFragment(R.id.container, new ShoppingGoFragment());
                break;
            case 3:
                int sellerFlag = getIntent().getIntExtra("arg1", 0);
                loadRootFragment(R.id.container, SellerFragment.newInstance(sellerFlag, true));
                break;
            case 4:
                int flags = getIntent().getIntExtra("arg1", 0);
                loadRootFragment(R.id.container, MeetingFragment.newInstance("城市主题", flags, true));
                break;
            // SpecialtyFragment sends flag 5 with the bean under "data".
            case 5:
                SpecialtyBean specialtyBean = getIntent().getParcelableExtra("data");
                loadRootFragment(R.id.container, SpecialtyDetailsFragment.newInstance(specialtyBean));
                break;
            case 6:
                loadRootFragment(R.id.container, StrategyFragment.newInstance());
                break;
        }
    }
}
