/*
 * Base fragment that shows a scrollable tab strip over a ViewPager, with its tabs fetched from the
 * server. onCreateView binds the views and asks TabsPresenter for the tabs of parentId. When they
 * arrive, showTabs lets the subclass bind them and build a pager adapter, which is then set on the
 * ViewPager and linked to the TabLayout.
 */
package com.pellebex.redpacketrain.module.info.base.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Tab;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.module.info.base.contract.TabsView;
import com.pellebex.redpacketrain.module.info.base.presenter.TabsPresenter;

import java.util.List;

public abstract class TabsFragment extends BaseMVPFragment implements TabsView {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.container)
    ViewPager container;

    protected int parentId;
    private TabsPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A Bundle without a parentId key gives 0 here, which onCreateView treats as having no
        // parent.
        parentId = bundle.getInt("parentId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_tab_layout, container, false);
        unbinder = ButterKnife.bind(this, view);

        presenter = new TabsPresenter(this);
        // A parentId of 0 sends null to the request rather than the string "0".
        if (parentId == 0) {
            presenter.loadTabs(null);
        } else {
            presenter.loadTabs(String.valueOf(parentId));
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);//MODE_SCROLLABLE、MODE_FIXED

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showTabs(List<Tab> tabs) {
        bindTabs(tabs);
        setPagerAdapter(createPagerAdapter(tabs));
    }

    protected abstract void bindTabs(List<Tab> tabs);

    protected abstract FragmentStatePagerAdapter createPagerAdapter(List<Tab> tabs);

    //设置适配器
    private void setPagerAdapter(FragmentStatePagerAdapter adapter) {
        container.setAdapter(adapter);
        // This must run after setAdapter, because setupWithViewPager builds the TabLayout's tabs
        // from the adapter's page titles.
        tabLayout.setupWithViewPager(container);
    }
}
