/*
 * Hosts a ViewPager of order pages and a RadioGroup of six tab buttons, and keeps the two in step
 * in both directions. A tab click jumps the pager to the matching page without animation, and a
 * page change checks the matching button. The starting page comes from the "indexItem" argument
 * that newInstance stores and onCreate reads, so onCreate expects that arguments bundle to exist.
 * Objects registered as RefreshListener are all told to refresh when a fragment result comes back
 * with RESULT_OK.
 */
package com.pellebex.redpacketrain.module.orders.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseFragment;
import com.pellebex.redpacketrain.framework.callback.RefreshListener;
import com.pellebex.redpacketrain.module.orders.adapter.OrdersTabsAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrdersFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.container)
    ViewPager container;

    private OrdersTabsAdapter tabsAdapter;

    /**
     * Stores the index under "indexItem" for onCreate to read back. Values 0 to 5 match tab1 to
     * tab6; any other value checks no button but is still passed to setCurrentItem.
     */
    public static OrdersFragment newInstance(int index){
        OrdersFragment fragment = new OrdersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("indexItem", index);
        fragment.setArguments(bundle);
        return fragment;
    }


    @BindView(R.id.tabs)
    RadioGroup tabs;

    /**
     * Page shown when the view is first built. Only onCreate sets it and page changes never update
     * it, so a rebuilt view opens this page again.
     */
    private int tabIndex;

    private List<RefreshListener> listeners;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabIndex = getArguments().getInt("indexItem");
        listeners = new ArrayList<>();
    }

    /**
     * Compares by reference, not equals, so the same object registered twice is kept once, while
     * two distinct but equal objects are both kept.
     */
    public void register(RefreshListener listener){
        for(RefreshListener item : listeners){
            if (item == listener){
                return;
            }
        }

        listeners.add(listener);
    }

    public void unregister(RefreshListener listener){
        for(RefreshListener item : listeners){
            if (item == listener){
                // Removing inside a for-each is only workable because the loop stops right after;
                // going on would reuse the iterator after the list changed and throw
                // ConcurrentModificationException.
                listeners.remove(item);
                break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders, container, false);
        // Binding has to happen before the code below touches container and tabs, which are null
        // until bound.
        unbinder = ButterKnife.bind(this, view );
        tabsAdapter = new OrdersTabsAdapter(getChildFragmentManager());
        // The ViewPager field is reached through this because the parameter named container (the
        // parent ViewGroup) shadows it.
        this.container.setAdapter(tabsAdapter);
        // The button is checked and the page set before this fragment is added as a page listener,
        // so this first setCurrentItem does not reach onPageSelected. For example, tabIndex 2
        // checks tab3 and opens page 2.
        switch (tabIndex){
            case 0:
                tabs.check(R.id.tab1);
                break;
            case 1:
                tabs.check(R.id.tab2);
                break;
            case 2:
                tabs.check(R.id.tab3);
                break;
            case 3:
                tabs.check(R.id.tab4);
                break;
            case 4:
                tabs.check(R.id.tab5);
                break;
            case 5:
                tabs.check(R.id.tab6);
                break;
        }
        this.container.setCurrentItem(tabIndex);
        this.container.addOnPageChangeListener(this);
        return view;
    }

    @OnClick({R.id.back_btn, R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5, R.id.tab6})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tab1:
                // Passing false jumps without a smooth scroll. The guard skips a call for the page
                // already shown. A real change fires onPageSelected, which checks the button that
                // was just tapped.
                if (container.getCurrentItem() != 0){
                    container.setCurrentItem(0, false);
                }
                break;
            case R.id.tab2:
                if (1 != container.getCurrentItem()){
                    container.setCurrentItem(1, false);
                }
                break;
            case R.id.tab3:
                if (2 != container.getCurrentItem()){
                    container.setCurrentItem(2, false);
                }
                break;
            case R.id.tab4:
                if (3 != container.getCurrentItem()){
                    container.setCurrentItem(3, false);
                }
                break;
            case R.id.tab5:
                if (4 != container.getCurrentItem()){
                    container.setCurrentItem(4, false);
                }
                break;
            case R.id.tab6:
                if (5 != container.getCurrentItem()){
                    container.setCurrentItem(5, false);
                }
                break;
            case R.id.back_btn:
                // The back button closes the host activity held in the activity field.
                activity.finish();
                break;

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors a swipe onto the buttons. A position outside 0 to 5 leaves the group as it is.
        switch (position){
            case 0:
                tabs.check(R.id.tab1);
                break;
            case 1:
                tabs.check(R.id.tab2);
                break;
            case 2:
                tabs.check(R.id.tab3);
                break;
            case 3:
                tabs.check(R.id.tab4);
                break;
            case 4:
                tabs.check(R.id.tab5);
                break;
            case 5:
                tabs.check(R.id.tab6);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void notifyRefresh(){
        // Listeners are called in registration order.
        for(RefreshListener listener : listeners){
            listener.onRefresh();
        }
    }


    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Only RESULT_OK triggers a refresh; requestCode is not looked at here.
        if (Activity.RESULT_OK == resultCode){
            notifyRefresh();
        }
    }
}
