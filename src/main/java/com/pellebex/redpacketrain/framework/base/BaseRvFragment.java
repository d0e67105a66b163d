/*
 * Shows a paged list like BaseRecyclerViewFragment, but without saved-state restore and with items
 * of any type. Every onCreateView binds views, runs initView (shimmer placeholder, load-more on)
 * and calls loadData. Results are handled on the main thread and appended by addData, and
 * finishLoading runs after each load to reset the refresh, load-more and first-load flags.
 * onRefresh clears the list and reloads page 1, setting refreshRequested so that a failed or empty
 * refresh still gives the cleared list to the adapter.
 */
package com.pellebex.redpacketrain.framework.base;

import android.os.Bundle;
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
import com.pellebex.redpacketrain.framework.utils.AppLog;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseRvFragment<T extends BaseRecyclerViewAdapter<K>, K> extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener, RecyclerViewAdapter.OnLoadMoreListener {

  @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;
  @Nullable @BindView(R.id.refresh_layout) protected SwipeRefreshLayout mRefreshLayout;

  protected T adapter;
  protected boolean isLoadingMore;
  protected int pageNum = 1;
  protected List<K> dataList;
  private ShimmerFrameLayout loadingView;
  /**
   * Set once the enter animation has ended, after which loads no longer wait 300 ms.
   */
  private boolean restored;
  /**
   * True from onRefresh until finishLoading.
   */
  private boolean refreshRequested;
  /**
   * Stays true until the first load ends and is not reset with the view, so a recreated view loads
   * without delay and never gets the empty layout.
   */
  private boolean firstLoad = true;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutId(), container, false);
    loadingView = (ShimmerFrameLayout) inflater.inflate(R.layout.loading_view, null);
    loadingView.startShimmerAnimation();
    unbinder = ButterKnife.bind(this, view);
    initView();
    // The first load starts right after binding, for every new view.
    loadData();
    return view;
  }

  @LayoutRes protected abstract int getLayoutId();

  @Override public void onEnterAnimationEnd(Bundle savedInstanceState) {
    restored = true;
  }

  protected void initView() {
    if (mRefreshLayout != null) {
      mRefreshLayout.setOnRefreshListener(this);
      mRefreshLayout.setColorSchemeColors(0xFFFF3355);
    }
    adapter = createAdapter();
    mRecyclerView.setLayoutManager(createLayoutManager());
    mRecyclerView.setAdapter(adapter);
    adapter.setOnLoadMoreListener(BaseRvFragment.this);
    adapter.setLoadMoreEnabled(true);
    adapter.setEmptyView(loadingView);
    mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
      @Override public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
        BaseRvFragment.this.onItemClick(adapter, view, position);
      }

      @Override public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
        BaseRvFragment.this.onItemChildClick(adapter, view, position);
      }
    });
  }

  public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
  }

  protected abstract void onItemClick(RecyclerViewAdapter adapter, View view, int position);

  @MainThread protected abstract Observable<List<K>> createDataObservable();

  /**
   * For example, the first load before onEnterAnimationEnd waits 300 ms, while any later load, or
   * one after the animation ended, waits 0. delay moves emissions off the main thread, so
   * observeOn brings them back before the adapter is touched.
   */
  @SuppressWarnings("unchecked") protected void loadData() {
    //  首次加载且onEnterAnimationEnd未回调时延迟300ms
    createDataObservable().delay(restored || !firstLoad ? 0 : 300, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(this::finishLoading)
        .subscribe(new ApiObserver2<List<K>>() {
          @Override public void onFailure(String message) {
            super.onFailure(message);
            if (isLoadingMore) {
              adapter.loadMoreFailed();
              pageNum--;
            }
            // onRefresh has already emptied dataList, so the adapter is given the empty list
            // instead of keeping the old rows.
            if (refreshRequested) {
              adapter.setItems(dataList);
            }
          }

          @Override public void onEmpty() {
            if (isLoadingMore) {
              adapter.loadMoreEnd();
            }
            if (refreshRequested) {
              adapter.setItems(dataList);
            }
          }

          @Override public void onSuccess(@NonNull List<K> data) {
            // Logs the whole page as text before appending it.
            AppLog.logError(data.toString());
            addData(data);
          }
        });
  }

  /**
   * Appends; onRefresh clears dataList first. Fewer than 10 rows takes loadMoreEnd(), 10 or more takes loadMoreComplete().
   */
  protected void addData(List<K> data) {
    if (dataList == null) {
      dataList = new ArrayList<>();
    }
    dataList.addAll(data);
    adapter.setItems(dataList);

    if (data.size() < 10) {
      adapter.loadMoreEnd();
    } else {
      adapter.loadMoreComplete();
    }
  }

  protected abstract T createAdapter();

  protected abstract RecyclerView.LayoutManager createLayoutManager();

  protected void finishLoading() {
    // The empty layout replaces the shimmer only after the first load, and only when nothing was
    // loaded; later empty results keep whatever empty view is already set.
    if (firstLoad && (dataList == null || dataList.size() == 0)) {
      adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.search_empty_layout, null));
    }
    refreshRequested = false;
    isLoadingMore = false;
    firstLoad = false;
    // loadingView is null once onDestroyView has run, which the delayed load can outlive.
    if (loadingView != null) {
      loadingView.stopShimmerAnimation();
    }

    if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
      mRefreshLayout.setRefreshing(false);
    }
  }

  @Override public void onRefresh() {
    pageNum = 1;
    refreshRequested = true;
    if (dataList != null) {
      dataList.clear();
    }
    loadData();
  }

  @Override public void onLoadMore() {
    mRecyclerView.postDelayed(() -> {
      // The flag and the page bump are set inside the post, 100 ms after the adapter asks; a
      // failure rolls pageNum back in onFailure.
      isLoadingMore = true;
      pageNum++;
      loadData();
    }, 100);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Reset so the next view starts at page 1 with a fresh list.
    dataList = null;
    pageNum = 1;
    loadingView.stopShimmerAnimation();
    loadingView = null;
  }
}
