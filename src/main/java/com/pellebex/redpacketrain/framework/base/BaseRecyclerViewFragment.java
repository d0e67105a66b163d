/*
 * Shows a paged list. onCreateView inflates the subclass layout, binds views and runs initView,
 * which either restores the list and page from saved state or shows a shimmer placeholder and
 * calls loadData. loadData subscribes to the subclass's createDataObservable and appends each page
 * through addData. Pull-to-refresh restarts at page 1, and load-more bumps pageNum through
 * LoadMoreRunnable. Whatever the outcome, ShowEmptyViewAction then calls showEmptyView, which
 * clears isLoadingMore, stops the shimmer and ends the refresh spinner. K is Parcelable so the
 * list can be put into the saved Bundle.
 */
package com.pellebex.redpacketrain.framework.base;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.LayoutRes;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.ui.ShimmerFrameLayout;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;

public abstract class BaseRecyclerViewFragment<T extends BaseRecyclerViewAdapter<K>, K extends Parcelable> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerViewAdapter.OnLoadMoreListener {

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @Nullable
    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout mRefreshLayout;

    protected T adapter;
    /**
     * True only from LoadMoreRunnable until the end of that load; pageNum is the page being
     * requested, starting at 1.
     */
    protected boolean isLoadingMore;
    protected int pageNum = 1;
    /**
     * Holds every page loaded so far, in order; the adapter is always given this whole list, not
     * only the newest page.
     */
    protected ArrayList<K> dataList;
    private ShimmerFrameLayout loadingView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Inflated with no parent so it can be given to the adapter as its empty view; the shimmer
        // starts at once and stops in showEmptyView or onDestroyView.
        loadingView = (ShimmerFrameLayout) inflater.inflate(R.layout.loading_view, null);
        loadingView.startShimmerAnimation();
        unbinder = ButterKnife.bind(this, view);
        initView(savedInstanceState);
        return view;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected void initView(Bundle savedInstanceState) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(this);
            mRefreshLayout.setColorSchemeColors(Color.parseColor("#ff3355"));
        }
        adapter = createAdapter();
        mRecyclerView.setLayoutManager(createLayoutManager());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(BaseRecyclerViewFragment.this);
        // The keys match onSaveInstanceState, which writes them only for a non-empty list. For
        // example, 25 saved rows at pageNum 3 are shown again, and the next load-more asks for
        // page 4. A missing or empty list falls back to a fresh load from page 1.
        if (savedInstanceState != null) {
            dataList = savedInstanceState.getParcelableArrayList("data");
            if (dataList != null && dataList.size() > 0) {
                pageNum = savedInstanceState.getInt("pageNum");
                adapter.setItems(dataList);
                // A restore calls loadMoreComplete whatever size the last saved page had.
                adapter.loadMoreComplete();
            } else {
                adapter.setEmptyView(loadingView);
                loadData();
            }
        } else {
            adapter.setEmptyView(loadingView);
            loadData();
        }
        // Routes item and child-view clicks to the subclass hooks; onItemChildClick defaults to
        // doing nothing.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                BaseRecyclerViewFragment.this.onItemClick(adapter, view, position);
            }

            @Override
            public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
                BaseRecyclerViewFragment.this.onItemChildClick(adapter, view, position);
            }
        });
    }

    public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
    }

    protected abstract void onItemClick(RecyclerViewAdapter adapter, View view, int position);

    @MainThread
    protected abstract Observable<ArrayList<K>> createDataObservable();

    /**
     * doFinally runs showEmptyView after success, failure or an empty result alike, so flags and
     * the spinner reset on every path.
     */
    @SuppressWarnings("unchecked")
    protected void loadData() {
        createDataObservable()
                .doFinally(ShowEmptyViewAction.create(this))
                .subscribe(new ApiObserver2<ArrayList<K>>() {
                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        // A failed load-more rolls back the increment made by LoadMoreRunnable: if
                        // page 3 fails, pageNum returns to 2 and the next load-more asks for page
                        // 3 again.
                        if (isLoadingMore) {
                            adapter.loadMoreFailed();
                            pageNum--;
                        }
                    }

                    @Override
                    public void onEmpty() {
                        // An empty page while loading more ends paging; outside load-more nothing
                        // changes here.
                        if (isLoadingMore) {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull ArrayList<K> data) {
                        addData(data);
                    }
                });
    }

    protected void addData(ArrayList<K> data) {
        if (dataList == null) {
            // Created lazily, since it is null on a first load and after onDestroyView.
            dataList = new ArrayList<>();
        }
        dataList.addAll(data);
        adapter.setItems(dataList);

        // 10 is the page size this check assumes. A page of 9 rows takes loadMoreEnd(), a page of 10 or more
        // takes loadMoreComplete().
        if (data.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    protected abstract T createAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    protected void showEmptyView() {
        // Runs after every load, not only empty ones, so this is where isLoadingMore is cleared.
        isLoadingMore = false;
        loadingView.stopShimmerAnimation();
        // Replaces the shimmer placeholder with the empty-result layout, inflated with no parent.
        adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.search_empty_layout, null));

        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Reset before loading so addData rebuilds the list from page 1 instead of appending to
        // the old rows.
        pageNum = 1;
        if (dataList != null) {
            dataList.clear();
        }
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The 100 ms post moves the page bump and load out of the adapter's callback into
        // LoadMoreRunnable.
        mRecyclerView.postDelayed(LoadMoreRunnable.create(this), 100);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves only a non-empty list, matching the restore check in initView.
        if (dataList != null && dataList.size() > 0) {
            outState.putParcelableArrayList("data", dataList);
            outState.putInt("pageNum", pageNum);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting here means a view recreated on the same instance without saved state starts
        // again from page 1.
        dataList = null;
        pageNum = 1;
        loadingView.stopShimmerAnimation();
        loadingView = null;
    }
}
