/*
 * Tabbed pager screen whose tabs come from TabsPresenter. onCreateView binds the views and starts
 * loading. When the presenter delivers the list through showTabs, the fragment builds the grid
 * popup first and then the pager and tab strip. Three widgets are kept on the same page: tab strip
 * taps and popup picks move the pager without animation, and each pager page change highlights the
 * matching popup item. The search button and the popup act only once tabs exist.
 */
package com.pellebex.redpacketrain.module.info.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.PopupWindowItem;
import com.pellebex.redpacketrain.bean.Tab;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.module.info.adapter.VitalityAdapter;
import com.pellebex.redpacketrain.module.info.base.contract.TabsView;
import com.pellebex.redpacketrain.module.info.base.presenter.TabsPresenter;
import com.pellebex.redpacketrain.module.search.InfoSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class VitalityFragment extends BaseMVPFragment
        implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, TabsView, GridPopupWindow.OnTabSelectedListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.switch_btn)
    ImageButton switchBtn;
    @BindView(R.id.opt_btn)
    ImageButton searchIb;
    @BindView(R.id.container)
    ViewPager container;

    private TabsPresenter presenter;
    private VitalityAdapter pagerAdapter;
    private GridPopupWindow tabPopup;
    private ArrayList<Tab> tabs;
    /**
     * Taken from the "name" argument. setupTabs opens the first tab whose type name contains it.
     */
    private String initialTabName;

    public static VitalityFragment newInstance(String name) {

        Bundle args = new Bundle();
        args.putString("name", name);
        VitalityFragment fragment = new VitalityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialTabName = getArguments().getString("name");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_vitality, container, false);
        unbinder = ButterKnife.bind(this, view);
        title.setText("活力广州");
        initViews();
        presenter = new TabsPresenter(this);
        // The null argument starts the load; the tabs are not available until showTabs is called.
        presenter.loadTabs(null);
        return view;
    }


    private void initViews() {
        searchIb.setImageResource(R.mipmap.nav_icon_search);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.back_btn, R.id.switch_btn, R.id.opt_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                activity.finish();
                break;
            case R.id.switch_btn:
                // tabPopup is null until the tabs have loaded, so earlier taps do nothing. The up
                // arrow marks the popup as open.
                if (tabPopup != null) {
                    switchBtn.setImageResource(R.mipmap.tab_btn_arrow_pop_top);
                    tabPopup.showAsDropDown(tabLayout);
                }
                break;
            case R.id.opt_btn:
                // Search needs the tab list, so the button is ignored before tabs arrive or when
                // the list is empty.
                if (tabs == null || tabs.size() == 0) {
                    return;
                }
                start(InfoSearchFragment.newInstance(tabs));
                break;
        }
    }

    @Override
    public void onTabSelected2(int position) {
        container.setCurrentItem(position, false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the popup's highlight in step with swipes. tabPopup must exist before any page is
        // selected.
        tabPopup.selectItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //对tab构建弹窗
    private void buildTabPopup(List<Tab> tabNames) {
        List<PopupWindowItem> items = new ArrayList<>();
        // Only the type name is copied. Popup position i matches tab and page i because both lists
        // follow the order of tabNames.
        for (Tab tab : tabNames) {
            PopupWindowItem item = new PopupWindowItem();
            item.setName(tab.getTypeName());
            items.add(item);
        }

        tabPopup = new GridPopupWindow(context, items);
        tabPopup.setOnTabSelectedListener(this);
        // Restore the arrow icon once the popup closes
        tabPopup.setOnDismissListener(FragmentDismissListener.create(this));
    }

    /**
     * Puts back the down arrow in place of the up arrow shown while the popup is open.
     */
    void hideShadow() {
        switchBtn.setImageResource(R.mipmap.tab_btn_arrow_pop_down);
    }

    private void setupTabs(List<Tab> tabNames) {
        pagerAdapter = new VitalityAdapter(getChildFragmentManager(), tabNames);
        container.setAdapter(pagerAdapter);
        container.addOnPageChangeListener(this);
        // setupWithViewPager fills the tab strip from the pager adapter. The extra listener added
        // next makes tab taps jump to the page without smooth scrolling.
        tabLayout.setupWithViewPager(container);
        tabLayout.addOnTabSelectedListener(this);
        int initialPosition = 0;
        if (initialTabName != null) {
            // Example: with initialTabName "abc" and type names "x", "xabc", "abc", the position
            // is 1, the first name that contains it. If no name matches, the position stays 0.
            for (int i = 0; i < tabNames.size(); i++)
                if (tabNames.get(i).getTypeName().contains(initialTabName)) {
                    initialPosition = i;
                    break;
                }
        }

        container.setCurrentItem(initialPosition);
    }

    @Override
    public void showTabs(List<Tab> result) {
        // The cast requires the presenter to deliver an ArrayList. The list is also kept for the
        // search screen.
        tabs = (ArrayList<Tab>) result;
        // The popup is built first because setupTabs can fire onPageSelected, which calls into
        // tabPopup.
        buildTabPopup(result);
        setupTabs(result);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        container.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
