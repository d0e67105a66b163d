/*
 * Builds the account tab: an avatar and nickname header, badge counts for each order state, and a
 * set of entries that open other screens. Each onResume redraws the header from
 * AppContext.currentUser. With a user present it also starts a request whose result reaches
 * showOrderCounts through OrderCountsConsumer; the signed-out path fills the badges from an empty
 * OrderCounts with no request. Most handled entries go through ensureSignedIn, which shows a
 * sign-in dialog instead of navigating when nobody is signed in. The pending request is disposed
 * in onDestroyView, so a late response is not delivered once the view is torn down.
 */
package com.pellebex.redpacketrain.module.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.OrderCounts;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.UrlHelper;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseFragment;
import com.pellebex.redpacketrain.framework.ui.RoundImageView;
import com.pellebex.redpacketrain.framework.utils.DialogUtils;
import com.pellebex.redpacketrain.module.myprofile.MyProfileActivity;
import com.pellebex.redpacketrain.module.orders.view.OrdersActivity;
import com.pellebex.redpacketrain.module.pointsmall.MyPointsActivity;
import com.pellebex.redpacketrain.module.setting.SettingsActivity;
import com.pellebex.redpacketrain.module.share.ShareActivity;
import com.pellebex.redpacketrain.module.user.UserActivity;
import com.pellebex.redpacketrain.module.user.account.view.AccountActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.disposables.Disposable;

public class MineFragment extends BaseFragment {
    /**
     * Read from the arguments in onCreate and reset after the dialog is shown, so this instance
     * shows the prompt at most once.
     */
    private boolean showSignInPrompt;

    /**
     * Stores the flag under the "flags" key, which onCreate reads back. Passing true makes the
     * first onCreateView show the re-sign-in dialog.
     */
    public static MineFragment newInstance(boolean showSignInPrompt) {
        Bundle args = new Bundle();
        args.putBoolean("flags", showSignInPrompt);
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was made through newInstance; otherwise getArguments() returns null
        // here.
        showSignInPrompt = getArguments().getBoolean("flags");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Fills the @BindView fields and click listeners through MineFragment_ViewBinding, and
        // keeps the returned Unbinder in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, rootView);
        if (showSignInPrompt) {
            DialogUtils.showResIdDialog(context, R.string.sign_in_prompt,
                    R.string.changed_pwd_sign_in_msg, R.string.sign_in,
                    SignInPromptListener.getInstance());
            // Reset so a later onCreateView on this same instance does not show the dialog a
            // second time.
            showSignInPrompt = false;
        }
        return rootView;
    }

    @OnClick({R.id.avatar, R.id.nick_name, R.id.binding_phone, R.id.payment, R.id.send, R.id.receive,
              R.id.appraisal, R.id.return_c, R.id.all_order, R.id.address, R.id.integral, R.id.coupon,
              R.id.favorite, R.id.store, R.id.wallet, R.id.present, R.id.share, R.id.messages,
              R.id.settings, R.id.recommend})
    public void onClick(View view) {
        // Ids listed in @OnClick with no case here (binding_phone, return_c, coupon, favorite,
        // store, messages) fall through and do nothing. The second argument to
        // startActivityWithFlags differs per entry. OrdersActivity gets 0 from all_order and 1 to
        // 4 from payment, send, receive and appraisal. UserActivity gets 1, 4, 5 and 7 from
        // address, wallet, present and recommend.
        switch (view.getId()) {
            case R.id.avatar:
            case R.id.nick_name:
                // Unlike the other entries, no dialog is shown: signed-out users go straight to
                // the account screen and signed-in users go to their profile.
                if (AppContext.currentUser == null) {
                    ActivityStack.startActivityWithFlags(AccountActivity.class, 0);
                } else {
                    ActivityStack.startActivity2(MyProfileActivity.class);
                }
                break;
            case R.id.all_order:
                if (ensureSignedIn()) {
                    ActivityStack.startActivityWithFlags(OrdersActivity.class, 0);
                }
                break;
            case R.id.address:
                if (ensureSignedIn()) {
                    ActivityStack.startActivityWithFlags(UserActivity.class, 1);
                }
                break;
            case R.id.payment:
                if (ensureSignedIn()) {
                    ActivityStack.startActivityWithFlags(OrdersActivity.class, 1);
                }
                break;
            case R.id.send:
                if (ensureSignedIn()) {
                    ActivityStack.startActivityWithFlags(OrdersActivity.class, 2);
                }
                break;
            case R.id.receive:
                if (ensureSignedIn()) {
                    ActivityStack.startActivityWithFlags(OrdersActivity.class, 3);
                }
                break;
            case R.id.appraisal:
                if (ensureSignedIn()) {
                    ActivityStack.startActivityWithFlags(OrdersActivity.class, 4);
                }
                break;
            case R.id.wallet:
                if (ensureSignedIn()) {
                    ActivityStack.startActivityWithFlags(UserActivity.class, 4);
                }
                break;
            case R.id.present:
                if (ensureSignedIn()) {
                    ActivityStack.startActivityWithFlags(UserActivity.class, 5);
                }
                break;
            case R.id.integral:
                if (ensureSignedIn()) {
                    ActivityStack.startActivity2(MyPointsActivity.class);
                }
                break;
            case R.id.recommend:
                if (ensureSignedIn()) {
                    ActivityStack.startActivityWithFlags(UserActivity.class, 7);
                }
                break;
            case R.id.settings:
                if (ensureSignedIn()) {
                    ActivityStack.startActivity2(SettingsActivity.class);
                }
                break;
            case R.id.share:
                if (ensureSignedIn()) {
                    ActivityStack.startActivity2(ShareActivity.class);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header reflects any change to AppContext.currentUser made
        // while another screen was on top.
        refreshHeader();
    }

    /**
     * Also called by OrderCountsConsumer after AppContext.clearUser(), in which case it takes the
     * signed-out branch and resets the badges.
     */
    final void refreshHeader() {
        if (AppContext.currentUser != null) {
            // 加载用户头像
            Glide.with(context)
                    .asBitmap()
                    .load(UrlHelper.toAbsoluteUrl(AppContext.currentUser.getAvatar()))
                    .apply(new RequestOptions().placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar))
                    .into(avatar);
            // 显示用户昵称
            nickName.setText(AppContext.currentUser.getNickName());
            // Only the signed-in branch calls the network, and the badges keep their previous
            // values until the response arrives.
            fetchOrderCounts();
        } else {
            // 显示匿名头像
            Glide.with(context)
                    .asBitmap()
                    .load("")
                    .apply(new RequestOptions().placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar))
                    .into(avatar);
            // 显示“登录/注册”
            nickName.setText(R.string.sign_in_up);
            // Goes through showOrderCounts with a fresh OrderCounts instead of a request, so the
            // badges take the bean's default counts with no network call.
            showOrderCounts(new OrderCounts());
        }
    }

    /**
     * Subscription for the latest order-count request, disposed in onDestroyView. It stays null
     * until the first signed-in refresh.
     */
    private Disposable countsDisposable;

    @BindView(R.id.avatar)
    RoundImageView avatar;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.payment_amount)
    TextView mPaymentAmount;
    @BindView(R.id.send_amount)
    TextView mSendAmount;
    @BindView(R.id.order_receive_amount)
    TextView mOrderReceiveAmount;
    @BindView(R.id.order_appraisal_amount)
    TextView mOrderAppraisalAmount;
    @BindView(R.id.order_return_amount)
    TextView mOrderReturnAmount;
    @BindView(R.id.msg_amount)
    TextView mMsgAmount;

    /**
     * Applies the ioScheduler transformer to getUserPlateformCounts. Values go to
     * OrderCountsConsumer, which acts on the wrapper status, and errors go to ErrorConsumer, which
     * drops them.
     */
    private void fetchOrderCounts() {
        countsDisposable = ApiClient.getApiService()
                .getUserPlateformCounts()
                .compose(ObservableTransformers.ioScheduler())
                .subscribe(OrderCountsConsumer.create(this), ErrorConsumer.getInstance());
    }

    @SuppressLint("SetTextI18n")
    void showOrderCounts(OrderCounts orderCounts) {
        // A null payload, for example a status-1 wrapper with no data, is treated like an empty
        // OrderCounts instead of throwing.
        if (orderCounts == null) {
            orderCounts = new OrderCounts();
        }

        // Each badge is shown only when its count is above zero; zero or a negative count hides it
        // with GONE. For example, getWaitPayCounts() of 3 shows "3", and 0 hides the badge.
        if (orderCounts.getWaitPayCounts() > 0) {
            mPaymentAmount.setVisibility(View.VISIBLE);
            mPaymentAmount.setText(orderCounts.getWaitPayCounts() + "");
        } else {
            mPaymentAmount.setVisibility(View.GONE);
        }

        if (orderCounts.getPayCounts() > 0) {
            mSendAmount.setVisibility(View.VISIBLE);
            mSendAmount.setText(orderCounts.getPayCounts() + "");
        } else {
            mSendAmount.setVisibility(View.GONE);
        }

        // The appraisal badge shows getReceiveCounts. The receive badge further down shows
        // getWaitReceiveCounts.
        if (orderCounts.getReceiveCounts() > 0) {
            mOrderAppraisalAmount.setVisibility(View.VISIBLE);
            // 待评价
            mOrderAppraisalAmount.setText(orderCounts.getReceiveCounts() + "");
        } else {
            mOrderAppraisalAmount.setVisibility(View.GONE);
        }

        // Exchange counts feed the return badge.
        if (orderCounts.getExchangeCounts() > 0) {
            mOrderReturnAmount.setVisibility(View.VISIBLE);
            mOrderReturnAmount.setText(orderCounts.getExchangeCounts() + "");
        } else {
            mOrderReturnAmount.setVisibility(View.GONE);
        }

        if (orderCounts.getWaitReceiveCounts() > 0) {
            mOrderReceiveAmount.setVisibility(View.VISIBLE);
            mOrderReceiveAmount.setText(orderCounts.getWaitReceiveCounts() + "");
        } else {
            mOrderReceiveAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when a user is present. Otherwise it shows the not-signed-in dialog, whose
     * button opens the account screen through SignInRequiredListener, and returns false so the
     * caller skips navigation.
     */
    private boolean ensureSignedIn() {
        boolean result = true;
        if (AppContext.currentUser == null) {
            DialogUtils.showResIdDialog(context, R.string.sign_in_prompt, R.string.not_signed_in_msg,
                    R.string.sign_in, SignInRequiredListener.getInstance());
            result = false;
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is null if no signed-in refresh ever ran. Disposing stops OrderCountsConsumer
        // from calling showOrderCounts or refreshHeader after the view is gone.
        if (countsDisposable != null) {
            countsDisposable.dispose();
        }
    }
}
