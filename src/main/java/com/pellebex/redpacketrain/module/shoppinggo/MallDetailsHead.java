/*
 * Header view for the mall details list: it inflates the header layout into itself, fills it from
 * one MallDetailsBean and forwards its clicks to a single OnHeadActionListener. setData turns the
 * shop pictures into banner URLs, writes the shop name and address, and shows the events in a
 * vertical list. The listener is read at click time, so it can be set before or after setData.
 * While none is set, clicks are ignored.
 */
package com.pellebex.redpacketrain.module.shoppinggo;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.shoppinggo.MallDetailsBean;
import com.pellebex.redpacketrain.bean.shoppinggo.ShopBean;
import com.pellebex.redpacketrain.bean.shoppinggo.ShopPicsBean;
import com.pellebex.redpacketrain.framework.ui.banner.BannersViewPager;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MallDetailsHead extends LinearLayout {

    @BindView(R.id.banners_vp)
    BannersViewPager bannersViewPager;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.go_tv)
    TextView goTv;
    @BindView(R.id.shop_tv)
    TextView shopTv;
    @BindView(R.id.activity_tv)
    TextView activityTv;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.mall_head_rv)
    RecyclerView mallHeadRv;

    /**
     * Used to inflate the layout and to build the event list's layout manager.
     */
    private Context context;

    public MallDetailsHead(Context context) {
        this(context, null);
    }

    public MallDetailsHead(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Passing this with attach set to true makes the header layout's views children of this
        // LinearLayout. ButterKnife.bind then looks them up there, so binding must follow
        // inflation.
        LayoutInflater.from(context).inflate(R.layout.head_mall, this, true);
        ButterKnife.bind(this);
    }

    public void setData(MallDetailsBean bean) {
        List<String> bannersList = new ArrayList<>();
        // getShopPics() must not be null. An empty list gives an empty banner list.
        for (ShopPicsBean shopPic : bean.getShopPics()) {
            bannersList.add(shopPic.getPicUrl());
        }
        bannersViewPager.setImagesUrl(bannersList);

        ShopBean shop = bean.getShop();
        addressTv.setText(shop.getAddress());
        nameTv.setText(shop.getName());

        // Uses ShopDetailsFragment's nested events adapter, laid out vertically by a
        // LinearLayoutManager.
        ShopDetailsFragment.ActivitiesAdapter2 activitiesAdapter = new ShopDetailsFragment.ActivitiesAdapter2();
        mallHeadRv.setAdapter(activitiesAdapter);
        mallHeadRv.setLayoutManager(new LinearLayoutManager(context));
        activitiesAdapter.setItems(bean.getEvents());

        // A tap on an event row is passed on with its adapter position, which MallDetailsFragment
        // uses as an index into getEvents().
        mallHeadRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                if (headListener != null) {
                    headListener.onActivityItemClick(adapter, view, position);
                }
            }
        });
    }


    /**
     * coupon_more_tv has no field in this class but is routed here as well.
     */
    @OnClick({R.id.go_tv, R.id.shop_tv, R.id.activity_tv,R.id.coupon_tv, R.id.more_tv, R.id.coupon_more_tv})
    public void onViewClicked(View view) {
        if (headListener != null) {
            headListener.onHeadClick(view);
        }
    }

    /**
     * Set by MallDetailsFragment in initView. May be null.
     */
    private OnHeadActionListener headListener;

    public void setOnHeadVIewListener(OnHeadActionListener listener) {
        this.headListener = listener;
    }

    public interface OnHeadActionListener {
        void onHeadClick(View view);

        void onActivityItemClick(RecyclerViewAdapter adapter, View view, int position);
    }
}
