/*
 * Lists the user's points exchange records in pages of 10, with pull-to-refresh and load-more.
 * onRefresh and onLoadMore set page and refreshType, and then loadRecords issues the request.
 * handleResult dispatches on the response status, and showRecords replaces or appends to the
 * records list depending on refreshType. A failed load-more steps page back so the same page is
 * retried. Requests are held in a CompositeDisposable that onDestroy disposes.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.pointsmall.ExchangeRecord;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.Wrapper;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.framework.base.RefreshType;
import com.pellebex.redpacketrain.framework.utils.AppLog;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.account.view.AccountActivity;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.SpacesItemDecoration;
import com.talmevan.recyclerviewadapter.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerViewAdapter.OnLoadMoreListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    ExchangeRecordAdapter adapter;

    //数据源
    private List<ExchangeRecord> records;
    /**
     * The adapter is always given this whole accumulated list, never a single page.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * REFRESH replaces records and LOAD appends; this value also decides whether a failure rolls
     * page back.
     */
    private RefreshType refreshType;

    private CompositeDisposable disposables;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_records);
        ButterKnife.bind(this);

        records = new ArrayList<>();

        initTitle();
        initRecyclerView();

        refreshType = RefreshType.REFRESH;
        loadRecords();
    }

    private void loadRecords() {

        // Created on first use and reused for every later request.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        // The network call runs on the io scheduler and results come back on the main thread,
        // where the views are updated.
        disposables.add(
                ApiClient.getApiService()
                        .getUserExchangeRecord(page, pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleResult,
                                this::onLoadFailed,
                                this::placeholder)
        );
    }

    // Completion callback of the record request; nothing to do
    final void placeholder() {

    }

    /**
     * Error path of the request: it logs, stops the refresh spinner, shows a toast and rolls back
     * a load-more.
     */
    public void onLoadFailed(Throwable throwable) {
        AppLog.logError(throwable.getMessage());
        hideRefreshing();

        ToastUtil.showToast("数据请求异常！");
        revertLoadMore();
    }

    private void revertLoadMore() {
        // Only a load-more advanced page before its request, so only a load-more is stepped back;
        // a failed request for page 3 leaves page at 2.
        if (RefreshType.LOAD == refreshType) {
            page--;
            adapter.loadMoreFailed();
        }
    }

    void handleResult(Wrapper<List<ExchangeRecord>> wrapper) {
        AppLog.logInfo(wrapper.toString());
        switch (wrapper.getStatus()) {
            // Status -1 opens AccountActivity with request code 1. A RESULT_OK return reloads the
            // same page.
            case -1:
                startActivityForResult(new Intent(context, AccountActivity.class), 1);
                break;

            // Status 0 shows the server's message and status 1 carries data; any other value is
            // treated as a failure.
            case 0:
                ToastUtil.showToast(wrapper.getMsg());
                revertLoadMore();
                break;

            case 1:
                showRecords(wrapper.getData());
                break;

            default:
                revertLoadMore();
                break;
        }

        // Runs for every status, including -1, so the spinner stops whichever branch was taken.
        hideRefreshing();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // A page above 1 means the interrupted request was a load-more, so the reload
                    // appends; page 3 reloads as LOAD, page 1 as REFRESH.
                    refreshType = page > 1 ? RefreshType.LOAD : RefreshType.REFRESH;
                    loadRecords();
                    break;

                default:
                    break;
            }
        }
    }

    private void showRecords(List<ExchangeRecord> data) {
        // A null data field leaves the list and load-more state untouched.
        if (data != null) {
            if (RefreshType.REFRESH == refreshType) {
                records.clear();
            }

            records.addAll(data);
            adapter.setItems(records);
            adapter.loadMoreComplete();

            // Ends load-more when fewer records exist than the loaded pages could hold. Page 2
            // with 17 records gives 20 > 17, so there are no more pages; exactly 20 records leaves
            // load-more open.
            if (page * pageSize > records.size()) {
                adapter.loadMoreEnd();
            }

            // The empty view is installed only when no records have loaded at all.
            if (records.size() == 0) {
                adapter.setEmptyView(new ExchangeRecordEmptyView(this));
            }

        }
    }

    private void initRecyclerView() {
        adapter = new ExchangeRecordAdapter();

        recyclerView.addItemDecoration(new SpacesItemDecoration(30, 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        refreshLayout.setColorSchemeColors(Color.parseColor("#ff3355"));
        refreshLayout.setOnRefreshListener(this);

        adapter.setOnLoadMoreListener(this);
    }

    class ExchangeRecordAdapter extends BaseRecyclerViewAdapter<ExchangeRecord> {

        @Override
        protected Object getItemLayout() {
            return R.layout.item_exchange_record;
        }

        @Override
        protected void bindItem(ViewHolder holder, ExchangeRecord record, int position) {

            if (record != null) {
                // Total points is the amount times the unit points, e.g. 3 × 200 = 600, shown in
                // red through HTML.
                int total = record.getGoodsAmount() * record.getSalesPoint();

                holder.setText(R.id.tv_goodsDesc, record.getGoodsName());
                holder.setText(R.id.tv_orderTime, record.getOrderTime());
                holder.setText(R.id.tv_attrName, record.getAttrName());
                holder.setText(R.id.tv_numb, "x " + record.getGoodsAmount());
                holder.setText(R.id.tv_points, "" + record.getSalesPoint());
                holder.setText(R.id.tv_total_points,
                        Html.fromHtml("合计：<font color=\"#FF3355\">" + total + "积分</font>"));

                // The thumbnail is loaded only when a thumb value is present.
                if (record.getGoodsThumb() != null) {
                    ImageLoader.loadImage(context, record.getGoodsThumb(), (ImageView) holder.getView(R.id.thumb));
                }
            }
        }
    }

    private void initTitle() {

        title.setText("兑换记录");
    }

    @OnClick(R.id.back_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    private void hideRefreshing() {
        // Stops the spinner only if it is showing; the null check covers calls before the views
        // are bound.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        hideRefreshing();

        // Disposing cancels pending requests so no callback updates this activity's views after
        // destroy.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request, and revertLoadMore undoes this on failure.
        page++;
        refreshType = RefreshType.LOAD;
        loadRecords();
    }

    @Override
    public void onRefresh() {
        // Starts again at page 1; showRecords then clears the accumulated list before adding the
        // new page.
        page = 1;
        refreshType = RefreshType.REFRESH;
        loadRecords();
    }
}
