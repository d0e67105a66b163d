/*
 * Lists one shop's coupons ten per page and offers two actions on each row. A row tap opens
 * CouponsDetailsFragment for that coupon, and a child click claims it in place through
 * CouponsDetailsFragment.receiveCoupon. The shop id is passed in the "shopId" argument and read in
 * onCreate. BaseRvFragment drives paging through createDataObservable and holds the loaded coupons
 * in dataList, which both click handlers index by position.
 */
package com.pellebex.redpacketrain.module.shoppinggo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.shoppinggo.CouponBean;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseRvFragment;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import java.util.List;

import io.reactivex.Observable;

/**
 * 商户优惠券列表
 */
public class MallCouponsFragment extends BaseRvFragment<MallDetailsCouponAdapter, CouponBean> {
    private int shopId;

    public static MallCouponsFragment newInstance(int shopId) {
        Bundle args = new Bundle();
        MallCouponsFragment fragment = new MallCouponsFragment();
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
        ((TextView) view.findViewById(R.id.title)).setText("优惠券");
        view.findViewById(R.id.back_btn).setOnClickListener(v -> pop());
    }

    @Override
    protected MallDetailsCouponAdapter createAdapter() {
        return new MallDetailsCouponAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected Observable<List<CouponBean>> createDataObservable() {
        // Unlike the events request, this call takes only the shop id, the base class's current
        // pageNum and the page size of 10.
        return ApiClient.getApiService().getCouponsByShopId(shopId, pageNum, 10)
                .compose(ObservableTransformers.lifecycleTransformer(this));
    }

    @Override
    protected void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
        start(CouponsDetailsFragment.newInstance(dataList.get(position)));
    }

    @Override
    public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
        // Claims the coupon without leaving the list. The request is bound to this fragment, and
        // the coupon's sn from the loaded data is the only value sent.
        CouponsDetailsFragment.receiveCoupon(this, dataList.get(position).getSn());
    }
}
