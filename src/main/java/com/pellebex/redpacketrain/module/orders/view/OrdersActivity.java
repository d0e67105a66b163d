/*
 * Hosts either the order list or one order's details in a single container, chosen by the "flags"
 * extra. The back key gives a details screen on top a chance to run its onLazyLoad first.
 */
package com.pellebex.redpacketrain.module.orders.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.order.Order;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.framework.base.BaseFragment;

public class OrdersActivity extends BaseActivity{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        int flags = getIntent().getIntExtra("flags", 0);
        // A value of -1 opens the details of the order in the "arg1" extra. Any other value,
        // including 0 when the extra is missing, is passed to OrdersFragment.
        if(-1 == flags){
            Order order = getIntent().getParcelableExtra("arg1");
            loadRootFragment(R.id.container, DetailsFragment.newInstance(order,true));
        }else{
            loadRootFragment(R.id.container, OrdersFragment.newInstance(flags));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // When the top fragment is a DetailsFragment, back first calls its onLazyLoad, and
            // then the default handling runs.
            BaseFragment currentFragment = (BaseFragment) getTopFragment();
            if(currentFragment instanceof DetailsFragment){
                currentFragment.onLazyLoad();
            }
        }
        return super.onKeyDown(keyCode, event);//执行系统默认操作
    }
}
