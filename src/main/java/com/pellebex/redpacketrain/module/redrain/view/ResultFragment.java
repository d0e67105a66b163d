/*
 * Shows the outcome of one lottery draw and lets the user jump to where the prize lands or share
 * the result. onCreate reads the arguments set by newInstance and starts an asynchronous request
 * for share text and logo. onCreateView binds the views and fills them from the Lottery and the
 * picked flag. The share dialog uses the fetched text, and a completed share triggers a save
 * request to the API. The share info arrives asynchronously, so the dialog can open with those
 * fields still null if the request has not finished.
 */
package com.pellebex.redpacketrain.module.redrain.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Lottery;
import com.pellebex.redpacketrain.bean.ShareBean;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.UrlHelper;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.api.Wrapper;
import com.pellebex.redpacketrain.framework.base.BaseFragment;
import com.pellebex.redpacketrain.framework.utils.AppLog;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.SafeParser;
import com.pellebex.redpacketrain.module.pointsmall.MyPointsActivity;
import com.pellebex.redpacketrain.module.share.ShareActivity;
import com.pellebex.redpacketrain.module.user.UserActivity;

import java.util.HashMap;

/**
 * Also serves as the share callback handed to OnekeyShare, so onComplete, onError and onCancel
 * fire for this fragment's share dialog.
 */
public class ResultFragment extends BaseFragment implements PlatformActionListener {
    @BindView(R.id.title) TextView titleTextView;
    @BindView(R.id.result) ImageView result;
    @BindView(R.id.thumb) ImageView thumb;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.presents) Button presents;
    @BindView(R.id.share) Button share;

    /**
     * True when the user took the prize; false shows the given-up message instead.
     */
    private boolean picked;
    private Lottery lottery;
    private String title;

    /**
     * These three are filled only when the share-info request returns status 1; otherwise they
     * stay null.
     */
    private String shareTitle;
    private String shareLogo;
    private String shareDesc;

    /**
     * Packs all three values into the arguments Bundle so they survive fragment re-creation;
     * onCreate reads them back under the same keys.
     */
    public static ResultFragment newInstance(boolean isPicked, Lottery lottery, String title) {
        ResultFragment fragment = new ResultFragment();
        Bundle args = new Bundle();
        args.putBoolean("isPicked", isPicked);
        args.putParcelable("lottery", lottery);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so this fragment has to be built through newInstance.
        picked = getArguments().getBoolean("isPicked");
        lottery = getArguments().getParcelable("lottery");
        title = getArguments().getString("title");
        // Started before any view exists; the response only writes fields and does not touch the
        // UI.
        loadShareInfo();
    }

    private void loadShareInfo() {
        ApiClient.getApiService()
                .getlotteryShareInfo()
                .compose(ObservableTransformers.ioScheduler())
                .subscribe(new ApiObserver2<Wrapper<ShareBean>>() {
                    @Override
                    public void onSuccess(@NonNull Wrapper<ShareBean> wrapper) {
                        // Any status other than 1 is ignored, which leaves the share fields
                        // unchanged.
                        switch (wrapper.getStatus()) {
                            case 1:
                                ShareBean bean = wrapper.getData();
                                shareTitle = bean.getTitle();
                                shareLogo = bean.getLogo();
                                shareDesc = bean.getDesc();
                                break;
                        }
                    }
                });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lottery_result, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must run after bind, because it writes to the bound views.
        refreshResult();
        return view;
    }

    private void refreshResult() {
        // A null title falls back to a fixed default text.
        if (title != null) titleTextView.setText(title);
        else titleTextView.setText("抽奖结果");
        // Both buttons start hidden, so a null lottery shows neither of them.
        presents.setVisibility(View.GONE);
        share.setVisibility(View.GONE);
        if (lottery != null) {
            ImageLoader.loadImage(context, lottery.getLogo(), thumb);
            // isShare equal to 1 hides the share button; any other value shows it.
            if (lottery.getIsShare() == 1) share.setVisibility(View.GONE);
            else share.setVisibility(View.VISIBLE);
            if (picked) {
                result.setImageResource(R.mipmap.red_img_title_true);
                presents.setVisibility(View.VISIBLE);
                // The type picks the wording and the presents label: 1 and 3 name the prize, 2
                // shows points and 4 shows cash. Other types leave the name and label as the
                // layout set them.
                switch (lottery.getType()) {
                    case 1:
                    case 3:
                        name.setText(String.format("获得%s一份", lottery.getPrizeName()));
                        presents.setText("礼品中心");
                        break;
                    case 2:
                        // %.0f rounds half up, so a parsed price of 12.5 shows as 13 points.
                        name.setText(String.format("获得%.0f积分", SafeParser.parseDoubleSafe(lottery.getPrice())));
                        presents.setText("我的积分");
                        break;
                    case 4:
                        // Two decimals, so a parsed price of 5 shows as 5.00.
                        name.setText(String.format("获得%.2f元现金红包", SafeParser.parseDoubleSafe(lottery.getPrice())));
                        presents.setText("我的钱包");
                        break;
                }
            } else {
                result.setImageResource(R.mipmap.red_img_title_false);
                name.setText(String.format("您已放弃%s一份", lottery.getPrizeName()));
            }
        }
    }

    @OnClick({R.id.back_btn, R.id.share, R.id.presents})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                activity.finish();
                break;

            case R.id.share:
                if(!ShareActivity.isAvailable()) {
                    String appUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.pellebex.redpacketrain";
                    showShareDialog(appUrl);
                }
                break;

            case R.id.presents:
                // presents is visible only when lottery is non-null, so lottery cannot be null
                // here. Types 1 and 3 open the user screen with flag 5 and type 4 with flag 4.
                // Every other type, including points type 2, opens the points screen, and the
                // result screen then closes in every case.
                if(1==lottery.getType()||3==lottery.getType()){
                    ActivityStack.startActivityWithFlags(UserActivity.class, 5);
                }else if(4==lottery.getType()){
                    ActivityStack.startActivityWithFlags(UserActivity.class, 4);
                }else{
                    ActivityStack.startActivity2(MyPointsActivity.class);
                }
                activity.finish();
                break;
        }
    }

    private void showShareDialog(String appUrl) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(shareTitle);
        oks.setTitleUrl(appUrl);
        oks.setText(shareDesc);
        // The logo path from the share info is turned into an absolute URL before the dialog gets
        // it.
        oks.setImageUrl(UrlHelper.toAbsoluteUrl(shareLogo));
        oks.setUrl(appUrl);
        oks.setSiteUrl(appUrl);
        // Routes share outcomes to this fragment's PlatformActionListener methods.
        oks.setCallback(this);
        oks.show(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // A finished share sends a save request; the reply is only logged.
        ApiClient.getApiService()
                .saveLotterySharePoint()
                .compose(ObservableTransformers.ioScheduler())
                .subscribe(new ApiObserver2<Wrapper<String>>() {
                    @Override
                    public void onSuccess(@NonNull Wrapper<String> wrapper) {
                        AppLog.logError(wrapper.toString());
                    }
                });
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
