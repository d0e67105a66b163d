/*
 * Shows a paged, pull-to-refresh list of shops that can be filtered by region, category and star
 * rating, with every request built from the shared queryParams map. onCreateView binds the views,
 * builds the presenter and the star popup, then initViews asks the presenter for regions and
 * categories and finally calls loadLocation. The presenter delivers those lists through
 * showRegions and showCategories, which build the other two popups. loadLocation adds lat and lng
 * to queryParams and calls loadShops, whose result handler replaces or appends to the list
 * depending on loadingMore. Each popup is handed the same queryParams map and reports back through
 * onPopupResult, which updates the tab label and reloads.
 */
package com.pellebex.redpacketrain.module.delicacies.view;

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
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.BaseStringLocation;
import com.pellebex.redpacketrain.bean.info.Category;
import com.pellebex.redpacketrain.bean.info.Region;
import com.pellebex.redpacketrain.bean.info.foodstreet.Shop;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.utils.LocationHelper;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.delicacies.adapter.DelicaciesAdapter;
import com.pellebex.redpacketrain.module.delicacies.contract.DelicaciesView;
import com.pellebex.redpacketrain.module.delicacies.presenter.DelicaciesPresenter;
import com.pellebex.redpacketrain.module.info.listener.PopupCallback;
import com.pellebex.redpacketrain.module.info.view.CategoryPopupWindow;
import com.pellebex.redpacketrain.module.info.view.RegionPopupWindow;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 美食街
 */
public class StreetFragment extends BaseMVPFragment implements SwipeRefreshLayout.OnRefreshListener, DelicaciesView, PopupCallback, RecyclerViewAdapter.OnLoadMoreListener {
    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    @BindView(R.id.btn3)
    RadioButton btn3;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.opt_btn)
    ImageButton optBtn;
    private DelicaciesAdapter adapter;
    private DelicaciesPresenter presenter;
    /**
     * Page number sent as pageNum. loadShops resets it to 1 unless loadingMore is set, in which
     * case it advances by one.
     */
    private int pageIndex = 1;
    /**
     * Set to true only by onLoadMore() and cleared once a result is handled. It decides whether the next
     * result is appended to the list or replaces it.
     */
    boolean loadingMore;

    /**
     * Created in onCreate rather than onCreateView, so it outlives a recreated view. It holds lat,
     * lng, pageNum and pageSize and is passed by reference to every popup.
     */
    Map<String, String> queryParams;

    private RegionPopupWindow regionPopup;
    /**
     * Stays null until the presenter delivers categories. Until then showPopup ignores taps on the
     * second tab.
     */
    private CategoryPopupWindow typePopup, starPopup;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onCreateView, because showStarPopup passes this map to the star popup.
        queryParams = new HashMap<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = LayoutInflater.from(context).inflate(R.layout.fragment_street, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new DelicaciesPresenter(this);
        // The star popup is built at once from a fixed list. The region and type popups are built
        // later, when the presenter's results arrive.
        showStarPopup(createStarCategories());
        initViews();
        return view;
    }

    private void initViews() {
        optBtn.setImageResource(R.mipmap.nav_icon_search);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.parseColor("#ff3355"));
        mTitle.setText("美食街");
        btn1.setText("全城");
        btn2.setText("全部品类");
        btn3.setText("星级");
        presenter.loadRegions();
        presenter.loadCategories();
        mAddress.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DelicaciesAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        // A tap on a row opens SellerFragment for that shop's consultation shop id. A tap on a
        // child view starts navigation to the shop's address, name and coordinates.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                StreetFragment.this.start(SellerFragment.newInstance(StreetFragment.this.adapter.getItems().get(position).getConsultationShopId(), false));
            }

            @Override
            public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
                final Shop shop = StreetFragment.this.adapter.getItems().get(position);
                ActivityStack.startNavigationActivity(new BaseStringLocation(shop.getAddress(), shop.getShopName(), shop.getLng(), shop.getLat()));
            }
        });
        // Runs last, so the first shop request is made only after the adapter and its load-more
        // listener are in place.
        loadLocation();
    }

    private void loadLocation() {
        LocationHelper.getInstance().getLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double lat, double lng, final String address) {
                // post() queues the label update on the UI thread of mAddress.
                mAddress.post(new Runnable() {
                    @Override
                    public void run() {
                        // Drops everything up to and including the first 国. For example,
                        // "中国浙江省杭州市" shows as "浙江省杭州市". If 国 is absent, indexOf gives -1, so the
                        // whole address is kept.
                        mAddress.setText(String.format("当前位置:%s", address.substring(address.indexOf("国") + 1, address.length())));
                    }
                });
                // The coordinates stay in queryParams, so every later page, filter change and
                // refresh reuses them until the next successful location.
                queryParams.put("lat", String.valueOf(lat));
                queryParams.put("lng",String.valueOf(lng));
                loadShops();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
                mAddress.setText("当前位置:定位失败");
                // The list still loads without fresh coordinates, using whatever lat and lng
                // queryParams already holds, if any.
                loadShops();
            }
        });
    }

    final void loadShops() {
        // For example, after page 2 a load-more request asks for page 3, while a refresh or a
        // filter change asks for page 1.
        pageIndex = loadingMore ? ++pageIndex : 1;
        queryParams.put("pageNum", String.valueOf(pageIndex));
        // The same 10 is the threshold in loadShopList that decides whether more pages are
        // expected.
        queryParams.put("pageSize", "10");
        // addDisposable registers the subscription with the base fragment, and ioScheduler applies
        // the project's scheduler setup to the request.
        addDisposable(ApiClient.getApiService().getDeliciousShop(queryParams)
                .compose(ObservableTransformers.ioScheduler())
                .subscribeWith(new PageApiObserver<List<Shop>>(context) {
                    @Override
                    protected void handleData(List<Shop> data) {
                        loadShopList(data);
                    }

                    @Override
                    protected void onFinish() {
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        loadingMore = false;
                    }

                    // Reads loadingMore before anything clears it. That is the only point where
                    // the choice between append and replace is made.
                    protected void loadShopList(List<Shop> data) {
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        if (data != null && data.size() != 0) {
                            if (loadingMore) {
                                // Appends to the adapter's current list. If the adapter returns
                                // null, a new list is created first.
                                List<Shop> shops = adapter.getItems();
                                if (shops == null) {
                                    shops = new ArrayList<>();
                                }
                                shops.addAll(data);
                                adapter.setItems(shops);
                            } else {
                                adapter.setItems(data);
                            }
                            // A page with fewer than 10 shops calls loadMoreEnd() and a full page calls loadMoreComplete().
                            // For example, 7 rows means loadMoreEnd().
                            if (data.size() < 10) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // An empty load-more page calls loadMoreEnd() and keeps the list. An empty first
                            // page clears the list and passes search_empty_layout to setEmptyView().
                            if (loadingMore) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.setItems((List<Shop>) null);
                                adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.search_empty_layout, null));
                            }
                        }
                        // Cleared even for an empty page, so the next load starts at page 1 unless
                        // onLoadMore() runs again.
                        loadingMore = false;
                    }
                }));
    }

    @Override
    public void onLoadMore() {
        // Waits 100 ms, then sets loadingMore and requests the next page. Setting the flag inside
        // the runnable means a refresh within that window still starts from page 1.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingMore = true;
                loadShops();
            }
        }, 100);
    }

    @Override
    public void onRefresh() {
        // Refreshing locates the device again, and that reloads the shops.
        loadLocation();
    }

    /**
     * Builds five star categories in descending order, ids 5 down to 1, named 5星 through 1星.
     */
    private List<Category> createStarCategories() {
        List<Category> categories = new ArrayList<>();
        Category category;
        for (int i = 5; i > 0; i--) {
            category = new Category();
            category.setCategoryId(i);
            category.setName(i + "星");
            categories.add(category);
        }
        return categories;
    }

    @OnClick({R.id.back_btn, R.id.tab1, R.id.tab2, R.id.tab3, R.id.opt_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                activity.finish();
                break;
            case R.id.tab1:
                showPopup(regionPopup, btn1);
                break;
            case R.id.tab2:
                showPopup(typePopup, btn2);
                break;
            case R.id.tab3:
                showPopup(starPopup, btn3);
                break;
            case R.id.opt_btn:
                ActivityStack.startSearchActivity(3);
                break;
        }
    }

    /**
     * Toggles a popup. A null popup, whose data has not arrived yet, is ignored. When opened, the
     * tab turns red with an up arrow and the popup drops 0.5 dp below the tab. The popup's dismiss
     * listener restores the gray colour and the down arrow.
     */
    private void showPopup(PopupWindow popupWindow, RadioButton tab) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                tab.setTextColor(ContextCompat.getColor(context, R.color.red));
                tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_icon, 0);
                popupWindow.showAsDropDown(tab, 0, UiUtils.dpToPx(0.5f));
            }
        }
    }

    private void showRegionPopup(List<Region> regions) {
        // Called each time regions arrive, so a later delivery replaces the earlier popup.
        regionPopup = new RegionPopupWindow(context, this, regions, queryParams);
        regionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                btn1.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                btn1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_icon, 0);
            }
        });
    }

    private void showStarPopup(List<Category> categories) {
        // Takes 0 as its first argument, where the type popup gets a measured height, and the key
        // string star.
        starPopup = new CategoryPopupWindow(0, context, this, queryParams, "star");
        starPopup.setCategories(categories);
        starPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                btn3.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                btn3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_icon, 0);
            }
        });
    }

    private void showTypePopup(List<Category> categories) {
        // The heights are read when categories arrive. If layout has not happened yet, getHeight()
        // returns 0 for both views.
        typePopup = new CategoryPopupWindow(mAddress.getHeight() + recyclerView.getHeight(), context, this, queryParams, "typeId");
        typePopup.setCategories(categories);
        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                btn2.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                btn2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_icon, 0);
            }
        });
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
    public void onPopupResult(PopupWindow popup, String item) {
        // Popups are matched by identity. An item of 全部 restores the default tab label; for
        // example, choosing 全部 in the star popup shows 星级 again.
        if (regionPopup == popup) {
            btn1.setText(item);
        } else if (typePopup == popup) {
            if ("全部".equals(item)) {
                btn2.setText("全部品类");
            } else {
                btn2.setText(item);
            }
        } else if (starPopup == popup) {
            if ("全部".equals(item)) {
                btn3.setText("星级");
            } else {
                btn3.setText(item);
            }
        }
        // Every selection reloads the list. Because loadingMore is normally false here, the reload
        // starts from page 1.
        loadShops();
    }


    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }
}
