/*
 * Shows a paged, pull-to-refresh list of shops filtered by region, category and star rating, with
 * three tab buttons that toggle drop-down popups all holding the same filterParams map. Loads go
 * through ShoppingsPresenter, which answers through the IShoppingsView callbacks: showRegions and
 * showCategories build two of the popups, and showShoppings merges pages into the shoppings list.
 * refreshType, set before each load, decides whether a result replaces or extends the list, and
 * pageNum is rolled back when a load-more returns nothing. A popup choice reported to
 * onPopupResult reloads from page one and relabels its tab.
 */
package com.pellebex.redpacketrain.module.info.shopping.view;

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
import com.pellebex.redpacketrain.bean.info.gz.Shopping;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.base.RefreshType;
import com.pellebex.redpacketrain.framework.utils.LocationHelper;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.info.shopping.adapter.ShoppingsAdapter;
import com.pellebex.redpacketrain.module.info.shopping.impl.IShoppingsView;
import com.pellebex.redpacketrain.module.info.shopping.presenter.ShoppingsPresenter;
import com.pellebex.redpacketrain.module.info.view.CategoryPopupWindow;
import com.pellebex.redpacketrain.module.info.view.RegionPopupWindow;
import com.pellebex.redpacketrain.module.info.view.VitalityFragment;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingsFragment extends BaseMVPFragment implements IShoppingsView {
    @BindView(R.id.btn1) RadioButton btn1;
    @BindView(R.id.btn2) RadioButton btn2;
    @BindView(R.id.btn3) RadioButton btn3;

    @BindView(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    /**
     * The region and category popups stay null until their data is delivered; the star popup is
     * built in onCreateView from fixed values.
     */
    private RegionPopupWindow regionPopup;
    private CategoryPopupWindow typePopup;
    private CategoryPopupWindow starPopup;

    private ShoppingsPresenter presenter;

    /**
     * One map shared by reference with every popup and passed to every shop load, so filter
     * choices and the lat/lng written here end up in the same request.
     */
    private Map<String, String> filterParams;

//    接口参数
    private int pageNum;
    /**
     * pageNum starts at 1 and is sent with pageSize on every shop query; showShoppings uses their
     * product to detect the last page.
     */
    private int pageSize;

    private List<Shopping> shoppings;

    private ShoppingsAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        filterParams = new HashMap<>();
        shoppings = new ArrayList<>();

        pageNum = 1;
        pageSize = 30;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_filter, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();

        // The presenter must exist before requestFilterData and loadShoppings, which both call
        // into it; REFRESH makes the first result replace rather than append.
        presenter = new ShoppingsPresenter(this);
        refreshType = RefreshType.REFRESH;
        requestFilterData();

        showStarPopup(buildStarCategories());

        loadShoppings();

        return view;
    }

    private void initView(){
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.parseColor("#ff3355"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ShoppingsAdapter();
        adapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {

            // Opens the detail page through the parent fragment, which must be a VitalityFragment
            // or the cast throws; position indexes the same list the adapter shows.
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                ((VitalityFragment) getParentFragment()).start(ShoppingDetailFragment.newInstance(shoppings.get(position)));
            }

            @Override
            public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
                // Assigning a Shopping to BaseStringLocation compiles because Shopping is a
                // subtype, so it can be handed straight to navigation.
                BaseStringLocation shopping = shoppings.get(position);
                ActivityStack.startNavigationActivity(shopping);
            }
        });
    }

    //请求品类、地区数据
    private void requestFilterData(){
        presenter.loadRegions();
        presenter.loadCategories();
    }

    //加载店铺
    private void loadShoppings(){
        //距离不过滤
        if(filterParams.get("range") == null){
            // Without "range" the coordinates are removed, so a position left from an earlier
            // ranged query is not sent.
            filterParams.remove("lat");
            filterParams.remove("lng");
            presenter.loadShoppings(filterParams, pageNum, pageSize);
            return;
        }

        // With a range filter the query waits for a location fix, so it runs later, after this
        // method has returned.
        LocationHelper.getInstance().getLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double lat, double lng, String address) {
                filterParams.put("lat", String.valueOf(lat));
                filterParams.put("lng", String.valueOf(lng));

                presenter.loadShoppings(filterParams, pageNum, pageSize);
            }

            @Override
            public void onError(String tips) {
                // On failure the user sees the tip and the query still goes out, carrying range
                // plus whatever lat/lng the map already held, possibly none.
                ToastUtil.showToast(tips);

                presenter.loadShoppings(filterParams, pageNum, pageSize);
            }
        });
    }

    private void showRegionPopup(List<Region> regions){
        // Each call builds a new popup bound to the shared filter map, replacing any earlier
        // instance.
        regionPopup = new RegionPopupWindow(context, this, regions, filterParams);
        regionPopup.setOnDismissListener(RegionDismissListener.create(this));
    }

    /**
     * Called by RegionDismissListener when the popup closes; undoes the red text and up arrow that
     * onClick sets when opening it.
     */
    static void resetRegionTab(ShoppingsFragment fragment){
        fragment.btn1.setTextColor(ContextCompat.getColor(fragment.context, R.color.gray_text));
        fragment.btn1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_icon, 0);
    }

    private void showTypePopup(List<Category> categories){
        // The category popup is given the recycler view's current height and the typeId key for
        // filterParams.
        typePopup = new CategoryPopupWindow(recyclerView.getHeight(), context, this, filterParams, "typeId");
        typePopup.setCategories(categories);
        typePopup.setOnDismissListener(TypeDismissListener.create(this));
    }

    static void resetTypeTab(ShoppingsFragment fragment){
        fragment.btn2.setTextColor(ContextCompat.getColor(fragment.context, R.color.gray_text));
        fragment.btn2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_icon, 0);
    }

    private void showStarPopup(List<Category> categories){
        // Height 0 here, unlike the category popup; the key is startNum and the ids come from
        // buildStarCategories.
        starPopup = new CategoryPopupWindow(0, context, this, filterParams, "startNum");
        starPopup.setCategories(categories);
        starPopup.setOnDismissListener(StarDismissListener.create(this));
    }

    static void resetStarTab(ShoppingsFragment fragment){
        fragment.btn3.setTextColor(ContextCompat.getColor(fragment.context, R.color.gray_text));
        fragment.btn3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_icon, 0);
    }

    //5-1星
    private List<Category> buildStarCategories(){
        // The loop runs i = 5, 4, 3, 2, 1, so the list holds five entries, highest first, each id
        // equal to its star count, e.g. id 5 named 5星.
        List<Category> categories = new ArrayList<>();
        for(int i = 5; i > 0; i--){
            Category category = new Category();
            category.setCategoryId(i);
            category.setName(i + "星");
            categories.add(category);
        }

        return categories;
    }

    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3})
    public void onClick(View view) {
        // A showing popup is dismissed and its listener resets the tab; otherwise the tab turns
        // red with an up arrow and the popup drops half a dp below the button. A click before the
        // popup exists does nothing.
        switch (view.getId()){
            case R.id.tab1:         //地区
                if(regionPopup != null){
                    if(regionPopup.isShowing())
                        regionPopup.dismiss();
                    else{
                        btn1.setTextColor(ContextCompat.getColor(context, R.color.red));
                        btn1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_icon, 0);    //上箭头
                        regionPopup.showAsDropDown(btn1, 0, UiUtils.dpToPx(0.5f));
                    }
                }
                break;
            case R.id.tab2:         //品类
                if(typePopup != null){
                    if(typePopup.isShowing())
                        typePopup.dismiss();
                    else{
                        btn2.setTextColor(ContextCompat.getColor(context, R.color.red));
                        btn2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_icon, 0);
                        typePopup.showAsDropDown(btn2, 0, UiUtils.dpToPx(0.5f));
                    }
                }
                break;
            case R.id.tab3:         //星级
                if(starPopup != null){
                    if(starPopup.isShowing())
                        starPopup.dismiss();
                    else{
                        btn3.setTextColor(ContextCompat.getColor(context, R.color.red));
                        btn3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_icon, 0);
                        starPopup.showAsDropDown(btn3, 0, UiUtils.dpToPx(0.5f));
                    }
                }
                break;
        }
    }

    @Override
    public void showRegions(List<Region> regions) {
        showRegionPopup(regions);
    }

    @Override
    public void showCategories(List<Category> categories) {
        showTypePopup(categories);
    }

    @Override
    public void showShoppings(List<Shopping> shoppings) {
        // A non-null page replaces the list on REFRESH and is appended on LOAD; an empty page
        // still counts as a result.
        if(shoppings != null){
            if(RefreshType.REFRESH == refreshType){
                this.shoppings.clear();
            }

            this.shoppings.addAll(shoppings);
        } else if (RefreshType.LOAD == refreshType) {
            // A null load-more rolls the page counter back so the next attempt asks for the same
            // page; a null result on REFRESH instead falls through and redisplays the current
            // list.
            pageNum--;
            adapter.loadMoreFailed();
            return;
        }

        adapter.setItems(this.shoppings);
        adapter.loadMoreComplete();

        // Last-page test: with pageNum 2 and pageSize 30, 45 items gives 60 > 45, so loading
        // stops; exactly 60 items keeps load-more enabled.
        if(pageNum * pageSize > this.shoppings.size()){
            adapter.loadMoreEnd();
        }

        // The empty view is installed only when nothing at all is loaded; it is inflated with the
        // recycler's parent for layout params but not attached.
        if(this.shoppings.size() == 0){
            View emptyView = LayoutInflater.from(context).inflate(R.layout.search_empty_layout, (ViewGroup) recyclerView.getParent(), false);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;

        refreshType = RefreshType.REFRESH;
        // Filter data is re-requested only while the region or the category popup is still
        // missing; once both exist this step is skipped.
        if(regionPopup == null || typePopup == null){
            requestFilterData();
        }

        loadShoppings();
    }

    @Override
    public void onLoadMore() {
        refreshType = RefreshType.LOAD;
        pageNum++;

        loadShoppings();
    }

    @Override
    public void onPopupResult(PopupWindow popupWindow, String text) {
        // The list reloads from page one before the label changes, and popups are matched by
        // identity. The region tab always shows the chosen text; the other two fall back to their
        // default labels when the all option is chosen.
        onRefresh();

        if(regionPopup == popupWindow){
            btn1.setText(text);
        }else if(typePopup == popupWindow){
            if("全部".equals(text))
                btn2.setText("品类");
            else
                btn2.setText(text);
        }else if(starPopup == popupWindow){
            if("全部".equals(text))
                btn3.setText("星级");
            else
                btn3.setText(text);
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
        super.onSupportVisible();

        // Each time onSupportVisible runs the list reloads from page one, in addition to the load
        // started in onCreateView.
        onRefresh();
    }
}
