/*
 * Hosts the mall and shop pages in a ViewPager and keeps the pager and the two radio buttons in
 * step: a radio click moves the pager, and a page change checks the matching radio. Views are
 * bound in onCreateView before setupViews runs, because setupViews uses the bound fields. The
 * search button pushes a search screen and the back button finishes the host activity.
 * ShopFragment also calls start on this fragment to push its detail screens.
 */
package com.pellebex.redpacketrain.module.shoppinggo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseFragment;
import com.pellebex.redpacketrain.framework.utils.LocationHelper;
import com.pellebex.redpacketrain.module.search.ShoppingGoSearchFragment;

public class ShoppingGoFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.opt_btn)
    ImageButton optBtn;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.market_rb)
    RadioButton marketRb;
    @BindView(R.id.shop_rb)
    RadioButton shopRb;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_go, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    private void setupViews() {
        optBtn.setImageResource(R.mipmap.nav_icon_search);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        viewPager.setAdapter(new ShoppingGoAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(this);
        // Starts a location request whose results and errors are both ignored here.
        LocationHelper.getInstance().getLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude, String address) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 maps to the market radio and every other position to the shop radio, which
        // matches ShoppingGoAdapter's page order.
        if (position == 0) {
            marketRb.setChecked(true);
        } else {
            shopRb.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @OnClick({R.id.back_btn, R.id.market_rb, R.id.shop_rb, R.id.opt_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_rb:
                // setCurrentItem fires onPageSelected when the page changes, and that checks the
                // radio that was just clicked, so the two stay consistent.
                viewPager.setCurrentItem(1);
                break;
            case R.id.market_rb:
                viewPager.setCurrentItem(0);
                break;
            case R.id.opt_btn:
                start(new ShoppingGoSearchFragment());
                break;
            case R.id.back_btn:
                activity.finish();
                break;
        }
    }

}
