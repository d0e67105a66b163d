/*
 * Shows a paged, pull-to-refresh list of hotels narrowed by three dropdown filters: region, star
 * rating and brand. All three popups get the same filterParams map, and loadHotels sends that map
 * to HotelsPresenter. When the view is built, the fragment requests regions and brand categories
 * from the presenter, builds the star popup from a fixed list and loads page 1. The presenter
 * answers through showRegions, showCategories and showHotels. onRefresh and onLoadMore set page
 * and refreshType before each load, and showHotels reads them to decide between replacing and
 * appending. A popup selection comes back through onPopupResult, which reloads from page 1 and
 * relabels the matching tab.
 */
package com.pellebex.redpacketrain.module.info.hotel.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.Category;
import com.pellebex.redpacketrain.bean.info.Region;
import com.pellebex.redpacketrain.bean.info.gz.Hotel;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.base.RefreshType;
import com.pellebex.redpacketrain.framework.utils.LocationHelper;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.info.hotel.adapter.HotelsAdapter;
import com.pellebex.redpacketrain.module.info.hotel.impl.IHotelsView;
import com.pellebex.redpacketrain.module.info.hotel.presenter.HotelsPresenter;
import com.pellebex.redpacketrain.module.info.view.CategoryPopupWindow;
import com.pellebex.redpacketrain.module.info.view.RegionPopupWindow;
import com.pellebex.redpacketrain.module.info.view.VitalityFragment;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelsFragment extends BaseMVPFragment
        implements IHotelsView {
    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    @BindView(R.id.btn3)
    RadioButton btn3;
    private HotelsPresenter presenter;
    private RegionPopupWindow regionPopup;
    private CategoryPopupWindow starPopup;
    private CategoryPopupWindow brandPopup;
    /**
     * Query parameters shared by every popup and every hotel request; this class manages only
     * "range", "lat" and "lng", and the popups are given the keys "startNum" and "brandId".
     */
    private Map<String, String> filterParams;

    /**
     * page is the 1-based page last requested, and pageSize (30) sets both the request size and
     * the end-of-list test in showHotels.
     */
    private int page, pageSize;

    /**
     * Pages loaded so far, in order; item clicks index this list by adapter position, so it must
     * stay in step with the adapter's items.
     */
    private List<Hotel> hotels;
    private HotelsAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up in onCreate rather than onCreateView, so the filters, list and paging survive the
        // view being rebuilt.
        filterParams = new HashMap<>();
        hotels = new ArrayList<>();
        page = 1;
        pageSize = 30;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.fragment_filter, container, false);
        // Binding must come before initViews, which touches btn2, btn3, refreshLayout and
        // recyclerView.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        // The presenter must exist before loadFilterData and loadHotels call it.
        presenter = new HotelsPresenter(this);
        // Starting in REFRESH mode makes the first showHotels replace the list instead of
        // appending to it.
        refreshType = RefreshType.REFRESH;
        loadFilterData();
        // The star popup is built at once from fixed data, but the region and brand popups appear
        // only when the presenter calls back, so their tabs ignore clicks until then.
        showStarPopup(createStarCategories());
        loadHotels();
        return view;
    }

    private void initViews() {
        btn2.setText("星级");
        btn3.setText("品牌");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.parseColor("#ff3355"));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        adapter = new HotelsAdapter();
        adapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
        // A row click opens the hotel's detail screen inside the parent fragment, which must be a
        // VitalityFragment for the cast to work; a child-view click starts navigation to the hotel
        // instead.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                ((VitalityFragment) getParentFragment()).start(HotelDetailFragment.newInstance(hotels.get(position)));
            }

            @Override
            public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
                ActivityStack.startNavigationActivity(hotels.get(position));
            }
        });
    }

    private void loadFilterData() {
        presenter.loadRegions();
        presenter.loadCategories();
    }

    private void loadHotels() {
        // Without a "range" filter, coordinates left from an earlier distance search are dropped so
        // they are not sent.
        if (filterParams.get("range") == null) {
            filterParams.remove("lat");
            filterParams.remove("lng");
            presenter.loadHotels(filterParams, page, pageSize);
        } else {
            // A distance filter needs the current position; on failure load without it
            LocationHelper.getInstance().getLocation(new LocationHelper.LocationCallback() {
                @Override
                public void onLocation(double latitude, double longitude, String address) {
                    // The coordinates are stored as strings and overwritten on every distance
                    // search.
                    filterParams.put("lat", String.valueOf(latitude));
                    filterParams.put("lng", String.valueOf(longitude));
                    presenter.loadHotels(filterParams, page, pageSize);
                }

                @Override
                public void onError(String message) {
                    ToastUtil.showToast(message);
                    presenter.loadHotels(filterParams, page, pageSize);
                }
            });
        }
    }

    private void showRegionPopup(List<Region> regions) {
        // Each regions answer builds a new popup that replaces the old one; its dismiss listener
        // resets tab 1.
        regionPopup = new RegionPopupWindow(context, this, regions, filterParams);
        regionPopup.setOnDismissListener(Tab1DismissListener.create(this));
    }

    /**
     * Undoes the red text and up arrow set in onClick when the region popup opens;
     * Tab1DismissListener calls it.
     */
    static void resetRegionTab(HotelsFragment fragment) {
        fragment.btn1.setTextColor(ContextCompat.getColor(fragment.context, R.color.gray_text));
        fragment.btn1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_icon, 0);
    }

    private void showStarPopup(List<Category> categories) {
        starPopup = new CategoryPopupWindow(0, context, this, filterParams, "startNum");
        starPopup.setCategories(categories);
        starPopup.setOnDismissListener(Tab2DismissListener.create(this));
    }

    static void resetStarTab(HotelsFragment fragment) {
        fragment.btn2.setTextColor(ContextCompat.getColor(fragment.context, R.color.gray_text));
        fragment.btn2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_icon, 0);
    }

    private void showBrandPopup(List<Category> categories) {
        // The brand popup gets the list's current height as its first argument, where the star
        // popup gets 0.
        brandPopup = new CategoryPopupWindow(recyclerView.getHeight(), context, this, filterParams, "brandId");
        brandPopup.setCategories(categories);
        brandPopup.setOnDismissListener(Tab3DismissListener.create(this));
    }

    static void resetBrandTab(HotelsFragment fragment) {
        fragment.btn3.setTextColor(ContextCompat.getColor(fragment.context, R.color.gray_text));
        fragment.btn3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_icon, 0);
    }

    // Star ratings from 5 down to 1
    private List<Category> createStarCategories() {
        List<Category> categories = new ArrayList<>();
        for (int i = 5; i > 0; i--) {
            Category c = new Category();
            c.setCategoryId(i);
            // For i = 3 this gives id 3 and the name "3星".
            c.setName(new StringBuilder().append(i).append("星").toString());
            categories.add(c);
        }
        return categories;
    }

    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab1:
                if (regionPopup != null) {
                    if (regionPopup.isShowing()) {
                        regionPopup.dismiss();
                    } else {
                        btn1.setTextColor(ContextCompat.getColor(context, R.color.red));
                        btn1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_icon, 0);
                        // The popup drops 0.5dp below the tab button.
                        regionPopup.showAsDropDown(btn1, 0, UiUtils.dpToPx(0.5f));
                    }
                }
                break;
            case R.id.tab2:
                if (starPopup != null) {
                    if (starPopup.isShowing()) {
                        starPopup.dismiss();
                    } else {
                        btn2.setTextColor(ContextCompat.getColor(context, R.color.red));
                        btn2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_icon, 0);
                        starPopup.showAsDropDown(btn2, 0, UiUtils.dpToPx(0.5f));
                    }
                }
                break;
            case R.id.tab3:
                if (brandPopup != null) {
                    if (brandPopup.isShowing()) {
                        brandPopup.dismiss();
                    } else {
                        btn3.setTextColor(ContextCompat.getColor(context, R.color.red));
                        btn3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_icon, 0);
                        brandPopup.showAsDropDown(btn3, 0, UiUtils.dpToPx(0.5f));
                    }
                }
        }
    }

    @Override
    public void showRegions(List<Region> regions) {
        showRegionPopup(regions);
    }

    @Override
    public void showCategories(List<Category> categories) {
        showBrandPopup(categories);
    }

    @Override
    public void showHotels(List<Hotel> hotels) {
        if (hotels != null) {
            if (RefreshType.REFRESH == refreshType) {
                this.hotels.clear();
            }
            this.hotels.addAll(hotels);
        } else if (RefreshType.LOAD == refreshType) {
            page--;
            adapter.loadMoreFailed();
            return;
        }
        adapter.setItems(this.hotels);
        adapter.loadMoreComplete();
        // Paging ends once fewer items are held than the pages asked for would fill. For example,
        // page 2 with 55 items gives 60 > 55, so paging stops; with exactly 60 items it continues,
        // and the next page comes back short.
        if (page * pageSize > this.hotels.size()) {
            adapter.loadMoreEnd();
        }
        if (this.hotels.size() == 0) {
            // The parent is passed only for layout parameters; attachToRoot is false, so the
            // adapter owns the view.
            View footerView = LayoutInflater.from(context)
                    .inflate(R.layout.search_empty_layout, (ViewGroup) recyclerView.getParent(), false);
            adapter.setEmptyView(footerView);
        }
    }

    @Override
    public void onRefresh() {
        // Answers still in flight belong to the old page and refreshType, so they are dropped.
        disposables.clear();
        page = 1;
        refreshType = RefreshType.REFRESH;
        // If the region or brand answer has not produced a popup yet, both are requested again.
        if (regionPopup == null || brandPopup == null) {
            loadFilterData();
        }
        loadHotels();
    }

    @Override
    public void onLoadMore() {
        // LOAD mode makes showHotels append, and on failure roll back this increment.
        refreshType = RefreshType.LOAD;
        page++;
        loadHotels();
    }

    @Override
    public void onPopupResult(PopupWindow popup, String result) {
        // Reloads page 1 with the current filterParams, then relabels the tab whose popup
        // answered. A result of "全部" restores the default "星级" or "品牌" label, while the region tab
        // shows the result as it is.
        onRefresh();
        if (regionPopup == popup) {
            btn1.setText(result);
        } else if (starPopup == popup) {
            if ("全部".equals(result)) {
                btn2.setText("星级");
            } else {
                btn2.setText(result);
            }
        } else if (brandPopup == popup) {
            if ("全部".equals(result)) {
                btn3.setText("品牌");
            } else {
                btn3.setText(result);
            }
        }
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onSupportVisible() {
        // Every time the fragment becomes visible it reloads from page 1 with the current filters.
        super.onSupportVisible();
        onRefresh();
    }
}
