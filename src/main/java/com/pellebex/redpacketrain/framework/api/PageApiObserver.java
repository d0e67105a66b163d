/*
 * Observer for requests driven by a screen, reporting results through toasts, a login dialog and
 * an optional BaseView page. When a page is set, its refresh indicator is stopped on success and
 * on failure, and its list adapter's load-more state is updated. A coded failure also installs a
 * retry view whose click reloads the page. Subclasses implement handleData, which runs on success
 * after this UI cleanup.
 */
package com.pellebex.redpacketrain.framework.api;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.base.BaseView;
import com.pellebex.redpacketrain.framework.utils.AppLog;
import com.pellebex.redpacketrain.framework.utils.DialogUtils;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

public abstract class PageApiObserver<T> extends ApiObserver<T> {

    /**
     * Defaults to the application context; pass an activity when a login dialog should be able to
     * appear.
     */
    public Context context;
    /**
     * Optional; when null, every refresh, load-more and retry-view update is skipped. It is
     * package-private so RetryClickListener can reach it.
     */
    BaseView page;

    public PageApiObserver() {
        this(AppContext.appContext);
    }

    public PageApiObserver(Context context) {
        this.context = context;
    }

    public void setPage(BaseView page) {
        this.page = page;
    }

    @Override
    protected void onFailure(int code, String msg) {
        showErrorToast(msg);
    }

    @Override
    protected void onNotLogin() {
        ToastUtil.cancelToast();
        hideRefresh();
        // A dialog needs an activity window, so with the default application context no prompt is
        // shown at all.
        if (this.context != AppContext.appContext) {
            DialogUtils.showConfirmDialog(this.context,
                    "登录提示",
                    AppContext.currentUser == null ? "您还未登录，是否现在登录？" : "登录已失效，是否现在重新登录？",
                    AppContext.currentUser == null ? "登录" : "重新登录",
                    LoginPromptListener.create(this));
        }
    }

    @Override
    protected void onFailureMessage(String msg) {
        ToastUtil.cancelToast();
        hideRefresh();
        AppLog.logError(msg);
    }

    protected void showErrorToast(String msg) {
        // msg must be non-null; these two server messages are not toasted, but the retry view is
        // still shown.
        if (!msg.equals("没有app更新") && !msg.equals("尚未使用")) {
            ToastUtil.showToast(msg);
        }
        hideRefresh();
        showRetryView();
    }

    @Override
    protected void onSuccess(T data) {
        ToastUtil.cancelToast();
        hideRefresh();
        if (page != null && page.getRecyclerView() != null && page.getRecyclerView().getAdapter() != null) {
            RecyclerViewAdapter adapter = (RecyclerViewAdapter) page.getRecyclerView().getAdapter();
            if (adapter != null) {
                // Marks the pending load-more as finished before handleData runs.
                adapter.loadMoreComplete();
            }
        }
        handleData(data);
    }

    @Override
    protected void onDataWarning(T data) {
        // Only clears the toast; subclasses override this to use data that comes with status 2.
        ToastUtil.cancelToast();
    }

    @Override
    protected void onFinish() {
        if (page != null && page.getRecyclerView() != null && page.getRecyclerView().getAdapter() != null) {
            RecyclerViewAdapter adapter = (RecyclerViewAdapter) page.getRecyclerView().getAdapter();
            if (adapter != null) {
                // Runs on completion and at the start of onError, so load-more is enabled again
                // after any terminal event.
                adapter.setLoadMoreEnabled(true);
            }
        }
    }

    private void hideRefresh() {
        if (page != null && page.getRefreshLayout() != null && page.getRefreshLayout().isRefreshing()) {
            page.getRefreshLayout().setRefreshing(false);
        }
    }

    private void showRetryView() {
        if (page != null && page.getRecyclerView() != null && page.getRecyclerView().getAdapter() != null) {
            RecyclerViewAdapter adapter = (RecyclerViewAdapter) page.getRecyclerView().getAdapter();
            if (adapter != null) {
                // The parent is passed only for layout parameters; with attachToRoot false, the
                // adapter is left to place the view.
                View failureView = LayoutInflater.from(page.getRecyclerView().getContext()).inflate(R.layout.request_failure_layout, (ViewGroup) page.getRecyclerView().getParent(), false);
                adapter.setEmptyView(failureView);
                failureView.setOnClickListener(RetryClickListener.create(this, adapter));
            }
        }
    }

    protected abstract void handleData(T data);
}
