/*
 * Shows one coupon passed in as a Parcelable argument and lets the user claim it. newInstance
 * stores the coupon under the "coupon" key, onCreate reads it back into the field, and
 * onCreateView fills the layout from it. The fragment must therefore be built through newInstance
 * before its view is created. The claim request is in the static receiveCoupon, which needs only a
 * fragment and a coupon sn, so MallCouponsFragment also calls it from its list rows.
 */
package com.pellebex.redpacketrain.module.shoppinggo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.shoppinggo.CouponBean;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseFragment;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;

/**
 * 优惠券详情
 */
public class CouponsDetailsFragment extends BaseFragment {
    private CouponBean coupon;

    public static CouponsDetailsFragment newInstance(CouponBean coupon) {
        Bundle args = new Bundle();
        CouponsDetailsFragment fragment = new CouponsDetailsFragment();
        args.putParcelable("coupon", coupon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one written in newInstance; a fragment created without arguments
        // gets null from getArguments() and fails here.
        coupon = getArguments().getParcelable("coupon");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupons_details, container, false);
        ((TextView) view.findViewById(R.id.title)).setText("优惠券详情");
        ((TextView) view.findViewById(R.id.name_tv)).setText(coupon.getName());
        // Category and shop may be null on the bean; when either is missing, its views keep
        // whatever the layout shows by default.
        if (coupon.getCategory() != null) {
            ((TextView) view.findViewById(R.id.type_tv)).setText(coupon.getCategory().getName());
        }
        if (coupon.getShop() != null) {
            ImageLoader.loadImage(context, coupon.getShop().getLogoUrl(), (ImageView) view.findViewById(R.id.image));
            ((TextView) view.findViewById(R.id.store_name_tv)).setText(coupon.getShop().getName());
        }
        ((TextView) view.findViewById(R.id.already_tv)).setText("已领" + coupon.getReceiveCount());
        view.findViewById(R.id.back_btn).setOnClickListener(v -> pop());
        view.findViewById(R.id.receive_btn).setOnClickListener(v -> receiveCoupon(this, coupon.getSn()));
        return view;
    }

    /** Claims the coupon for the signed-in user; it then shows in the gift centre. */
    static void receiveCoupon(BaseFragment fragment, String sn) {
        // The request is composed with the lifecycle transformer for the fragment passed in, not
        // for this class. Both onSuccess and onEmpty show the same success toast, so the user sees
        // one confirmation whichever of the two callbacks fires.
        ApiClient.getApiService().getCouponToUser(sn)
                .compose(ObservableTransformers.<String>lifecycleTransformer(fragment))
                .subscribe(new ApiObserver2<String>() {
                    @Override
                    public void onSuccess(@NonNull String msg) {
                        ToastUtil.showToast("领取成功!");
                    }

                    @Override
                    public void onEmpty() {
                        ToastUtil.showToast("领取成功!");
                    }
                });
    }
}
