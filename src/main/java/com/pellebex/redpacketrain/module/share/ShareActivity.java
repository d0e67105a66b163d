/*
 * Shows the invite link as text and as a QR code, and shares it through OnekeyShare. onCreate
 * starts two requests: one fetches the share title, description and logo, and the other fetches
 * the invite link for the current user name. Sharing waits for the link but not for the share
 * info, which is added only if it has already arrived. A completed share asks the server to award
 * share points and shows its message; an error shows a toast and a cancel does nothing.
 */
package com.pellebex.redpacketrain.module.share;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.ShareBean;
import com.pellebex.redpacketrain.bean.ShareUrl;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.UrlHelper;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.framework.utils.QrCodeUtil;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.framework.utils.UiUtils;

import java.util.HashMap;

/**
 * Invites friends: shows the user's invite link as a QR code and shares it; a completed share
 * earns the share points.
 */
public class ShareActivity extends BaseActivity implements PlatformActionListener {

    /**
     * Start time of the last share in elapsedRealtime milliseconds, static and so shared by every
     * instance. The value -1000 makes even a clock reading of 0 count as over a second ago, since
     * 0 - (-1000) = 1000 is not below 1000.
     */
    private static long lastShareTime = -1000;

    private ImageView qrCode;
    private TextView urlTv;
    private String inviteUrl;
    private ShareBean shareBean;

    /**
     * True when a share was started less than a second ago, so a repeated tap is ignored.
     */
    public static boolean isSharing() {
        return SystemClock.elapsedRealtime() - lastShareTime < 1000;
    }

    /**
     * Notes a share as started; false when one was already started less than a second ago.
     */
    public static boolean isAvailable() {
        // Returns true, leaving the time unchanged, when a share began less than a second ago;
        // otherwise it stores the current time and returns false. With a share at 4500 ms, a call
        // at 5000 returns true, and a call at 5600 records 5600 and returns false.
        if (isSharing()) {
            return true;
        }
        lastShareTime = SystemClock.elapsedRealtime();
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((TextView) findViewById(R.id.title)).setText("邀请好友");
        qrCode = (ImageView) findViewById(R.id.qr_code);
        urlTv = (TextView) findViewById(R.id.url);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.share).setOnClickListener(v -> share());
        loadShareInfo();
        loadInviteUrl();
    }

    private void loadShareInfo() {
        ApiClient.getApiService().getShareInfo()
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .subscribe(new ApiObserver2<ShareBean>() {
                    @Override
                    public void onSuccess(ShareBean bean) {
                        shareBean = bean;
                    }
                });
    }

    private void loadInviteUrl() {
        ApiClient.getApiService().getUrlInviteCode(AppContext.currentUser.getUserName())
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .subscribe(new ApiObserver2<ShareUrl>() {
                    @Override
                    public void onSuccess(ShareUrl shareUrl) {
                        // The returned address is made absolute before it is shown, encoded and
                        // shared; the QR code is 200 dp square, converted to pixels.
                        inviteUrl = UrlHelper.toAbsoluteUrl(shareUrl.getUrl());
                        urlTv.setText(inviteUrl);
                        int size = UiUtils.dpToPx(200);
                        qrCode.setImageBitmap(QrCodeUtil.createQrCode(inviteUrl, size, size));
                    }
                });
    }

    private void share() {
        // Nothing happens until the invite link has loaded, or when a share started less than a
        // second ago; otherwise the isAvailable call has just recorded the new start time.
        if (inviteUrl == null || isAvailable()) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // Title, text and image are set only once getShareInfo has answered, while the link fields
        // are always set.
        if (shareBean != null) {
            oks.setTitle(shareBean.getTitle());
            oks.setText(shareBean.getDesc());
            oks.setImageUrl(UrlHelper.toAbsoluteUrl(shareBean.getLogo()));
        }
        oks.setTitleUrl(inviteUrl);
        oks.setUrl(inviteUrl);
        oks.setSiteUrl(inviteUrl);
        // This activity receives the completion, error and cancel callbacks.
        oks.setCallback(this);
        oks.show(this);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // Points are requested on every completed share, and the server's message becomes the
        // toast.
        ApiClient.getApiService().saveAppSharePoint()
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .subscribe(new ApiObserver2<String>() {
                    @Override
                    public void onSuccess(String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        ToastUtil.showToast("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }
}
