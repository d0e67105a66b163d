/*
 * Shows one shop's details. It reads a shop ID and a title from its arguments, loads the shop's
 * details from the API, and fills the header, a banner carousel and two lists: coupons and events.
 * Each list starts collapsed to at most two rows, and tapping its see-all area switches between
 * those rows and the full list from the last response. Clicks other than back are ignored until a
 * response has arrived, because they read the stored details. Tapping a coupon opens its detail
 * page, its receive button claims it through the API, and tapping an event opens the event's
 * detail page.
 */
package com.pellebex.redpacketrain.module.shoppinggo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.BaseStringLocation;
import com.pellebex.redpacketrain.bean.shoppinggo.CouponBean;
import com.pellebex.redpacketrain.bean.shoppinggo.EventsBean;
import com.pellebex.redpacketrain.bean.shoppinggo.MallDetailsBean;
import com.pellebex.redpacketrain.bean.shoppinggo.ShopBean;
import com.pellebex.redpacketrain.bean.shoppinggo.ShopPicsBean;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseFragment;
import com.pellebex.redpacketrain.framework.ui.RoundImageView;
import com.pellebex.redpacketrain.framework.ui.banner.BannersViewPager;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.PhoneUtils;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.share.ShareActivity;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsFragment extends BaseFragment {
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.ll)
    LinearLayout linearLayout;
    @BindView(R.id.btn_operate)
    TextView btnOperate;
    @BindView(R.id.banners_vp)
    BannersViewPager bannersViewPager;
    @BindView(R.id.logo_iv)
    RoundImageView logoIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.location_address_tv)
    TextView locationAddressTv;
    @BindView(R.id.coupon_rv)
    RecyclerView couponRv;
    @BindView(R.id.activities_rv)
    RecyclerView activitiesRv;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.phone)
    ImageButton phone;
    @BindView(R.id.coupon_see_all_tv)
    TextView couponSeeAllTv;
    @BindView(R.id.activities_see_all_tv)
    TextView activitiesSeeAllTv;

    private String title;
    private int shopId;
    private ActivitiesAdapter2 activitiesAdapter;
    private CouponAdapter couponAdapter;
    /**
     * Last loaded response. It stays null until loadStoreDetail succeeds, and onViewClicked checks
     * for that before using it.
     */
    private MallDetailsBean mallDetails;
    /**
     * Collapsed lists holding at most the first two non-null items. bindSeeAllSection refills them
     * and toggleSeeAll hands them back to the adapters when collapsing; the full lists stay inside
     * mallDetails.
     */
    List<CouponBean> coupons = new ArrayList<>();
    List<EventsBean> events = new ArrayList<>();

    /**
     * The keys used here are the ones onCreate reads back, so the fragment needs arguments set
     * this way or getArguments() in onCreate returns null.
     */
    public static ShopDetailsFragment newInstance(int shopId, String title) {
        Bundle args = new Bundle();
        ShopDetailsFragment fragment = new ShopDetailsFragment();
        args.putInt("shopId", shopId);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = getArguments().getInt("shopId");
        title = getArguments().getString("title");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before initViews, which uses the bound fields; the unbinder is kept in
        // the inherited field.
        View inflate = inflater.inflate(R.layout.fragment_shop_details, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        initViews();
        return inflate;
    }

    /**
     * The detail request is made here rather than in onCreateView; BaseFragment decides when this
     * callback runs.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        loadStoreDetail();
    }

    private void initViews() {
        titleTv.setText(title);

        // Vertical scrolling is turned off for both lists, so neither scrolls its own rows.
        couponRv.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The adapter references are kept in fields because the click listeners and showDetails
        // reach the rows through them.
        couponRv.setAdapter(couponAdapter = new CouponAdapter());

        activitiesRv.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        activitiesRv.setAdapter(activitiesAdapter = new ActivitiesAdapter2());

        couponRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View v, int position) {

                // Opening coupon details is skipped while ShareActivity reports sharing. Otherwise
                // the coupon first gets the loaded shop attached, so the detail page receives both
                // together.
                if (!ShareActivity.isSharing()) {

                    couponAdapter.getItems().get(position).setShop(mallDetails.getShop());
                    start(CouponsDetailsFragment.newInstance(couponAdapter.getItems().get(position)));
                }

            }

            @Override
            public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
                // Fires for the receive button registered in CouponAdapter.bindItem. The coupon's
                // sn identifies it to the API, and an empty reply and a non-empty reply show the
                // same success toast.
                ApiClient.getApiService().getCouponToUser(couponAdapter.getItems().get(position).getSn())
                        .compose(ObservableTransformers.<String>lifecycleTransformer(ShopDetailsFragment.this))
                        .subscribe(new ApiObserver2<String>() {
                            @Override
                            public void onEmpty() {
                                ToastUtil.showToast("领取成功!");
                            }

                            @Override
                            public void onSuccess(@NonNull String string) {
                                ToastUtil.showToast("领取成功!");
                            }
                        });
            }
        });

        activitiesRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {

                start(MallActivitiesDetailsFragment.newInstance(activitiesAdapter.getItems().get(position)));
            }
        });

    }

    private void loadStoreDetail() {
        // Only success is overridden here, so every other outcome takes ApiObserver2's own
        // handling. The request is composed with this fragment's lifecycle transformer.
        ApiClient.getApiService().getStoreDetail(shopId)
                .compose(ObservableTransformers.<MallDetailsBean>lifecycleTransformer(this))
                .subscribe(new ApiObserver2<MallDetailsBean>() {
                    @Override
                    public void onSuccess(@NonNull MallDetailsBean response) {
                        showDetails(response);
                    }
                });
    }

    public void showDetails(MallDetailsBean response) {
        // Stored first so the click handlers can use it as soon as this returns.
        mallDetails = response;
        ShopBean shop = response.getShop();
        ImageLoader.loadImage(context, shop.getLogoUrl(), logoIv);
        nameTv.setText(shop.getName());
        // The store name view is left unchanged when the shop has no store.
        if (shop.getStore() != null) {
            storeNameTv.setText(shop.getStore().getName());
        }
        locationAddressTv.setText(shop.getAddress());
        // The shop must be set before setItems below, because CouponAdapter.bindItem reads its
        // logo for every row.
        couponAdapter.setShop2(response.getShop());

        // Banner URLs keep the order of shopPics.
        List<String> banners = new ArrayList<>();
        for (ShopPicsBean shopPicsBean : response.getShopPics()) {
            banners.add(shopPicsBean.getPicUrl());
        }

        bannersViewPager.setImagesUrl(banners);

        // Each section is reset to collapsed. For example, five coupons give two rows with the
        // label unchanged, one coupon gives one row with the no-more text and no arrow, and none
        // gives the empty text.
        bindSeeAllSection(couponSeeAllTv, coupons, response.getCoupon(), "暂时没有优惠券...");
        bindSeeAllSection(activitiesSeeAllTv, events, response.getEvents(), "暂时没有活动...");

        couponAdapter.setItems(coupons);
        activitiesAdapter.setItems(events);
    }

    // Fills the collapsed list with at most the first two items and sets the label for empty or short lists.
    private <T> void bindSeeAllSection(TextView couponSeeAllTv, @NonNull @Size(max = 2) List<T> couponOrActivities, List<T> coupons, String emptyTitle) {
        // Clearing first stops a reload from adding to the rows of an earlier response.
        couponOrActivities.clear();

        if (coupons == null || coupons.size() == 0) {
            couponSeeAllTv.setText(emptyTitle);
            couponSeeAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (coupons.size() <= 2) {
            couponSeeAllTv.setText("没有更多了...");
            couponSeeAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Null entries among the first two are skipped, so the collapsed list can hold fewer than
        // two items even when the full list is longer.
        for (int i = 0; i < 2; i++) {
            if (coupons == null || coupons.size() <= i) break;
            T coupon = coupons.get(i);
            if (coupon != null) couponOrActivities.add(coupon);
        }
    }

    @OnClick({R.id.back_btn, R.id.location_address_tv, R.id.coupon_see_all_fl,
            R.id.activities_see_all_fl, R.id.phone})
    public void onViewClicked(View v) {
        // Until details are loaded only back works, since every other case reads mallDetails.
        if (mallDetails == null && v.getId() != R.id.back_btn) return;
        switch (v.getId()) {

            case R.id.location_address_tv:
                ShopBean shop = mallDetails.getShop();
                // Navigation gets the shop's address and name with its longitude and latitude, in
                // that order.
                ActivityStack.startNavigationActivity(new BaseStringLocation(
                        shop.getAddress(), shop.getName(), shop.getLng(), shop.getLat()));
                break;
            case R.id.back_btn:
                pop();
                break;
            case R.id.phone:
                // A null or empty phone number shows a toast instead of dialing.
                if (TextUtils.isEmpty(mallDetails.getShop().getTel())) {
                    ToastUtil.showToast("暂无联系电话");
                } else {
                    PhoneUtils.callPhone(activity, mallDetails.getShop().getTel());
                }
                break;
            case R.id.coupon_see_all_fl:
                toggleSeeAll(couponAdapter, couponSeeAllTv, coupons, mallDetails.getCoupon());
                break;
            case R.id.activities_see_all_fl:
                toggleSeeAll(activitiesAdapter, activitiesSeeAllTv, events, mallDetails.getEvents());
                break;
            default:
                break;
        }
    }

    // Switches the adapter between the collapsed two-item list and the full list.
    private <T> void toggleSeeAll(BaseRecyclerViewAdapter<T> arrowView, TextView couponSeeAllTv, @Size(max = 2) List<T> coupons, List<T> allCoupons) {
        // Traced with five coupons: the collapsed view shows two, so a click takes the second
        // branch and shows all five with the collapse label and an up arrow. The next click sees 5
        // > 2 and restores the two rows with the see-all label and a down arrow. With two or fewer
        // in total, neither branch runs.
        if (arrowView.getItems().size() > 2) {
            couponSeeAllTv.setText("查看全部");
            couponSeeAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.tab_btn_arrow_pop_down, 0);
            arrowView.setItems(coupons);
        } else if (allCoupons != null && allCoupons.size() > 2 && arrowView.getItems().size() == 2) {
            arrowView.setItems(allCoupons);
            couponSeeAllTv.setText("收起");
            couponSeeAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.tab_btn_arrow_pop_top, 0);
        }
    }

    private static class CouponAdapter extends BaseRecyclerViewAdapter<CouponBean> {

        /**
         * Shared by every row, so it must be set through setShop2 before any row binds.
         */
        private ShopBean shop;

        public void setShop2(ShopBean shop2) {
            this.shop = shop2;
        }

        @Override
        protected Object getItemLayout() {
            return R.layout.item_coupon;
        }

        @Override
        protected void bindItem(ViewHolder holder, CouponBean data, int position) {
            // Every coupon row shows the shop's logo rather than an image of its own.
            ImageLoader.loadImage(context, shop.getLogoUrl(), (ImageView) holder.getView(R.id.image));
            holder.setText(R.id.name_tv, data.getName());
            // The received count is appended to a fixed prefix; for example, a count of 12 gives
            // 已领12.
            holder.setText(R.id.already_tv, "已领" + data.getReceiveCount());
            // Registers the receive button for child clicks, which reach the fragment's
            // onItemChildClick.
            holder.addOnClickListener(R.id.receive_ib);
        }
    }

    static class ActivitiesAdapter2 extends BaseRecyclerViewAdapter<EventsBean> {

        @Override
        protected Object getItemLayout() {

            return R.layout.item_shop_activities;
        }

        @Override
        protected void bindItem(ViewHolder holder, EventsBean data, int position) {
            ImageLoader.loadImage(context, data.getEventLogo(), (ImageView) holder.getView(R.id.image));
            holder.setText(R.id.name_tv, data.getEventName());
            // Start and end times are joined with a hyphen after a fixed prefix, and the status
            // icon is always hidden.
            holder.setText(R.id.date_tv, "活动时间:" + data.getStartTime() + "-" + data.getEndTime());
            holder.setVisible(R.id.status_iv, false);
        }
    }
}
