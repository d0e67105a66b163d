/*
 * Shows the current user's present coupons as a three-page ViewPager, with one radio-button tab
 * per page, plus a type filter dropdown and a scan button. onCreateView binds the views, installs
 * the pager adapter and asks PresentTypePresenter for the type list; that list comes back through
 * showPresentTypes, which builds the filter popup. Tab clicks and page swipes both go through
 * selectTab, which keeps the checked button, the page and the popup highlight in step. tabCounts
 * remembers the filter choice for each page. A RESULT_OK fragment result is passed on to every
 * registered RefreshListener.
 */
package com.pellebex.redpacketrain.module.user.present.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.PopupWindowItem;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.callback.RefreshListener;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.info.view.GridPopupWindow;
import com.pellebex.redpacketrain.module.redrain.capture.view.CaptureActivity;
import com.pellebex.redpacketrain.module.user.present.adapter.PresentsPagerAdapter;
import com.pellebex.redpacketrain.module.user.present.presenter.PresentTypePresenter;
import com.pellebex.redpacketrain.module.user.present.bean.Type;
import com.pellebex.redpacketrain.module.user.present.impl.IPresentsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前用户的礼品券记录
 */
public class PresentsFragment extends BaseMVPFragment implements IPresentsView {
    @BindView(R.id.using_btn)
    RadioButton usingBtn;
    @BindView(R.id.used_btn)
    RadioButton usedBtn;
    @BindView(R.id.expired_btn)
    RadioButton expiredBtn;
    @BindView(R.id.filter_btn)
    RadioButton filterBtn;
    @BindView(R.id.container)
    ViewPager container;
    /**
     * Listeners refreshed on a RESULT_OK result; register keeps it free of duplicates by identity.
     */
    private List<RefreshListener> listeners;
    private PresentsPagerAdapter pagerAdapter;
    private PresentTypePresenter presenter;
    /**
     * Same list object given to showPresentTypes, after an "all" entry has been inserted at index
     * 0, so popup item i is types.get(i).
     */
    private List<Type> types;
    /**
     * Stays null until a non-empty type list arrives, so the filter tab and popup sync are skipped
     * until then.
     */
    private GridPopupWindow filterPopup;
    /**
     * The button selectTab last checked; it is unchecked by hand before the next one is checked.
     */
    private RadioButton selectedTab;
    /**
     * Filter index per page (slots 0..2), pointing into types; 0 is the inserted "all" entry.
     */
    private int[] tabCounts = {0, 0, 0};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than onCreateView, so registrations outlive a view rebuild.
        listeners = new ArrayList<RefreshListener>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_presents, container, false);
        unbinder = ButterKnife.bind(this, root);
        // The pager must have its adapter before the presenter's result can reach onTabSelected2
        // through the popup.
        initPager();

        presenter = new PresentTypePresenter(this);
        presenter.loadPresentTypes();
        // Matches page 0, which the pager shows first.
        selectedTab = usingBtn;
        return root;
    }

    private void initPager() {
        pagerAdapter = new PresentsPagerAdapter(getChildFragmentManager());
        container.setAdapter(pagerAdapter);
        // Swipes reach onPageSelected through this listener, so the tabs follow the pager.
        container.addOnPageChangeListener(this);
    }

    /**
     * Compares by reference; registering the same listener twice leaves one entry.
     */
    public void register(RefreshListener listener) {
        boolean exist = false;
        for (RefreshListener l : listeners) {
            if (l == listener) {
                exist = true;
                break;
            }
        }

        if (!exist) listeners.add(listener);
    }

    /**
     * Breaks right after remove, so the for-each iterator is never advanced over the changed list.
     */
    public void unregister(RefreshListener listener) {
        for (RefreshListener l : listeners) {
            if (l == listener) {
                listeners.remove(l);
                break;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Positions outside 0..2 are ignored.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                selectTab(usingBtn, 0);
                break;
            case 1:
                selectTab(usedBtn, 1);
                break;
            case 2:
                selectTab(expiredBtn, 2);
                break;
        }
    }

    /**
     * Returns at once if the tab is already checked. This ends the loop where setCurrentItem fires
     * onPageSelected, which calls back into selectTab for a tab that is now checked.
     */
    private void selectTab(RadioButton tab, int pagePos) {
        if (!tab.isChecked()) {
            selectedTab.setChecked(false);
            tab.setChecked(true);
            selectedTab = tab;

            if (filterPopup != null) {
                // Restores this page's own filter highlight, e.g. page 1 filtered by item 2 shows
                // item 2 again on return.
                filterPopup.selectItem(tabCounts[pagePos]);
            }

            // Only moves the pager on a tab click; after a swipe the page already matches. Jumps
            // without a smooth scroll.
            if (container.getCurrentItem() != pagePos) container.setCurrentItem(pagePos, false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.back_btn, R.id.tab_using, R.id.tab_used, R.id.tab_expired, R.id.tab_filter, R.id.scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                activity.finish();
                break;
            case R.id.scan:
                // Only checks the camera permission; if it is missing, a toast is shown and
                // nothing starts.
                int check = ContextCompat.checkSelfPermission(context, "android.permission.CAMERA");
                if (check != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showLongToast(getString(R.string.app_name) + "需要相机权限," + "请在设置打开");
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(context, CaptureActivity.class);
                intent.putExtra("arg1", "present");
                startActivity(intent);
                break;
            case R.id.tab_using:
                selectTab(usingBtn, 0);
                break;
            case R.id.tab_used:
                selectTab(usedBtn, 1);
                break;
            case R.id.tab_expired:
                selectTab(expiredBtn, 2);
                break;
            case R.id.tab_filter:
                if (filterPopup != null) {
                    // Stays checked while the popup shows; the dismiss listener set in
                    // buildFilterPopup unchecks it.
                    filterBtn.setChecked(true);
                    filterPopup.showAsDropDown(filterBtn);
                }
                break;
        }
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Other result codes are ignored.
        if (Activity.RESULT_OK == resultCode) {
            for (RefreshListener l : listeners) {
                l.onRefresh();
            }
        }
    }

    /**
     * Null or empty input leaves filterPopup null. Otherwise the passed list itself gets "全部" with
     * category 0 inserted at index 0, so the field sees it too.
     */
    private void buildFilterPopup(List<Type> types) {
        this.types = types;
        if (types != null && types.size() > 0) {
            types.add(0, new Type(0, "全部"));
            List<PopupWindowItem> tabs = new ArrayList<PopupWindowItem>();
            for (Type type : types) {
                PopupWindowItem tab = new PopupWindowItem();
                tab.setName(type.getName());
                tabs.add(tab);
            }

            filterPopup = new GridPopupWindow(context, tabs);
            filterPopup.setOnTabSelectedListener(this);
            filterPopup.setOnDismissListener(() -> filterBtn.setChecked(false));
        }
    }

    /**
     * Called by the popup with the chosen item index. The index is stored for the current page,
     * and that page fragment filters by the matching type's category id; index 0 gives category 0.
     */
    @Override
    public void onTabSelected2(int position) {
        int pagePos = container.getCurrentItem();
        tabCounts[pagePos] = position;
        PresentFragment fragment = (PresentFragment) pagerAdapter.getItem(pagePos);
        fragment.filterByType(types.get(tabCounts[pagePos]).getCategoryId());
    }

    @Override
    public void showPresentTypes(List<Type> types) {
        buildFilterPopup(types);
    }

    /**
     * Only resets the stored index and the highlight; it does not call filterByType.
     */
    public void resetFilter() {
        tabCounts[container.getCurrentItem()] = 0;
        if (filterPopup != null) filterPopup.selectItem(0);
    }

    /**
     * This host supplies no refresh layout or recycler view.
     */
    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }
}
