/*
 * Lists one shop's events as a paged list and opens the detail screen for a tapped event. The shop
 * id travels in the "shopId" argument and is read in onCreate. BaseRvFragment builds the list from
 * createAdapter and createLayoutManager and loads each page from createDataObservable. Rows are
 * bound by the same adapter class that ShopDetailsFragment defines.
 */
package com.pellebex.redpacketrain.module.shoppinggo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.shoppinggo.EventsBean;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseRvFragment;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import java.util.List;

import io.reactivex.Observable;

/**
 * 商户活动列表
 */
public class MallActivitiesFragment extends BaseRvFragment<ShopDetailsFragment.ActivitiesAdapter2, EventsBean> {
    private int shopId;

    public static MallActivitiesFragment newInstance(int shopId) {
        Bundle args = new Bundle();
        MallActivitiesFragment fragment = new MallActivitiesFragment();
        args.putInt("shopId", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = getArguments().getInt("shopId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.title)).setText("活动");
        view.findViewById(R.id.back_btn).setOnClickListener(v -> pop());
    }

    @Override
    protected ShopDetailsFragment.ActivitiesAdapter2 createAdapter() {
        return new ShopDetailsFragment.ActivitiesAdapter2();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected Observable<List<EventsBean>> createDataObservable() {
        // pageNum is the base class's page counter and is read each time a page is requested. The
        // shop id is passed second and the page size is fixed at 10.
        return ApiClient.getApiService().getEvents(0, shopId, pageNum, 10)
                .compose(ObservableTransformers.lifecycleTransformer(this));
    }

    @Override
    protected void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
        // The tapped EventsBean is handed over as is; the detail screen shows its fields and then
        // fetches the description itself.
        start(MallActivitiesDetailsFragment.newInstance(dataList.get(position)));
    }
}
