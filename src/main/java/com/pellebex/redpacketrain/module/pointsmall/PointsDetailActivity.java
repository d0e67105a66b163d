/*
 * Shows the user's point history as a paged list grouped by date, with pull-to-refresh and
 * load-more. Each request asks for page number page, pageSize entries long, on an io thread and
 * handles the result on the main thread. refreshMode decides whether a successful page replaces
 * the list (REFRESH) or is appended (LOAD). onRefresh and onActivityResult reset to page 1,
 * onLoadMore advances the page, and showError steps it back when a load-more fails. Status -1
 * opens AccountActivity with request code 1, and a RESULT_OK return reloads from page 1.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.pointsmall.PointsDetail;
import com.pellebex.redpacketrain.bean.pointsmall.Record;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.Wrapper;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.framework.base.RefreshType;
import com.pellebex.redpacketrain.framework.utils.AppLog;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.account.view.AccountActivity;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.SectionRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PointsDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerViewAdapter.OnLoadMoreListener {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private RefreshType refreshMode;
    /**
     * page is 1-based, and showDetails compares page * pageSize with the list size to detect the
     * last page.
     */
    private int page = 1, pageSize = 10;
    private CompositeDisposable disposables;


    /**
     * Each PointsDetail is one section: a date header followed by one row per Record, with no
     * footer.
     */
    static class PointsDetailAdapter extends SectionRecyclerViewAdapter<PointsDetail> {

        @Override
        protected int getItemCountInSection(int sectionPosition) {
            // A section whose records list is null shows only its header.
            return getItem(sectionPosition).getRecords() == null ? 0 : getItem(sectionPosition).getRecords().size();
        }

        @Override
        protected boolean hasFooterInSection(int sectionPosition) {
            return false;
        }

        @Override
        protected boolean hasHeaderInSection(int sectionPosition) {
            return true;
        }

        @Override
        protected com.talmevan.recyclerviewadapter.ViewHolder onCreateSectionHeader(ViewGroup parent, int sectionType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_points_detail_date, parent, false);
            return new ViewHolder(view);
        }

        @Override
        protected com.talmevan.recyclerviewadapter.ViewHolder onCreateSectionFooter(ViewGroup parent, int sectionType) {
            return null;
        }

        @Override
        protected com.talmevan.recyclerviewadapter.ViewHolder onCreateSectionItem(ViewGroup parent, int sectionType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_points_detail_src, parent, false);
            return new ViewHolder(view);
        }

        @Override
        protected void onBindSectionHeader(com.talmevan.recyclerviewadapter.ViewHolder vh, int sectionPosition) {
            vh.setText(R.id.date, getItems().get(sectionPosition).getDate());
        }

        @Override
        protected void onBindSectionFooter(com.talmevan.recyclerviewadapter.ViewHolder vh, int sectionPosition) {

        }

        @Override
        protected void onBindSectionItem(com.talmevan.recyclerviewadapter.ViewHolder vh, int sectionPosition, int itemPosition) {
            Record record = getItems().get(sectionPosition).getRecords().get(itemPosition);
            vh.setText(R.id.time, record.getTime());
            vh.setText(R.id.src, record.getMessage());
            // Positive points show in red with a leading plus; zero and negative amounts show in
            // grey with their own sign, so 5 becomes +5 and -3 stays -3.
            vh.setText(R.id.points, record.getPoints() > 0 ? Html.fromHtml("<font color=\"#FF3355\">+" + record.getPoints() + "</font>") :
                    Html.fromHtml("<font color=\"#CCCCCC\">" + record.getPoints() + "</font>"));
        }
    }


    /**
     * details is the one list handed to the adapter; pages are appended to it in LOAD mode, and it
     * is cleared first in REFRESH mode.
     */
    private PointsDetailAdapter adapter;
    private List<PointsDetail> details;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_records);
        ButterKnife.bind(this);
        details = new ArrayList<>();
        initTitle();
        initViews();
        // The first load counts as a refresh, so the list starts from page 1.
        refreshMode = RefreshType.REFRESH;
        loadDetails();
    }

    private void loadDetails() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(ApiClient.getApiService()
                .getUserDetail(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleDetailResult,
                        this::showError,
                        this::endRefresh));
    }

    /**
     * Completion callback; clears the pull-to-refresh spinner after a successful request.
     */
    final void endRefresh() {
        stopRefreshing();
    }

    public void showError(Throwable error) {
        AppLog.logError(error.getMessage());
        ToastUtil.showToast("数据请求异常！");
        // Only a failed load-more rolls the page back, so the next scroll retries the same page.
        // For example, a failure on page 3 returns page to 2, and the adapter shows its load-more
        // failure state.
        if (RefreshType.LOAD == refreshMode && page > 1) {
            page--;
            adapter.loadMoreFailed();
        }
        stopRefreshing();
    }

    /**
     * Status 1 passes the page to showDetails, 0 shows the server message, and -1 opens
     * AccountActivity with request code 1; any other status is only logged.
     */
    void handleDetailResult(Wrapper<List<PointsDetail>> result) {
        AppLog.logInfo(result.toString());
        switch (result.getStatus()) {
            case 1:
                showDetails(result.getData());
                break;
            case 0:
                ToastUtil.showToast(result.getMsg());
                break;
            case -1:
                startActivityForResult(new Intent(context, AccountActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK return from AccountActivity restarts from page 1 as a refresh.
        if (resultCode == RESULT_OK && requestCode == 1) {
            page = 1;
            refreshMode = RefreshType.REFRESH;
            loadDetails();
        }
    }

    private void showDetails(List<PointsDetail> results) {
        if (RefreshType.REFRESH == refreshMode) details.clear();
        details.addAll(results);
        adapter.setItems(details);
        adapter.loadMoreComplete();
        // A list shorter than page * pageSize means the last page came back short. For example,
        // page 2 with size 10 expects 20 rows, so 15 rows ends load-more.
        if (page * pageSize > details.size()) adapter.loadMoreEnd();
        // An empty result installs ExchangeRecordEmptyView, whose button opens the mall.
        if (details.size() == 0) adapter.setEmptyView(new ExchangeRecordEmptyView(this));
    }

    private void initViews() {
        adapter = new PointsDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setColorSchemeColors(Color.parseColor("#ff3355"));
        refreshLayout.setOnRefreshListener(this);
        // The activity itself serves as both the pull-to-refresh and the load-more listener.
        adapter.setOnLoadMoreListener(this);
    }

    private void initTitle() {
        title.setText("积分明细");
    }

    @OnClick({R.id.back_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    /**
     * Only stops the spinner if it is showing, and checks refreshLayout for null before using it.
     */
    private void stopRefreshing() {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing())
                refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopRefreshing();
        // Disposing cancels any request still running, so its callbacks do not reach this
        // destroyed activity.
        if (disposables != null) disposables.dispose();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from page 1 and replaces the list.
        page = 1;
        refreshMode = RefreshType.REFRESH;
        loadDetails();
    }

    // Load-more callback of the adapter: request the next page
    @Override
    public void onLoadMore() {
        // The page is advanced before the request is sent; showError undoes this if the request
        // fails.
        page++;
        refreshMode = RefreshType.LOAD;
        loadDetails();
    }
}
