/*
 * Lists food strategies. The first item of each fetched page becomes a banner with its own image
 * and title, and the rest fill StrategyAdapter in a RecyclerView. onCreateView inflates a shimmer
 * loading view, binds the views, sets up refresh, load-more and item clicks in initViews, then
 * calls loadStrategies. Pull-to-refresh and load-more both re-run loadStrategies with the current
 * page and pageSize; load-more grows pageSize, so the request asks for more items from page 1.
 * Tapping a row or the banner opens StrategyDetailFragment with that item's id.
 */
package com.pellebex.redpacketrain.module.FoodStrategy;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Strategy;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.api.Wrapper;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.ui.ShimmerFrameLayout;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.pellebex.redpacketrain.framework.UrlHelper;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import java.util.List;

/*
 * 美食攻略
 */
public class StrategyFragment extends BaseMVPFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerViewAdapter.OnLoadMoreListener {
    Unbinder viewUnbinder;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Shown as the adapter's empty view until data arrives; its shimmer is stopped in onComplete.
     */
    private ShimmerFrameLayout loadingView;
    private StrategyAdapter adapter;

    @BindView(R.id.banners_view)
    ImageView bannersView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;

    private Strategy bannerStrategy;
    /**
     * Sent as strings to FoodStrategyList. page stays "1", while pageSize grows by 5 on each
     * load-more: 10, 15, 20.
     */
    private String page = "1";
    private String pageSize = "10";
    /**
     * The list handed to the adapter, without its first element, so a clicked row at position i
     * maps to strategies.get(i).
     */
    private List<Strategy> strategies;

    public static StrategyFragment newInstance() {
        StrategyFragment fragment = new StrategyFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_strategy, container, false);
        // Inflated with a null parent so it can be attached later as the adapter's empty view.
        loadingView = (ShimmerFrameLayout) inflater.inflate(R.layout.loading_view2, null);
        loadingView.startShimmerAnimation();
        viewUnbinder = ButterKnife.bind(this, view);
        initViews();
        loadStrategies();
        return view;
    }

    private void initViews() {
        title.setText("美食攻略");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.parseColor("#ff3355"));

        adapter = new StrategyAdapter();
        adapter.setEmptyView(loadingView);
        adapter.setOnLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View view, int i) {
                // strategies is null until the first non-empty response, but rows only exist after
                // setItems, which runs after strategies is set.
                start(StrategyDetailFragment.newInstance(strategies.get(i).getFoodStrategyId()));
            }
        });
    }

    private void loadStrategies() {
        ApiClient.getApiService().FoodStrategyList(page, pageSize)
                .compose(ObservableTransformers.ioScheduler())
                .subscribe(new ApiObserver2<Wrapper<List<Strategy>>>() {

                    @Override
                    public void onSuccess(@NonNull Wrapper<List<Strategy>> wrapper) {
                        // unbind sets refreshLayout to null in onDestroyView, so a response that
                        // arrives after the view is gone is dropped.
                        if (refreshLayout == null) {
                            return;
                        }

                        // An empty page leaves the adapter items untouched, stops the spinner and
                        // shows a toast.
                        if (wrapper.getData().size() != 0) {
                            strategies = wrapper.getData();
                            showStrategies(strategies);
                        } else {
                            refreshLayout.setRefreshing(false);
                            adapter.setEmptyView(loadingView);
                            ToastUtil.showToast("暂无数据");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The shimmer and load-more state are reset whether or not a page was shown.
                        loadingView.stopShimmerAnimation();
                        adapter.loadMoreComplete();
                    }
                });
    }

    private void showStrategies(List<Strategy> strategies) {

        // Takes the banner out of the list: with 10 items returned, item 0 becomes the banner and
        // 9 rows are shown. This changes the response list, which the strategies field also
        // references.
        bannerStrategy = strategies.get(0);
        strategies.remove(0);
        adapter.setItems(strategies);

        Glide.with(context)
                .load(UrlHelper.toAbsoluteUrl(bannerStrategy.getCoverImg()))
                .dontAnimate()
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
                .into(bannersView);

        topTitle.setText(bannerStrategy.getTitle());

        refreshLayout.setRefreshing(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewUnbinder.unbind();
    }

    @Override
    public void onRefresh() {
        loadStrategies();
    }

    @Override
    public void onLoadMore() {
        // Example: 10 becomes 15, so the next request asks page 1 for 15 items, and its result
        // goes through showStrategies again.
        pageSize = String.valueOf(Integer.parseInt(pageSize) + 5);
        loadStrategies();
    }

    @OnClick({R.id.banners_view, R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.banners_view:
                // Null until the first non-empty response, so taps before then do nothing.
                if (bannerStrategy != null) {
                    start(StrategyDetailFragment.newInstance(bannerStrategy.getFoodStrategyId()));
                }
                break;
            case R.id.back_btn:
                // Closes the host activity rather than popping a fragment.
                getActivity().finish();
                break;
        }
    }
}
