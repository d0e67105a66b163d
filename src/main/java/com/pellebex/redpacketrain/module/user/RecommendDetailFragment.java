/*
 * Shows the detail of one recommended coupon and lets the user claim it or open navigation to its
 * shop. newInstance puts a prize config id in the arguments, onCreate reads it back, and
 * onCreateView binds the views, sets fixed labels and asks a CouponDetailPresenter to load the
 * detail when the id is non-zero. The presenter answers through showCouponDetail, which fills the
 * views and keeps the coupon sn and shop in fields. The claim button and the address and guide
 * clicks read those fields, so they do nothing until a detail has arrived; onDestroyView releases
 * the bindings.
 */
package com.pellebex.redpacketrain.module.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.BaseStringLocation;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.present.bean.NewPresent;
import com.pellebex.redpacketrain.module.user.present.impl.ICouponDetailView;
import com.pellebex.redpacketrain.module.user.present.presenter.CouponDetailPresenter;

public class RecommendDetailFragment extends BaseMVPFragment implements ICouponDetailView {

    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView; onDestroyView unbinds it,
     * which nulls every bound view field below.
     */
    Unbinder unbinder;

    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.range)
    TextView range;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.icon_guide)
    LinearLayout iconGuide;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.description)
    TextView description;


    /**
     * The id travels in the argument bundle under "prizeConfigId" so it is still there if the
     * system recreates the fragment; onCreate reads it back under the same key.
     */
    public static RecommendDetailFragment newInstance(int prizeConfigId) {
        RecommendDetailFragment fragment = new RecommendDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("prizeConfigId", prizeConfigId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Zero stands for no id, and onCreateView then skips the detail request.
     */
    private int prizeConfigId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the fragment to have been built through newInstance, since getArguments is read
        // directly; a bundle without the key yields 0.
        prizeConfigId = getArguments().getInt("prizeConfigId");
    }

    private CouponDetailPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_recommend_coupons_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        initTexts();
        // Created after binding because the presenter's callback, showCouponDetail, writes into
        // the bound views.
        presenter = new CouponDetailPresenter(this);
        // A zero id, which is also getInt's default, leaves the screen showing only the fixed
        // title and button text.
        if (prizeConfigId != 0) {
            presenter.loadCouponDetail(prizeConfigId);
        }
        return view;
    }

    private void initTexts() {
        title.setText("推荐卷包");
        confirm.setText("立即领取");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler serves four views; the binding class forwards each click here and the switch
     * picks the action by view id.
     */
    @OnClick({R.id.confirm, R.id.back_btn, R.id.address_tv, R.id.icon_guide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                claimCoupon();
                break;
            case R.id.back_btn:
                pop();
                break;
            case R.id.address_tv:
            case R.id.icon_guide:
                // shop is set only in showCouponDetail, so a tap before the detail has loaded is
                // ignored.
                if (shop == null) {
                    break;
                }
                // The location is built from the shop's address, name, longitude and latitude in
                // that order.
                ActivityStack.startNavigationActivity(new BaseStringLocation(shop.getAddress(),
                        shop.getName(),
                        shop.getLng(),
                        shop.getLat()));
                break;
        }
    }


    /**
     * Claims the coupon named by couponSn, which stays null until a detail has loaded, so an early
     * tap returns at once. The request is tied to the fragment's lifecycle, and both a returned
     * value and an empty response end in the same success toast.
     */
    private void claimCoupon() {
        if (couponSn == null) {
            return;
        }
        ApiClient.getApiService()
                .getCouponToUser(couponSn)
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .subscribe(new ApiObserver2() {
                    @Override
                    public void onSuccess(@NonNull Object o) {
                        // The result is cast to String but only triggers the toast; its content is
                        // not shown.
                        onCouponReceived((String) o);
                    }

                    public void onCouponReceived(@NonNull String s) {
                        ToastUtil.showToast("领取成功!");
                    }

                    @Override
                    public void onEmpty() {
                        ToastUtil.showToast("领取成功!");
                    }
                });
    }

    /**
     * Taken from the loaded detail; while it is null, claimCoupon does nothing.
     */
    private String couponSn;

    private NewPresent.ShopBean shop;
    private NewPresent.CategoryBean category;

    @Override
    public void showCouponDetail(NewPresent present) {
        // A null detail leaves all fields and views as they were. The fields are stored before the
        // views are filled so clicks can use them as soon as the data is on screen.
        if (present != null) {
            couponSn = present.getSn();
            shop = present.getShop();
            category = present.getCategory();
            ImageLoader.loadImage(context,
                    shop.getLogoUrl(),
                    topImage);
            range.setText(shop.getName());
            addressTv.setText(shop.getAddress());
            description.setText(present.getDescp());
            name.setText(present.getName());
            // The end time is appended to a fixed label, exactly as the detail returns it.
            time.setText("使用期限: " + present.getEndTime());
        }
    }

}
