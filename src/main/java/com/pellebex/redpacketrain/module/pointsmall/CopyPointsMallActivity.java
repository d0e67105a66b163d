/*
 * Shows a two-column grid of points-mall goods under an optional auto-scrolling banner, with
 * category and sort filters. onCreate binds the views and then starts three independent requests:
 * the banners, the category tree for CategoryPopup, and the first page of goods. A filter change,
 * refresh or load-more first updates the shared page, level id, orderBy and sortBy fields and then
 * calls loadGoodsList, which reads those fields when it is called. The loadingMore flag tells its
 * callbacks whether to append or replace. Two SuspendView instances, one pinned over the list and
 * one inside it as a header, are kept in step and shown or hidden by accumulated scroll distance.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.goods.Goods;
import com.pellebex.redpacketrain.bean.pointsmall.Banner;
import com.pellebex.redpacketrain.bean.pointsmall.GoodsLevelType;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.framework.ui.banner.BannersViewPager;
import com.pellebex.redpacketrain.framework.utils.AppLog;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.SafeParser;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.product.view.DetailsActivity;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CopyPointsMallActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, SuspendView.RequestStatusListener, RecyclerViewAdapter.OnLoadMoreListener {

    @BindView(R.id.opt_btn)
    ImageButton optBtn;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.suspend_view)
    SuspendView suspendView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.title_bar)
    LinearLayout titleBar;

    /**
     * Null until banners load successfully, and set back to null when banner loading reports
     * empty; a null value makes onClassifyClick leave the pinned SuspendView visible.
     */
    BannersViewPager bannerView;

    /**
     * Total vertical scroll in pixels, summed from onScrolled deltas and reset to 0 whenever the
     * list is replaced and scrolled to top. It is compared with the banner height
     * screenWidth*175/375, e.g. 504 px on a 1080-px-wide screen.
     */
    int scrollY;
    /**
     * Kept so the banner onEmpty callback can detach it, which leaves the pinned SuspendView
     * permanently shown.
     */
    RecyclerView.OnScrollListener scrollListener;
    PointsMallAdapter adapter;

    /**
     * 1-based page number sent to getGoodsList; onLoadMore increments it before the request, and
     * it is decremented again if that request fails.
     */
    private int page = 1;
    /**
     * Category filters sent with every goods request; 0 is the value restored when the filter is
     * cancelled.
     */
    int firstLevelId = 0;
    int secondLevelId = 0;
    int thirdLevelId = 0;
    /**
     * orderBy and sortBy are set in pairs by onStatusChanged; 1 and 0 are also the values restored
     * on cancel.
     */
    private int orderBy = 1;
    private int sortBy = 0;
    /**
     * The SuspendView placed inside the list as a header, so it scrolls with the grid, while
     * suspendView stays pinned.
     */
    SuspendView floatingSuspendView;
    CategoryPopup categoryPopup;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_mall_copy);
        ButterKnife.bind(this);

        // initViews must run first because the request callbacks use the adapter, both
        // SuspendViews and the scroll listener it creates.
        initViews();
        loadBanners();
        loadGoodsLevelTypes();

        loadGoodsList();
    }

    private void initViews() {
        title.setText("积分商城");

        optBtn.setImageResource(R.mipmap.nav_icon_search);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.parseColor("#ff3355"));
        suspendView.setOnRequestStatusListener(this);
        // Two columns; PointsMallAdapter sizes each thumbnail to half the screen width less
        // margins.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter = new PointsMallAdapter());
        adapter.setLoadMoreEnabled(true);
        // Shown when the grid has no goods; its layout params are replaced on the next line so it
        // spans the full width.
        adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.search_empty_layout, null));
        adapter.getEmptyView().setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // Added before any banner, so it is header 0 until loadBanners inserts the banner ahead of
        // it.
        adapter.addHeaderView(floatingSuspendView = new SuspendView(this));

        adapter.setOnLoadMoreListener(this);
        floatingSuspendView.setOnRequestStatusListener(this);
        recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                scrollY += dy;
                // Once the scroll passes the banner height, the in-list SuspendView has scrolled
                // off, so the pinned one is shown; with screenWidth 1080 the threshold is 504, and
                // scrolling to 505 reveals it.
                if (scrollY > (UiUtils.screenWidth * 175 / 375)) {
                    suspendView.setVisibility(View.VISIBLE);
                } else {
                    suspendView.setVisibility(View.GONE);
                }
            }
        });

    }

    private void loadBanners() {
        ApiClient.getApiService()
                .getBanners(3)
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .subscribe(new ApiObserver2<List<Banner>>() {
                    @Override
                    public void onSuccess(@NonNull List<Banner> banners) {
                        // Inserted at header index 0 so the banner sits above the in-list
                        // SuspendView. Its height uses the same 175/375 ratio as the scroll
                        // threshold, so the threshold equals the banner height.
                        adapter.addHeaderView(bannerView = new BannersViewPager(context), 0);
                        bannerView.getLayoutParams().height = UiUtils.screenWidth * 175 / 375;
                        // URLs keep the order of the banners list, so a clicked position indexes
                        // straight back into banners in onBannerClick.
                        List<String> urls = new ArrayList<>();
                        int size = banners.size();
                        for (int i = 0; i < size; i++) {
                            urls.add(banners.get(i).getAdImg());
                        }

                        bannerView.setImagesUrl(urls);
                        bannerView.startAutoScroll();
                        bannerView.setOnItemClickListener((view, position) -> onBannerClick(banners, view, position));
                    }

                    @Override
                    public void onEmpty() {
                        // With no banner there is nothing to scroll past, so the listener is
                        // removed and the pinned SuspendView stays visible.
                        recyclerView.removeOnScrollListener(scrollListener);
                        suspendView.setVisibility(View.VISIBLE);

                        // If a banner header exists, it is removed and its auto-scroll stopped
                        // before the field is cleared.
                        if (bannerView != null) {
                            adapter.removeHeaderView(bannerView);
                            bannerView.stopAutoScroll();
                            bannerView = null;
                        }
                    }
                });
    }

    /**
     * Opens the banner's URL under its name; a banner with an empty URL does nothing when clicked.
     */
    static void onBannerClick(List<Banner> banners, View view, int position) {
        if (!TextUtils.isEmpty(banners.get(position).getAdUrl())) {
            ActivityStack.startSiteActivityByUrl(banners.get(position).getAdName(),
                    banners.get(position).getAdUrl());
        }
    }

    private void loadGoodsLevelTypes() {
        ApiClient.getApiService()
                .getGoodsLevelType()
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .subscribe(new ApiObserver2<List<GoodsLevelType>>() {
                    @Override
                    public void onSuccess(@NonNull List<GoodsLevelType> goodsLevelTypes) {
                        // Marks the first top-level category selected before the popup is built;
                        // this indexes element 0, so the list must not be empty here.
                        goodsLevelTypes.get(0).setSelected(true);

                        // Popup height is the list height less 44 dp, matching the 44 dp offset
                        // used when it is shown below the title bar. The height is measured when
                        // this callback runs.
                        categoryPopup = new CategoryPopup(context, goodsLevelTypes,
                                recyclerView.getHeight() - UiUtils.dpToPx(44.0F));

                        // Restore the banner hidden while the popup was shown
                        categoryPopup.setOnDismissListener(CopyPointsMallActivity.this::restoreBanner);
                        categoryPopup.setOnItemClickListener(new CategoryPopup.CategorySelectListener() {
                            @Override
                            public void onCategorySelected(View view, String 一级分类, String 二级分类,
                                                           String 三级分类, int 一级id, int 二级id, int 三级id) {
                                // Selecting a category restarts from page 1 with the three chosen
                                // ids; the names are copied to both SuspendViews so the pinned and
                                // in-list controls agree.
                                page = 1;
                                firstLevelId = 一级id;
                                secondLevelId = 二级id;
                                thirdLevelId = 三级id;

                                categoryPopup.dismiss();

                                loadGoodsList();

                                floatingSuspendView.setNames(一级分类, 二级分类, 三级分类);
                                suspendView.setNames(一级分类, 二级分类, 三级分类);

                            }
                        });
                    }
                });
    }

    /**
     * Re-shows a banner that onClassifyClick hid. If scrollY is still below the banner height, the
     * in-list SuspendView is visible again, so the pinned copy is hidden.
     */
    void restoreBanner() {
        if (bannerView != null && bannerView.getVisibility() == View.GONE) {
            bannerView.setVisibility(View.VISIBLE);
            if (scrollY < (UiUtils.screenWidth * 175 / 375)) {
                suspendView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True only while a load-more request is in flight; onLoadMore sets it, and whichever
     * loadGoodsList callback handles that request clears it.
     */
    private boolean loadingMore;

    /**
     * Requests 10 goods for the current filters and page. Results replace the list, scroll to top
     * and reset scrollY, unless loadingMore is set, in which case they are appended.
     */
    final void loadGoodsList() {
        ApiClient.getApiService().getGoodsList(
                firstLevelId, secondLevelId, thirdLevelId, orderBy, sortBy, page, 10)
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .subscribe(new ApiObserver2<List<Goods>>() {
                    @Override
                    public void onSuccess(@NonNull List<Goods> goodsList) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }

                        if (loadingMore) {
                            adapter.addItems(goodsList);
                            loadingMore = false;
                        } else {
                            adapter.setItems(goodsList);
                            scrollY = 0;
                            recyclerView.scrollToPosition(0);
                        }

                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onEmpty() {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }

                        if (loadingMore) {
                            // An empty load-more page means there are no further pages, so
                            // load-more is ended rather than completed.
                            adapter.loadMoreEnd();
                            loadingMore = false;
                        } else {
                            // An empty non-load-more result clears the grid so the empty view
                            // shows.
                            adapter.clearItems();
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();

                            scrollY = 0;
                            recyclerView.scrollToPosition(0);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                        if (loadingMore) {
                            adapter.loadMoreFailed();
                            // Undoes the page increment from onLoadMore so the next load-more asks
                            // for the same page again; a failed page-1 load leaves the current
                            // list and page unchanged.
                            page--;
                            loadingMore = false;
                        }

                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @OnClick({R.id.back_btn, R.id.opt_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.opt_btn:
                // 跳转搜索页面
                ActivityStack.startSearchActivity(2);

                break;

            default:
                break;
        }
    }

    @Override
    public void onStatusChanged(SuspendView view, int status) {

        // Mirrors the new status onto whichever SuspendView did not raise it, so the pinned and
        // in-list controls show the same sort.
        if (view == suspendView) {
            floatingSuspendView.setStatus(status);
        } else {
            suspendView.setStatus(status);
        }

        // Status maps to a request pair: 0 → orderBy 1, sortBy 1; 1 → 1, 0; 2 → 2, 1; 3 → 2, 0.
        // Any other status keeps the previous pair but still reloads from page 1.
        switch (status) {
            case 0:
                orderBy = 1;
                sortBy = 1;
                break;

            case 1:
                orderBy = 1;
                sortBy = 0;
                break;

            case 2:
                orderBy = 2;
                sortBy = 1;
                break;

            case 3:
                orderBy = 2;
                sortBy = 0;
                break;

            default:
                break;
        }

        page = 1;
        loadGoodsList();
    }

    @Override
    public void onClassifyClick(View view) {
        // The cancel control resets all filters to the field defaults and hides the category names
        // on both SuspendViews.
        if (view.getId() == R.id.cancel) {
            AppLog.logError("取消！！！！！！！！！！！！！");
            floatingSuspendView.setNameLlVisibility(View.GONE);
            suspendView.setNameLlVisibility(View.GONE);
            // The pinned view is hidden only when a banner exists; without one it must stay
            // visible, as set in the banner onEmpty callback.
            if (suspendView.getVisibility() == View.VISIBLE && bannerView != null) {
                suspendView.setVisibility(View.GONE);
            }

            // 重置筛选条件
            firstLevelId = 0;
            secondLevelId = 0;
            thirdLevelId = 0;
            orderBy = 1;
            sortBy = 0;
            page = 1;

            loadGoodsList();
        } else if (categoryPopup != null) {
            // While the banner is not yet scrolled past, it is collapsed and the list jumps to
            // top, with scrollY reset to match; restoreBanner reverses this when the popup is
            // dismissed.
            if (bannerView != null && scrollY < (UiUtils.screenWidth * 175 / 375)) {
                bannerView.setVisibility(View.GONE);
                recyclerView.scrollToPosition(0);
                scrollY = 0;
            }

            categoryPopup.showAsDropDown(titleBar, 0, UiUtils.dpToPx(44.0F));
        }
    }

    @Override
    public void onRefresh() {
        // Only page is reset; loadingMore stays as it is, so a normal refresh replaces the grid.
        page = 1;
        loadGoodsList();
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request, and the failure path in loadGoodsList steps it
        // back.
        page++;
        loadingMore = true;
        loadGoodsList();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Auto-scroll runs only while the activity is started; onStop stops it again.
        if (bannerView != null) {
            bannerView.startAutoScroll();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (bannerView != null) {
            bannerView.stopAutoScroll();
        }
    }

    /**
     * Grid adapter for Goods. It computes one LayoutParams instance once from the screen width and
     * shares it across every thumbnail.
     */
    public static class PointsMallAdapter extends BaseRecyclerViewAdapter<Goods> {

        private LinearLayout.LayoutParams itemLayoutParams;

        public PointsMallAdapter() {
            // Each thumbnail is half the screen width less 30 dp, with height in a 170:151 ratio.
            // With screenWidth 1080 and dpToPx(30) of 90, width is 495 and height is 495*170/151 =
            // 557, with 5 dp margins on all sides.
            int width = (UiUtils.screenWidth - UiUtils.dpToPx(30.0F)) / 2;
            int height = width * 170 / 151;
            int spaces = UiUtils.dpToPx(5.0F);

            itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            itemLayoutParams.setMargins(spaces, spaces, spaces, spaces);
        }

        @Override
        protected Object getItemLayout() {
            return R.layout.item_points_mall;
        }

        @Override
        protected void bindItem(ViewHolder holder, Goods goods, int position) {
            ImageView goodsThumb = (ImageView) holder.getView(R.id.thumb);

            // Compared by reference, so recycled views that already hold the shared params skip a
            // new setLayoutParams call.
            if (goodsThumb.getLayoutParams() != itemLayoutParams) {
                goodsThumb.setLayoutParams(itemLayoutParams);
            }

            ImageLoader.loadImage(context, goods.getGoodsImg(),
                    goodsThumb);
            holder.setText(R.id.name, goods.getGoodsName());
            // The price string is parsed to a double by SafeParser and formatted with the
            // no_points_double string resource, and then the points suffix is appended.
            holder.setText(R.id.exchange_points,
                    context.getString(R.string.no_points_double,
                            SafeParser.parseDoubleSafe(goods.getSalesPrice())) + "积分"
            );
            holder.setText(R.id.exchange_numb, goods.getSalesCount() + "人兑换");
            holder.setText(R.id.exchange_store, "剩余 " + goods.getGoodsStore() + "件");

            // Each bind sets a new listener that captures this row's goods, so a recycled view
            // opens the item it currently shows.
            holder.itemView.setOnClickListener(v -> openGoods(goods, v));
        }

        static void openGoods(Goods goods, View view) {
            // Opens DetailsActivity for the goods id through ActivityStack.
            ActivityStack.startActivityWithFlags(DetailsActivity.class, goods.getGoodsId());
        }
    }

}
