/*
 * Base fragment for a paged list in a swipe-to-refresh RecyclerView, typed by its adapter,
 * presenter and item types. onCreate reads the tabId argument and resets paging. onCreateView
 * inflates and binds the layout, wires the adapter, creates the presenter and starts the first
 * load. Pull-to-refresh resets page to 1 and load-more raises it; each sets refreshType before
 * calling the subclass's loadData.
 */
package com.pellebex.redpacketrain.module.info.base.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.base.RefreshType;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListFragment<T extends BaseRecyclerViewAdapter, P extends BasePresenter, M> extends BaseMVPFragment implements
        SwipeRefreshLayout.OnRefreshListener, RecyclerViewAdapter.OnLoadMoreListener {

    protected T adapter;
    //分页使用
    protected List<M> items;
    protected int page;
    protected int pageSize;
    //view
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    //presenter
    protected P presenter;
    //参数
    protected int tabId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments Bundle must be set before creation, or this line throws; a missing tabId
        // key reads as 0.
        tabId = bundle.getInt("tabId");
        page = 1;//从第一页开始
        pageSize = 30;//请求30条数据
        items = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is the SwipeRefreshLayout itself, so this cast holds only while
        // fragment_order's root view is one.
        refreshLayout = (SwipeRefreshLayout) LayoutInflater.from(context).inflate(R.layout.fragment_order, container, false);
        // Binding must come before initViews uses recyclerView, and createPresenter before
        // onRefresh, so loadData can use presenter.
        ButterKnife.bind(this, refreshLayout);
        //初始化视图
        initViews();
        //初始化presenter
        presenter = createPresenter();
        //初始化数据
        onRefresh();
        return refreshLayout;
    }

    private void initViews() {
        refreshLayout.setColorSchemeColors(Color.parseColor("#ff3355"));
        refreshLayout.setOnRefreshListener(this);

        adapter = createAdapter();
        recyclerView.setHasFixedSize(true);//RecyclerView尺寸固定
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Makes this fragment the adapter's OnLoadMoreListener, so onLoadMore runs when the next page is
        // needed.
        adapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
        // Item clicks are detected by a touch listener on the RecyclerView and routed to this
        // fragment's own methods, so subclasses override onItemClick and onItemChildClick instead
        // of touching the adapter.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                ListFragment.this.onItemClick(position);
            }

            @Override
            public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
                ListFragment.this.onItemChildClick(adapter, view, position);
            }
        });
    }

    public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {

    }

    protected abstract void onItemClick(int position);

    @Override
    public void onRefresh() {
        // refreshType is set before loadData so the code handling the response can tell a refresh
        // from a load-more.
        refreshType = RefreshType.REFRESH;
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        refreshType = RefreshType.LOAD;
        // page is raised before loadData runs, so starting from 1 the first load-more requests
        // page 2; only onRefresh sets it back to 1.
        page++;
        loadData();
    }

    protected abstract void loadData();

    protected abstract P createPresenter();

    protected abstract T createAdapter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        onRefresh();
    }
}
