/*
 * Shows the results of one keyword search in a RecyclerView, where the integer searchType (0 to
 * 12) decides everything type-specific: initAdapter picks the adapter and item click handling,
 * initViews picks a two-column grid for type 0 or a single column otherwise, and loadData picks
 * the API call and the bean class each JSON element is parsed into. Control runs from onCreate
 * reading the arguments, through onCreateView building the views, to onLazyInitView firing the
 * first request; subscribeResult then fills or clears the adapter. The adapter's empty view starts
 * as a shimmering loading view and is swapped for an empty-results layout when a request ends.
 * Submitting a new keyword in the edit box records it in the saved search history and repeats the
 * request with the same searchType.
 */
package com.pellebex.redpacketrain.module.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.BaseStringLocation;
import com.pellebex.redpacketrain.bean.goods.Goods;
import com.pellebex.redpacketrain.bean.info.AttractionsBean;
import com.pellebex.redpacketrain.bean.info.SpecialtyBean;
import com.pellebex.redpacketrain.bean.info.foodstreet.Shop;
import com.pellebex.redpacketrain.bean.info.gz.Activity;
import com.pellebex.redpacketrain.bean.info.gz.Food;
import com.pellebex.redpacketrain.bean.info.gz.Hotel;
import com.pellebex.redpacketrain.bean.info.gz.Service;
import com.pellebex.redpacketrain.bean.info.gz.Shopping;
import com.pellebex.redpacketrain.bean.info.gz.Wiki;
import com.pellebex.redpacketrain.bean.shoppinggo.MallBean;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.api.Wrapper;
import com.pellebex.redpacketrain.framework.base.BaseFragment;
import com.pellebex.redpacketrain.framework.ui.ShimmerFrameLayout;
import com.pellebex.redpacketrain.framework.ui.SuperEditText;
import com.pellebex.redpacketrain.framework.utils.LocationHelper;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.activities.view.RedEnvelopesRainDetailsActivity;
import com.pellebex.redpacketrain.module.delicacies.adapter.DelicaciesAdapter;
import com.pellebex.redpacketrain.module.delicacies.view.SellerFragment;
import com.pellebex.redpacketrain.module.info.activities.adapter.ActivitiesAdapter;
import com.pellebex.redpacketrain.module.info.attractions.AttractionsAdapter;
import com.pellebex.redpacketrain.module.info.attractions.AttractionsDetailsActivity;
import com.pellebex.redpacketrain.module.info.food.adapter.FoodsAdapter;
import com.pellebex.redpacketrain.module.info.food.view.FoodDetailFragment;
import com.pellebex.redpacketrain.module.info.hotel.adapter.HotelsAdapter;
import com.pellebex.redpacketrain.module.info.hotel.view.HotelDetailFragment;
import com.pellebex.redpacketrain.module.info.service.adapter.ServicesAdapter;
import com.pellebex.redpacketrain.module.info.service.view.MetroFragment;
import com.pellebex.redpacketrain.module.info.service.view.ParkFragment;
import com.pellebex.redpacketrain.module.info.shopping.adapter.ShoppingsAdapter;
import com.pellebex.redpacketrain.module.info.shopping.view.ShoppingDetailFragment;
import com.pellebex.redpacketrain.module.info.specialty.SpecialtyAdapter;
import com.pellebex.redpacketrain.module.info.wiki.adapter.WikisAdapter;
import com.pellebex.redpacketrain.module.pointsmall.CopyPointsMallActivity;
import com.pellebex.redpacketrain.module.shoppinggo.MallActivitiesFragment;
import com.pellebex.redpacketrain.module.shoppinggo.MallAdapter;
import com.pellebex.redpacketrain.module.shoppinggo.MallCouponsFragment;
import com.pellebex.redpacketrain.module.shoppinggo.MallDetailsFragment;
import com.pellebex.redpacketrain.module.shoppinggo.ShopAdapter;
import com.pellebex.redpacketrain.module.shoppinggo.ShopDetailsFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own editor-action listener for the search box and as the adapter's load-more
 * listener.
 */
public class SearchResultFragment extends BaseFragment implements TextView.OnEditorActionListener, RecyclerViewAdapter.OnLoadMoreListener {
    /**
     * Read by initViews, initAdapter and loadData; only the values 0 to 12 have branches in those
     * switches.
     */
    private int searchType;
    /**
     * Assigned by initAdapter. Its item class must match the bean class that loadData parses for
     * the same searchType, because every click handler casts the items it reads.
     */
    BaseRecyclerViewAdapter adapter;
    @BindView(R.id.search_et)
    SuperEditText searchEt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Shimmer placeholder used as the adapter's empty view while a request runs. It is inflated
     * separately from the bound layout in onCreateView and released in onDestroyView.
     */
    ShimmerFrameLayout loadingView;
    /**
     * Recent keywords with the oldest first. Loaded from AppContext when the fragment is
     * constructed and written back after every accepted search.
     */
    private List<String> searchHistory;
    /**
     * Keyword sent by every request. It starts from the arguments and is replaced whenever a new
     * keyword is submitted.
     */
    private String searchContent;

    public SearchResultFragment() {
        // Falls back to an empty list when nothing is stored, so onEditorAction can add to it
        // without a null check.
        searchHistory = AppContext.getSearchHistory() == null ? new ArrayList<String>()
                : AppContext.getSearchHistory();
    }

    /**
     * Stores the keyword and type as fragment arguments; onCreate reads them back under the same
     * two keys.
     */
    public static SearchResultFragment newInstance(String keyWord, int searchType) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", keyWord);
        bundle.putInt("searchType", searchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchContent = getArguments().getString("searchContent");
        searchType = getArguments().getInt("searchType");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.activity_search_result, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        // Started at once, because initViews installs it as the empty view and it is what the user
        // sees before any data arrives.
        loadingView = (ShimmerFrameLayout) inflater.inflate(R.layout.loading_view, null);
        loadingView.startShimmerAnimation();
        initViews();
        return contentView;
    }

    private void initViews() {
        searchEt.setText(searchContent);
        searchEt.setOnEditorActionListener(this);
        // Type 0 (goods) lays results out two per row; every other type uses a vertical list.
        RecyclerView.LayoutManager layoutManager = searchType == 0? new GridLayoutManager(context, 2) : new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Must run before setAdapter, because it is what assigns the adapter field that this line
        // and the next two lines use.
        initAdapter();
        recyclerView.setAdapter(adapter);
        // Until the first response arrives, the adapter has no items and therefore displays the
        // loading shimmer.
        adapter.setEmptyView(loadingView);
        adapter.setOnLoadMoreListener(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first request is sent from this lazy-init callback of BaseFragment rather than from
        // onCreateView.
        loadData();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Maps searchType to a request and to the bean class that parseList builds. Types 1 to 8 share
     * one endpoint via loadByClass, while 0 and 9 to 12 each call a dedicated endpoint with its
     * own bean class.
     */
    private void loadData() {
        switch (searchType) {
            case 0:
                subscribeResult(ApiClient.getApiService().searchGoods(searchContent), Goods.class);
                break;
            case 1:
                loadByClass(Activity.class);
                break;
            case 2:
                loadByClass(Service.class);
                break;
            case 3:
                loadByClass(Wiki.class);
                break;
            case 4:
                loadByClass(Food.class);
                break;
            case 5:
                loadByClass(Hotel.class);
                break;
            case 6:
                loadByClass(Shopping.class);
                break;
            case 7:
                loadByClass(AttractionsBean.class);
                break;
            case 8:
                loadByClass(SpecialtyBean.class);
                break;
            case 9:
                subscribeResult(ApiClient.getApiService().searchActivities(searchContent),
                        com.pellebex.redpacketrain.bean.home.Activity.class);
                break;
            case 10:
                subscribeResult(ApiClient.getApiService().searchShops(searchContent,
                        LocationHelper.getInstance().latitude,
                        LocationHelper.getInstance().longitude), Shop.class);
                break;
            case 11:
                // Types 11 and 12 call the same getShopOrStore endpoint, told apart by the first
                // argument 1 or 2, and both parse into MallBean.
                subscribeResult(ApiClient.getApiService().getShopOrStore(1, searchContent), MallBean.class);
                break;
            case 12:
                subscribeResult(ApiClient.getApiService().getShopOrStore(2, searchContent), MallBean.class);
                break;
            default:
                break;
        }
    }

    private <T> void loadByClass(Class<T> tClass) {
        // searchType itself is passed as a request parameter, and tClass only tells parseList
        // which bean to build from each element.
        subscribeResult(ApiClient.getApiService().getSearchResult(searchContent, searchType), tClass);
    }

    /**
     * Subscribes to a response whose payload is a JSON array and turns it into adapter items of
     * type tClass. The lifecycle transformer ties the subscription to this fragment, and
     * doOnTerminate runs on both completion and error, so after any finished request the loading
     * view is replaced.
     */
    private <T> void subscribeResult(Observable<Wrapper<JsonArray>> responseL, final Class<T> tClass) {
        responseL.compose(ObservableTransformers.lifecycleTransformer(this))
                .doOnTerminate(() -> {
                    // once loading ends, show the empty layout in place of the loading view
                    loadingView.stopShimmerAnimation();
                    adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.search_empty_layout, null));
                })
                .subscribe(new ApiObserver2<JsonArray>() {
                    @Override
                    public void onSuccess(@NonNull JsonArray gsonArray) {
                        // Replaces rather than appends the items, then tells the adapter there is
                        // no further page to load.
                        adapter.setItems(parseList(gsonArray, tClass));
                        adapter.loadMoreEnd();
                    }

                    @Override
                    public void onEmpty() {
                        // An empty payload is treated like a failure, so results from a previous
                        // keyword are removed instead of staying on screen.
                        onFailure(null);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Emptying the adapter is what lets the empty-results view installed in
                        // doOnTerminate become visible.
                        adapter.clearItems();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Deserialises each array element on its own with Gson into t, keeping the server order; an
     * empty array yields an empty list. For example, a three-object array parsed for searchType 5
     * becomes three Hotel instances.
     */
    private <T> List<T> parseList(JsonArray array, Class<T> t) {
        List result = new ArrayList();
        for (JsonElement element : array) {
            result.add(new Gson().fromJson(element, t));
        }
        return result;
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        // Back button handler, wired to back_btn by the view binding; it pops this fragment.
        pop();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts the IME Done and Search actions as well as a hardware Enter key. event is null
        // for IME actions, hence the null check, and only ACTION_DOWN counts so that one key press
        // does not search twice.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() &&
                        event.getAction() == KeyEvent.ACTION_DOWN)) {
            String keyword = searchEt.getText().toString().trim();
            // Blank or whitespace-only input shows a toast and sends no request.
            if (TextUtils.isEmpty(keyword)) {
                ToastUtil.showToast("请输入需要搜索的内容!");
            } else {
                // A repeated keyword is moved to the end instead of being stored twice, then the
                // entry at index 0 is dropped if ten are held. For example, with ten stored
                // entries a new keyword evicts the first one and the list stays at ten; a keyword
                // already present is removed first, leaving nine, so nothing is evicted.
                if (searchHistory.contains(keyword)) {
                    searchHistory.remove(keyword);
                }
                if (searchHistory.size() >= 10) {
                    searchHistory.remove(0);
                }
                searchHistory.add(keyword);
                searchContent = keyword;
                AppContext.saveSearchHistory(searchHistory);
                // The loading shimmer must be put back as the empty view, because doOnTerminate of
                // the previous request replaced it with the empty-results layout.
                adapter.setEmptyView(loadingView);
                loadingView.startShimmerAnimation();
                loadData();
                hideSoftInput();
            }
        }
        // Returns true for every action, including actions that did not trigger a search, so the
        // edit box never falls back to default editor handling.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // loadingView is not part of the bound layout, so it is stopped and released here
        // separately.
        loadingView.stopShimmerAnimation();
        loadingView = null;
    }

    /**
     * Creates the adapter matching searchType and registers item click handling on the
     * RecyclerView. Handlers read from the outer field through SearchResultFragment.this because
     * the callback parameter, also named adapter, shadows it. Each cast assumes the item class
     * that loadData parses for the same type. Types 0 and 8 get no click handling.
     */
    private void initAdapter() {
        switch (searchType) {
            case 0:
                adapter = new CopyPointsMallActivity.PointsMallAdapter();
                break;
            case 1:
                adapter = new ActivitiesAdapter();
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                        Activity activity = (Activity) SearchResultFragment.this.adapter.getItems().get(position);
                        // Opens a site screen from the parentName argument plus the item's city id
                        // and type id.
                        ActivityStack.startSiteActivityByIds(getArguments().getString("parentName"),
                                activity.getConsultationCityId(),
                                activity.getTypeId());
                    }
                });
                break;
            case 2:
                adapter = new ServicesAdapter();
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                        Service service = (Service) SearchResultFragment.this.adapter.getItems().get(position);
                        // Service type 1 opens MetroFragment; any other type value opens
                        // ParkFragment.
                        if (service.getType() == 1) {
                            start(MetroFragment.newInstance(service));
                        } else {
                            start(ParkFragment.newInstance(service));
                        }
                    }

                    @Override
                    public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
                        // A click on a child view inside the row starts navigation built from the
                        // service's address, title, lng and lat.
                        Service service = (Service) SearchResultFragment.this.adapter.getItems().get(position);
                        ActivityStack.startNavigationActivity(new BaseStringLocation(service.getAddress(), service.getTitle(),
                                service.getLng(), service.getLat()));
                    }
                });
                break;
            case 3:
                adapter = new WikisAdapter();
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                        Wiki wiki = (Wiki) SearchResultFragment.this.adapter.getItems().get(position);
                        ActivityStack.startSiteActivityByIds("",
                                wiki.getConsultationInfoId(),
                                wiki.getTypeId());
                    }
                });
                break;
            case 4:
                adapter = new FoodsAdapter();
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                        start(FoodDetailFragment.newInstance((Food) SearchResultFragment.this.adapter.getItems().get(position)));
                    }

                    @Override
                    public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
                        // For types 4 to 6 the item itself is cast to BaseStringLocation and
                        // passed to navigation, instead of a new BaseStringLocation being built
                        // from its fields.
                        ActivityStack.startNavigationActivity((BaseStringLocation) SearchResultFragment.this.adapter.getItems().get(position));
                    }
                });
                break;
            case 5:
                adapter = new HotelsAdapter();
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                        start(HotelDetailFragment.newInstance((Hotel) SearchResultFragment.this.adapter.getItems().get(position)));
                    }

                    @Override
                    public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
                        ActivityStack.startNavigationActivity((BaseStringLocation) SearchResultFragment.this.adapter.getItems().get(position));
                    }
                });
                break;
            case 6:
                adapter = new ShoppingsAdapter();
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                        start(ShoppingDetailFragment.newInstance((Shopping) SearchResultFragment.this.adapter.getItems().get(position)));
                    }

                    @Override
                    public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
                        ActivityStack.startNavigationActivity((BaseStringLocation) SearchResultFragment.this.adapter.getItems().get(position));
                    }
                });
                break;
            case 7:
                adapter = new AttractionsAdapter();
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                        AttractionsBean attractionBean = (AttractionsBean) SearchResultFragment.this.adapter.getItems().get(position);
                        // The detail activity receives the name, spot id and type id under the
                        // extras title, consultationId and typeId.
                        Intent intent = new Intent();
                        intent.putExtra("title", attractionBean.getName());
                        intent.putExtra("consultationId", attractionBean.getConsultationSpotsId());
                        intent.putExtra("typeId", attractionBean.getTypeId());
                        intent.setClass(context, AttractionsDetailsActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case 8:
                adapter = new SpecialtyAdapter();
                break;
            case 9:
                adapter = new RedRainSearchAdapter();
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                        com.pellebex.redpacketrain.bean.home.Activity activity =
                                (com.pellebex.redpacketrain.bean.home.Activity) SearchResultFragment.this.adapter.getItems().get(position);
                        // Type 2 items are opened by their meeting id and all others by their
                        // red-rain id, and the type is passed on reduced by one. For example, type
                        // 2 with meeting id 7 passes 1 and 7, while type 1 passes 0 and the
                        // red-rain id.
                        int fromId = 2 == activity.getActivityType() ?
                                activity.getActivityMeetingId() : activity.getActivityRedrainId();
                        ActivityStack.startActivityWithArgs(RedEnvelopesRainDetailsActivity.class,
                                activity.getActivityType() - 1, fromId);
                    }
                });
                break;
            case 10:
                adapter = new DelicaciesAdapter();
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                        start(SellerFragment.newInstance(
                                ((Shop) SearchResultFragment.this.adapter.getItems().get(position)).getConsultationShopId(), false));
                    }

                    @Override
                    public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
                        Shop shop = (Shop) SearchResultFragment.this.adapter.getItems().get(position);
                        ActivityStack.startNavigationActivity(new BaseStringLocation(shop.getAddress(), shop.getShopName(), shop.getLng(), shop.getLat()));
                    }
                });
                break;
            case 11:
                adapter = new MallAdapter();
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                        MallBean bean = (MallBean) SearchResultFragment.this.adapter.getItems().get(position);
                        // Type 11 opens mall details by shop id only, whereas type 12 also passes
                        // the name to ShopDetailsFragment.
                        start(MallDetailsFragment.newInstance(bean.getShopId()));
                    }

                    @Override
                    public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
                        MallBean bean = (MallBean) SearchResultFragment.this.adapter.getItems().get(position);
                        ActivityStack.startNavigationActivity(new BaseStringLocation(bean.getAddress(), bean.getName(), bean.getLng(), bean.getLat()));
                    }
                });
                break;
            case 12:
                adapter = new ShopAdapter();
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                        MallBean bean = (MallBean) SearchResultFragment.this.adapter.getItems().get(position);
                        start(ShopDetailsFragment.newInstance(bean.getShopId(), bean.getName()));
                    }

                    @Override
                    public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
                        MallBean bean = (MallBean) SearchResultFragment.this.adapter.getItems().get(position);
                        // Type 12 rows have several clickable children, told apart by view id. The
                        // address starts navigation, and the two buttons open the activities or
                        // coupons list for the row's shop id; any other id is ignored.
                        switch (view.getId()) {
                            case R.id.address_tv:
                                ActivityStack.startNavigationActivity(new BaseStringLocation(bean.getAddress(), bean.getName(),
                                        bean.getLng(), bean.getLat()));
                                break;
                            case R.id.activities_btn:
                                start(MallActivitiesFragment.newInstance(bean.getShopId()));
                                break;
                            case R.id.coupons_btn:
                                start(MallCouponsFragment.newInstance(bean.getShopId()));
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}
