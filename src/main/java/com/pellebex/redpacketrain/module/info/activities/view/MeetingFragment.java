/*
 * Shows region tabs over a ViewPager of DataFragments. On lazy init the MeetingPresenter loads
 * regions, and showRegions puts an extra region with id 0 at the front, builds a MeetingAdapter,
 * ties the TabLayout to the pager and builds a grid popup listing the same regions. A popup pick
 * moves the pager, and a page change marks the popup item. The switch button opens the popup under
 * the tabs with its arrow flipped until it is dismissed. Back finishes the host activity or pops
 * this fragment, depending on isRoot.
 */
package com.pellebex.redpacketrain.module.info.activities.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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
import com.pellebex.redpacketrain.bean.info.Region;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.module.info.activities.presenter.MeetingPresenter;
import com.pellebex.redpacketrain.module.info.activities.adapter.MeetingAdapter;
import com.pellebex.redpacketrain.module.info.activities.impl.MeetingView;
import com.pellebex.redpacketrain.module.info.view.GridPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class MeetingFragment extends BaseMVPFragment implements ViewPager.OnPageChangeListener, MeetingView {

    @BindView(R.id.switch_btn)
    ImageButton switchBtn;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.container)
    ViewPager container;

    /**
     * Null until regions arrive, so the switch button does nothing before then.
     */
    private GridPopupWindow popup;
    private MeetingPresenter presenter;
    private String title;
    private int parentId;
    /**
     * When true, back finishes the host activity instead of popping this fragment.
     */
    private boolean isRoot;

    /**
     * Used when pushing from another fragment, so back pops rather than finishing.
     */
    public static MeetingFragment newInstance(String title, int parentId) {
        return newInstance(title, parentId, false);
    }

    public static MeetingFragment newInstance(String title, int parentId, boolean isRoot) {
        MeetingFragment fragment = new MeetingFragment();
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putInt("parentId", parentId);
        arguments.putBoolean("isRoot", isRoot);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title = getArguments().getString("title");
        parentId = getArguments().getInt("parentId");
        isRoot = getArguments().getBoolean("isRoot");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_vitality, container, false);
        unbinder = ButterKnife.bind(this, root);

        titleTextView.setText(title);

        presenter = new MeetingPresenter(this);
        // this.container is the ViewPager field, not the container parameter that hides it inside
        // this method.
        this.container.addOnPageChangeListener(this);

        return root;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Relies on presenter having been set in onCreateView.
        presenter.loadRegions();
    }

    @OnClick({R.id.back_btn, R.id.switch_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                if (isRoot) activity.finish();
                else pop();
                break;
            case R.id.switch_btn:
                if (popup != null) {
                    // The arrow points up while the popup is open; popupDismiss turns it back.
                    switchBtn.setImageResource(R.mipmap.tab_btn_arrow_pop_top);
                    popup.showAsDropDown(tabLayout);
                }
                break;
        }
    }

    private void setupPopup(List<Region> regions) {
        List<PopupWindowItem> items = new ArrayList<>();
        // One popup item per region, in pager order, so popup positions equal page positions.
        for (Region region : regions) {
            PopupWindowItem item = new PopupWindowItem();
            item.setName(region.getAreaName());
            items.add(item);
        }

        popup = new GridPopupWindow(context, items);
        popup.setOnTabSelectedListener(this);
        // restore the arrow icon when the popup closes
        popup.setOnDismissListener(MeetingDismissListener.create(this));
    }

    /**
     * Reached through the dismiss listener created with this fragment in setupPopup.
     */
    void popupDismiss() {
        switchBtn.setImageResource(R.mipmap.tab_btn_arrow_pop_down);
    }

    @Override
    public void showRegions(List<Region> regions) {
        // A null or empty list leaves the pager without an adapter and popup null.
        if (regions != null && regions.size() > 0) {
            // Adds the extra leading region to the caller's list itself, so five regions give six
            // pages, with page 0 using area id 0.
            regions.add(0, new Region(0, ""));
            MeetingAdapter adapter = new MeetingAdapter(getChildFragmentManager(), title, parentId, regions);
            container.setAdapter(adapter);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            // Tab titles come from MeetingAdapter.getPageTitle.
            tabLayout.setupWithViewPager(container);
            setupPopup(regions);
        }
    }

    @Override
    public void onTabSelected2(int position) {
        // false jumps straight to the page without the smooth-scroll animation.
        container.setCurrentItem(position, false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the popup's highlighted item in step with the visible page.
        popup.selectItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        // This screen has neither a refresh layout nor a list, so both getters return null.
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }

}
