/*
 * Shows records fetched from the transactionRecord API in a pull-to-refresh list. onCreate binds
 * the views, reads a type flag and starts the request, and a successful response is stored in
 * records. When the request completes, setupViews sets the title from type and builds a fresh
 * adapter and click listener from those records. Each pull to refresh repeats the request and the
 * rebuild, and tapping a row opens a details screen with that record's order id and point price.
 */
package com.pellebex.redpacketrain.module.orders.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.BuyIntegralRecord;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.api.Wrapper;
import com.pellebex.redpacketrain.module.orders.RecordDetailsActivity;
import com.pellebex.redpacketrain.module.orders.adapter.IntergralRecordAdapter;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import java.util.List;

/**
 *  积分记录列表（购买记录 / 交易记录）
 */
public class IntergralRecordActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;

    private int type;//0:购买记录，其他：交易记录
    /**
     * This is replaced only when a response has status 1. Otherwise it keeps its previous value,
     * which is null before the first success.
     */
    private List<BuyIntegralRecord> records;
    private IntergralRecordAdapter adapter;
    /**
     * The listener is kept so that setupViews can remove the previous one before adding a new one.
     */
    private RecyclerView.OnItemTouchListener itemTouchListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_records);
        ButterKnife.bind(this);
        // The "flags" extra only selects the title. A missing extra counts as 0, which gives the
        // purchase-record title.
        type = getIntent().getIntExtra("flags", 0);
        loadRecords();
    }

    private void loadRecords() {
        // The same request is made for both values of type; only the title differs.
        ApiClient.getApiService().transactionRecord().compose(ObservableTransformers.ioScheduler()).subscribe(new ApiObserver2<Wrapper<List<BuyIntegralRecord>>>(){
            @Override
            public void onSuccess(@NonNull Wrapper<List<BuyIntegralRecord>> result) {
                // A status other than 1 is ignored, so when setupViews runs the list shows the
                // earlier records, or none.
                if (result.getStatus() == 1){
                    records = result.getData();
                }
            }

            @Override
            public void onComplete() {
                // Views are built here rather than in onSuccess, so they are set up once per
                // request and only after the result has been stored.
                setupViews();
            }
        });

    }

    private void setupViews() {
        if (type == 0){
            title.setText("购买记录");
        }else{
            title.setText("交易记录");
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.parseColor("#ff3355"));
        // This stops the spinner started by a pull to refresh, because every load ends in
        // setupViews.
        refreshLayout.setRefreshing(false);
        // A new adapter is created on each load, replacing the old one and its items.
        adapter = new IntergralRecordAdapter();
        // The layout is inflated with no parent, so the layout params of its root are not applied.
        adapter.setEmptyView(LayoutInflater.from(AppContext.appContext).inflate(R.layout.search_empty_layout, null));
        adapter.setItems(records);
        recyclerView.setLayoutManager(new LinearLayoutManager(AppContext.appContext));
        recyclerView.setAdapter(adapter);
        // Without this removal each refresh would add another listener, and a single tap would
        // open the details screen once for every load so far.
        if (itemTouchListener != null) {
            recyclerView.removeOnItemTouchListener(itemTouchListener);
        }
        itemTouchListener = new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View itemView, int position) {
                // position indexes records, the same list that was handed to the adapter, so rows
                // and records line up.
                BuyIntegralRecord record = records.get(position);
                ActivityStack.startActivityWithArgs(RecordDetailsActivity.class,record.getOrderId(),record.getPointPrice());
            }
        };
        recyclerView.addOnItemTouchListener(itemTouchListener);
    }

    @Override
    public void onRefresh() {
        // This reloads from the network; setupViews then rebuilds the list and stops the spinner.
        loadRecords();
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
