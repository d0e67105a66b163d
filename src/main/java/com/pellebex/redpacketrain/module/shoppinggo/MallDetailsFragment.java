/*
 * Shows one mall's details as a header view (banners, name, address, navigation and shortcut
 * links, event list) above a paged two-column grid of that mall's coupons. The shop id comes from
 * the fragment arguments and is used for the detail request, for each coupon page and for every
 * linked screen. The detail response is kept in shopDetail so that later header clicks can reach
 * the shop location and the event list. The coupon pages themselves come from the base list
 * fragment through createDataObservable. Tapping a coupon opens its details, and tapping its claim
 * button asks the server to give the coupon to the user.
 */
package com.pellebex.redpacketrain.module.shoppinggo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.BaseStringLocation;
import com.pellebex.redpacketrain.bean.shoppinggo.CouponBean;
import com.pellebex.redpacketrain.bean.shoppinggo.EventsBean;
import com.pellebex.redpacketrain.bean.shoppinggo.MallDetailsBean;
import com.pellebex.redpacketrain.bean.shoppinggo.ShopBean;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseRvFragment;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.search.ShoppingGoSearchFragment;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import io.reactivex.Observable;

import java.util.List;

public class MallDetailsFragment extends BaseRvFragment<MallDetailsCouponAdapter, CouponBean> implements MallDetailsHead
        .OnHeadActionListener {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.opt_btn)
    ImageButton optBtn;

    /**
     * Read from the "shopId" argument in onCreate, so the fragment must be built with newInstance
     * or be given that argument some other way.
     */
    private int shopId;
    private MallDetailsHead headView;
    /**
     * Null until the detail request succeeds. onHeadClick checks it, so the navigation link does
     * nothing before then.
     */
    private MallDetailsBean shopDetail;


    @Override
    protected MallDetailsCouponAdapter createAdapter() {
        // Goes through the protected createCouponAdapter, so a subclass can supply another coupon
        // adapter by overriding that one method.
        return createCouponAdapter();
    }

    public static MallDetailsFragment newInstance(int shopId) {
        Bundle args = new Bundle();
        MallDetailsFragment fragment = new MallDetailsFragment();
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
        return R.layout.fragment_mall_details;
    }

    @Override
    protected void initView() {
        super.initView();
        // The header is created and attached before loadDetail runs because the success callback
        // writes straight into headView.
        headView = new MallDetailsHead(context);
        ((MallDetailsCouponAdapter) adapter).addHeaderView(headView);
        optBtn.setImageResource(R.mipmap.nav_icon_search);
        title.setText("商场详情");
        // The fragment handles header clicks itself, in onHeadClick and onActivityItemClick.
        headView.setOnHeadVIewListener(this);
        loadDetail();
    }

    private void loadDetail() {
        // The lifecycle transformer ties the request to this fragment. Only onSuccess is
        // overridden: it stores the detail for later clicks and fills the header.
        ApiClient.getApiService().getStoreDetail(shopId)
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .subscribe(new ApiObserver2<MallDetailsBean>() {
                    @Override
                    public void onSuccess(@NonNull MallDetailsBean mallDetailsBean) {
                        shopDetail = mallDetailsBean;
                        headView.setData(mallDetailsBean);
                    }
                });
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(context, 2);
    }

    @Override
    protected Observable<List<CouponBean>> createDataObservable() {
        // Asks for page pageNum of this shop's coupons with a page size of 10.
        return ApiClient.getApiService().getCouponsByShopId(shopId, pageNum, 10)
                .compose(ObservableTransformers.lifecycleTransformer(this));
    }

    protected MallDetailsCouponAdapter createCouponAdapter() {
        return new MallDetailsCouponAdapter();
    }

    @Override
    protected void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
        // Opens the details screen for the coupon at this position in dataList.
        start(CouponsDetailsFragment.newInstance((CouponBean) dataList.get(position)));
    }

    @Override
    public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
        // Claims the coupon by its sn. A result value and an empty result show the same success
        // toast. The value is cast to String and passed to onReceived, which does not use it.
        ApiClient.getApiService().getCouponToUser(((CouponBean) dataList.get(position)).getSn())
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .subscribe(new ApiObserver2() {
                    @Override
                    public void onSuccess(@NonNull Object o) {
                        onReceived((String) o);
                    }

                    public void onReceived(@NonNull String msg) {
                        ToastUtil.showToast("领取成功!");
                    }

                    @Override
                    public void onEmpty() {
                        ToastUtil.showToast("领取成功!");
                    }
                });
    }

    /**
     * back_btn pops this fragment. opt_btn, given the search icon in initView, opens the search
     * screen.
     */
    @OnClick({R.id.back_btn, R.id.opt_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                pop();
                break;
            case R.id.opt_btn:
                start(new ShoppingGoSearchFragment());
                break;
        }
    }

    @Override
    public void onHeadClick(View view) {
        // shopDetail is still null if the detail request has not completed, and shop is then null
        // too.
        ShopBean shop = shopDetail != null ? shopDetail.getShop() : null;
        switch (view.getId()) {
            case R.id.go_tv:
                // Only the navigation case needs the shop. The other cases need only shopId, so
                // they work before the details arrive.
                if (shop == null) {
                    break;
                }
                // Builds the navigation target from the shop's address, name, longitude and
                // latitude, in that order.
                ActivityStack.startNavigationActivity(new BaseStringLocation(shop.getAddress(), shop.getName(),
                        shop.getLng(), shop.getLat()));
                break;
            case R.id.shop_tv:
                start(MallShopFragment.newInstance(shopId));
                break;
            case R.id.activity_tv:
                start(MallActivitiesFragment.newInstance(shopId));
                break;
            // Both coupon links open the same list of this mall's coupons.
            case R.id.coupon_tv:
            case R.id.coupon_more_tv:
                start(MallCouponsFragment.newInstance(shopId));
                break;
            // more_tv opens the same activities list as activity_tv.
            case R.id.more_tv:
                start(MallActivitiesFragment.newInstance(shopId));
                break;
        }
    }

    @Override
    public void onActivityItemClick(RecyclerViewAdapter adapter, View view, int position) {
        // position is used as an index into the event list of the stored detail, the same list
        // that MallDetailsHead.setData gave to the header's event adapter.
        start(MallActivitiesDetailsFragment.newInstance((EventsBean) shopDetail.getEvents().get(position)));
    }
}
