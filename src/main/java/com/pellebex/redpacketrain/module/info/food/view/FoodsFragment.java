/*
 * Filterable, paged list of foods. onCreateView sets up the list and starts loading regions and
 * categories for two filter popups. It also builds a local star-level popup and requests page 1.
 * All three popups share the params map; a popup result calls onRefresh, which re-requests from
 * page 1 and relabels the tab. showFoods replaces or appends rows according to refreshType, rolls
 * page back on a failed load-more, and ends load-more once a page comes back short.
 */
package com.pellebex.redpacketrain.module.info.food.view;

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
import com.pellebex.redpacketrain.bean.BaseStringLocation;
import com.pellebex.redpacketrain.bean.info.Category;
import com.pellebex.redpacketrain.bean.info.Region;
import com.pellebex.redpacketrain.bean.info.gz.Food;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.base.RefreshType;
import com.pellebex.redpacketrain.framework.utils.LocationHelper;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.info.food.presenter.FoodsPresenter;
import com.pellebex.redpacketrain.module.info.food.adapter.FoodsAdapter;
import com.pellebex.redpacketrain.module.info.food.impl.IFoodsView;
import com.pellebex.redpacketrain.module.info.view.CategoryPopupWindow;
import com.pellebex.redpacketrain.module.info.view.RegionPopupWindow;
import com.pellebex.redpacketrain.module.info.view.VitalityFragment;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消费指南(美食)
 */
public class FoodsFragment extends BaseMVPFragment implements IFoodsView {
    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    @BindView(R.id.btn3)
    RadioButton btn3;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private RegionPopupWindow regionPopup;      // 地域弹出窗体
    private CategoryPopupWindow categoryPopup;  // 品类弹出窗体
    private CategoryPopupWindow levelPopup;     // 星级弹出窗体
    private FoodsPresenter presenter;
    /**
     * Filter values sent with each request. The popups receive this same map, and requestFoods
     * itself adds or removes "lat" and "lng".
     */
    private Map<String, String> params;
    /**
     * Rows accumulated across pages; the adapter is given this list, and item clicks index into it
     * by position.
     */
    private List<Food> foods;
    private FoodsAdapter adapter;
    /**
     * One-based page number. onLoadMore increments it before requesting, and showFoods decrements
     * it if that load fails.
     */
    private int page;
    /**
     * Also serves as the threshold that showFoods uses to detect the last page.
     */
    private int pageSize;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params = new HashMap<>();
        foods = new ArrayList<>();
        page = 1;
        pageSize = 30;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_filter, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        presenter = new FoodsPresenter(this);
        // REFRESH makes the first
        // showFoods replace the list rather than append.
        refreshType = RefreshType.REFRESH;
        // Regions and categories come back through showRegions and showCategories, which create
        // their popups; until then tabs 1 and 2 do nothing.
        loadInitialData();
        // The star popup needs no server data, so it is created right away.
        showLevelPopup(buildLevels());
        requestFoods();
        return view;
    }

    private void initViews() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.parseColor("#ff3355"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FoodsAdapter();
        // Load-more events from the adapter call onLoadMore on this fragment.
        adapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            // Opens the detail of the tapped row inside the parent; the cast means this fragment
            // must be hosted by a VitalityFragment.
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View itemView, int i) {
                ((VitalityFragment) getParentFragment()).start(FoodDetailFragment.newInstance(foods.get(i)));
            }

            // Fires for the address view that FoodsAdapter registers for child clicks; the Food is
            // cast to BaseStringLocation to start navigation.
            @Override
            public void onItemChildClick(RecyclerViewAdapter adapter, View childView, int i) {
                // 进入导航页面
                ActivityStack.startNavigationActivity((BaseStringLocation) foods.get(i));
            }
        });

    }

    /**
     * 加载初始化数据
     */
    private void loadInitialData() {
        presenter.loadRegions();

        presenter.loadCategories();
    }

    /**
     * 请求美食
     */
    private void requestFoods() {
        // 获取位置信息
        if (params.get("range") == null) {
            // 移除位置
            params.remove("lat");
            // Without a range, coordinates left over from an earlier ranged search are dropped so
            // they are not sent.
            params.remove("lng");
            // 根据区域、品类、星级请求数据
            presenter.loadFoods(params, page, pageSize);
        } else {
            // 根据区域、品类、星级请求数据
            LocationHelper.getInstance().getLocation(new LocationHelper.LocationCallback() {
                @Override
                public void onLocation(double latitude, double longitude, String addr) {
                    // Stored as strings because params is a String map; the request runs only once
                    // the location callback fires.
                    params.put("lat", String.valueOf(latitude));
                    params.put("lng", String.valueOf(longitude));
                    presenter.loadFoods(params, page, pageSize);
                }

                @Override
                public void onError(String errorMsg) {
                    // On location failure the message is shown and the request still runs, with
                    // whatever lat and lng params already hold, if any.
                    ToastUtil.showToast(errorMsg);
                    // 根据区域、品类、星级请求数据
                    presenter.loadFoods(params, page, pageSize);
                }
            });
        }
    }

    /**
     * 创建一级弹出窗体(地域)
     */
    private void showRegionPopup(List<Region> regions) {
        // - 1. 构造地域 Popup
        regionPopup = new RegionPopupWindow(context, this, regions, params);
        // - 2. 监听一级搜索窗体隐藏事件
        regionPopup.setOnDismissListener(FoodsFirstPopupDismissListener.create(this));
    }

    /**
     * Returns tab 1 to the gray text and down arrow that onClick replaced with red and an up arrow
     * when it showed the popup.
     */
    static void onRegionPopupDismissed(FoodsFragment fragment) {
        fragment.btn1.setTextColor(ContextCompat.getColor(fragment.context, R.color.gray_text));
        fragment.btn1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_icon, 0);
    }

    /**
     * 创建二级弹出窗体(品类)
     */
    private void showCategoryPopup(List<Category> categories) {
        // getHeight returns 0 if the list has not been laid out when categories arrive. This popup
        // is keyed by "typeId", while the star popup passes 0 and "startNum".
        categoryPopup = new CategoryPopupWindow(recyclerView.getHeight(), context, this, params, "typeId");

        categoryPopup.setCategories(categories);

        categoryPopup.setOnDismissListener(FoodsSecondPopupDismissListener.create(this));
    }

    /**
     * Same reset as for tab 1, applied to tab 2.
     */
    static void onCategoryPopupDismissed(FoodsFragment fragment) {
        fragment.btn2.setTextColor(ContextCompat.getColor(fragment.context, R.color.gray_text));
        fragment.btn2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_icon, 0);
    }

    /**
     * 创建三级弹出窗体(星级)
     */
    private void showLevelPopup(List<Category> categories) {
        levelPopup = new CategoryPopupWindow(0, context, this, params, "startNum");

        levelPopup.setCategories(categories);

        levelPopup.setOnDismissListener(FoodsThirdPopupDismissListener.create(this));
    }

    /**
     * Same reset, applied to tab 3.
     */
    static void onLevelPopupDismissed(FoodsFragment fragment) {
        fragment.btn3.setTextColor(ContextCompat.getColor(fragment.context, R.color.gray_text));
        fragment.btn3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_icon, 0);
    }

    /**
     * 创建星级列表
     */
    private List<Category> buildLevels() {
        // Builds five entries from 5 down to 1, each with an id equal to its star count and a name
        // such as "5星", so the highest level is listed first.
        List<Category> levels = new ArrayList<>();

        for (int i = 5; i > 0; i--) {
            Category level = new Category();
            level.setCategoryId(i);
            level.setName(i + "星");
            levels.add(level);
        }
        return levels;
    }

    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                // Each tab toggles its popup: a tap while it is showing dismisses it; otherwise
                // the tab turns red with an up arrow and the popup drops 0.5dp below the button.
                if (regionPopup == null)
                    return;
                if (regionPopup.isShowing()) {
                    regionPopup.dismiss();
                } else {
                    btn1.setTextColor(ContextCompat.getColor(context, R.color.red));
                    btn1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_icon, 0);
                    regionPopup.showAsDropDown(btn1, 0, UiUtils.dpToPx(0.5f));
                }
                break;
            case R.id.tab2:
                if (categoryPopup == null)
                    return;
                if (categoryPopup.isShowing()) {
                    categoryPopup.dismiss();
                } else {
                    btn2.setTextColor(ContextCompat.getColor(context, R.color.red));
                    btn2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_icon, 0);
                    categoryPopup.showAsDropDown(btn2, 0, UiUtils.dpToPx(0.5f));
                }
                break;
            case R.id.tab3:
                if (levelPopup == null)
                    return;
                if (levelPopup.isShowing()) {
                    levelPopup.dismiss();
                } else {
                    btn3.setTextColor(ContextCompat.getColor(context, R.color.red));
                    btn3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_icon, 0);
                    levelPopup.showAsDropDown(btn3, 0, UiUtils.dpToPx(0.5f));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showRegions(List<Region> regions) {
        showRegionPopup(regions);
    }

    @Override
    public void showCategories(List<Category> categories) {
        showCategoryPopup(categories);
    }

    @Override
    public void showFoods(List<Food> foodList) {
        // A null list means the request failed. Only a failed load-more is handled, by rolling
        // back page and flagging the failure; a failed refresh falls through and redraws the
        // existing rows.
        if (foodList != null) {
            if (RefreshType.REFRESH == refreshType)
                foods.clear();

            foods.addAll(foodList);
        } else if (RefreshType.LOAD == refreshType) {
            page--;
            adapter.loadMoreFailed();
            return;
        }

        adapter.setItems(foods);
        adapter.notifyDataSetChanged();

        // A short last page ends load-more: page 2 holding 45 rows gives 60 > 45. Exactly 60 rows
        // keeps load-more open until a later page returns empty.
        if (page * pageSize > foods.size()) { // 已加载全部数据
            adapter.loadMoreEnd();
        }

        if (foods.size() == 0) { // 无数据
            // Inflated against the list's parent for its layout params, without attaching it.
            View view = LayoutInflater.from(context).inflate(R.layout.search_empty_layout, (ViewGroup) recyclerView.getParent(), false);
            adapter.setEmptyView(view);
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from the first page; REFRESH makes showFoods replace the rows instead of
        // appending.
        page = 1;
        refreshType = RefreshType.REFRESH;

        // If either filter popup is still missing, both filter lists are requested again.
        if (regionPopup == null || categoryPopup == null) {
            loadInitialData();
        }
        requestFoods();
    }

    @Override
    public void onLoadMore() {
        refreshType = RefreshType.LOAD;
        page++;
        requestFoods();
    }

    @Override
    public void onPopupResult(PopupWindow popupWindow, String result) {
        // Any popup choice refetches from page 1 with the updated params; the tab label is updated
        // afterwards.
        onRefresh();

        if (regionPopup == popupWindow) {
            btn1.setText(result);
        } else if (categoryPopup == popupWindow) {
            // A result of "全部" puts back the tab's default label instead of the chosen text.
            if ("全部".equals(result)) {
                btn2.setText("品类");
            } else {
                btn2.setText(result);
            }
        } else if (levelPopup == popupWindow) {
            if ("全部".equals(result)) {
                btn3.setText("星级");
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
    public void reload() {
        // Runs the base reload, then refetches page 1 along with any filter data that is still
        // missing.
        super.reload();
        onRefresh();
    }
}
