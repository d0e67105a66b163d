/*
 * Runs a QR scanner screen. The camera opens once the preview surface exists, decoded text arrives
 * in bindData, and decodeResult routes it either to a shop page (present mode) or to the presenter
 * for coupon pickup or cloud-screen sign-in. Presenter callbacks such as showResult and
 * showCouponDialog then start the red-rain screen or call restartScan, which asks the
 * CaptureHandler to resume the preview after a second. hasSurface and captureHandler are shared by
 * the lifecycle and surface callbacks: the camera opens from onResume when the surface already
 * exists, otherwise from surfaceCreated. A Handler reloads the banner in a loop for the activity's
 * lifetime.
 */
package com.pellebex.redpacketrain.module.redrain.capture.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.pointsmall.Banner;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.UrlHelper;
import com.pellebex.redpacketrain.framework.scan.camera.CameraManager;
import com.pellebex.redpacketrain.framework.scan.capture.BeepManager;
import com.pellebex.redpacketrain.framework.scan.capture.CaptureHandler;
import com.pellebex.redpacketrain.framework.scan.capture.InactivityTimer;
import com.pellebex.redpacketrain.framework.base.BaseMVPActivity;
import com.pellebex.redpacketrain.framework.utils.DialogUtils;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.redrain.capture.contract.CaptureView;
import com.pellebex.redpacketrain.module.redrain.capture.presenter.CapturePresenter;
import com.pellebex.redpacketrain.module.redrain.view.RedRainActivity;
import com.pellebex.redpacketrain.module.user.UserActivity;
import com.pellebex.redpacketrain.module.user.present.view.ShopPresentActivity;
import com.google.zxing.Result;

import java.io.IOException;
import java.lang.reflect.Field;

public class CaptureActivity extends BaseMVPActivity implements CaptureView {
    @BindView(R.id.advert_view)
    LinearLayout advertView;

    @BindView(R.id.advert_image)
    ImageView advertImage;

    @BindView(R.id.play_introduction)
    ImageButton mPlayIntroduction;
    @BindView(R.id.describe)
    TextView mDescribe;
    @BindView(R.id.opt_btn)
    ImageButton questionIb;

    @BindView(R.id.capture_container)
    RelativeLayout scanContainer;

    @BindView(R.id.capture_crop_view)
    RelativeLayout scanCropView;

    @BindView(R.id.capture_scan_line)
    ImageView scanLine;

    @BindView(R.id.capture_preview)
    SurfaceView scanPreview;

    @BindView(R.id.title)
    TextView title;

    private InactivityTimer inactivityTimer;
    private CapturePresenter presenter;
    private BeepManager beepManager;
    private CameraManager cameraManager;
    /**
     * Null while paused: it is created in openCamera and quit in onPause, so restartPreviewAfter
     * does nothing when it is null.
     */
    private CaptureHandler captureHandler;

    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; it decides whether onResume opens the
     * camera itself or waits for the surface callback.
     */
    private boolean hasSurface;
    /**
     * Scan region in camera-resolution pixels, computed by initCropRect and returned by getBounds;
     * it is null until the camera first opens.
     */
    private Rect cropRect;
    /**
     * Holds the decoded text only while decodeResult runs, which resets it to null.
     */
    private String resultText;
    /**
     * Set by the awaiting-page request and passed as arg3 to RedRainActivity; it is null if that
     * request has not returned.
     */
    private String source;
    /**
     * Rules page path from loadIntroduction; the rules button resolves it with UrlHelper.
     */
    private String introduction;
    /**
     * True when the launching intent's arg1 extra equals "present". It switches decodeResult to
     * shop codes and hides the rules controls.
     */
    private boolean presentMode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
        // The null check comes first because getStringExtra returns null when the extra is absent.
        presentMode = getIntent().getStringExtra("arg1")!=null&&getIntent().getStringExtra("arg1").equals("present");
        initViews();

        // The camera is only created here; onResume or surfaceCreated opens it later.
        cameraManager = new CameraManager(context);
        presenter = new CapturePresenter(this, this);
        presenter.loadAwaitingPage();
        presenter.loadIntroduction();
        // Sends the first message at once so a banner loads immediately; refreshHandler then
        // queues the following ones.
        refreshHandler.sendEmptyMessage(35);
    }

    private void initViews() {

        questionIb.setImageResource(R.mipmap.yaoyiyao_icon_rules);

        if (presentMode){

            mDescribe.setText("");
            mPlayIntroduction.setVisibility(View.GONE);
            questionIb.setVisibility(View.GONE);
        }
        title.setText("");
        // The banner strip stays hidden until showBanner receives a non-null banner.
        advertView.setVisibility(View.GONE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presentMode = intent.getStringExtra("arg1")!=null&&intent.getStringExtra("arg1").equals("present");
        // As in initViews, this only hides the controls; nothing here makes them visible again.
        if (presentMode){

            mDescribe.setText("");
            mPlayIntroduction.setVisibility(View.GONE);
            questionIb.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The scan line slides from the top of its parent to 90% of the parent's height over 4.5 s
        // and restarts forever (repeat count -1).
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0.9f);
        anim.setDuration(4500L);
        anim.setRepeatCount(-1);
        anim.setRepeatMode(TranslateAnimation.RESTART);
        scanLine.startAnimation(anim);

        // Cleared so openCamera builds a fresh CaptureHandler for this resume.
        captureHandler = null;

        if (hasSurface) {
            if (cameraManager != null) {
                openCamera(scanPreview.getHolder());
            }
        } else {
            // With no surface yet, surfaceCreated opens the camera once the surface exists.
            scanPreview.getHolder().addCallback(this);
        }
        inactivityTimer.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (captureHandler != null) {
            // Stopped before closeDriver below, so decoding ends while the camera is still open.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        if (cameraManager != null) {
            cameraManager.closeDriver();
        }
        // With no surface, the callback registered in onResume is removed. Once a surface exists
        // the callback stays registered, so surfaceDestroyed can still clear hasSurface.
        if (!hasSurface) {
            scanPreview.getHolder().removeCallback(this);
        }
    }

    /**
     * Posts restart_preview to the CaptureHandler after delayMS; does nothing while paused,
     * because the handler is null then.
     */
    public void restartPreviewAfter(long delayMS) {
        if (captureHandler != null) {
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the banner reload loop; without this the handler keeps requesting banners after the
        // activity is gone.
        refreshHandler.removeMessages(35);
        inactivityTimer.shutdown();
    }

    /**
     * A null holder falls back to the preview's holder, and an already open camera returns at
     * once. Any IOException or RuntimeException, including one thrown in initCropRect, shows the
     * error dialog, which finishes the activity.
     */
    public void openCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null && scanPreview != null) {
            surfaceHolder = scanPreview.getHolder();
        }
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (captureHandler == null) {
                captureHandler = new CaptureHandler(this, cameraManager, 768);
            }
            // The crop rect needs the camera resolution, so it is computed only after openDriver
            // succeeds.
            initCropRect();
        } catch (IOException | RuntimeException ioe) {
            showCameraError();
        }
    }

    /**
     * Maps the on-screen crop view to camera-resolution pixels by scaling each coordinate by
     * resolution over container size, with camera y used as the width and x as the height.
     * Example: container 720x1280, resolution x=1920 y=1080, crop left 120 and width 480 give
     * x=120*1080/720=180 and width=480*1080/720=720, so the rect spans 180 to 900. A zero
     * container size throws ArithmeticException, which openCamera catches.
     */
    private void initCropRect() {
        int screenResolutionWidth = cameraManager.getCameraResolution().y;
        int screenResolutionHeight = cameraManager.getCameraResolution().x;

        int[] location = new int[2];
        scanCropView.getLocationInWindow(location);
        int cropLeft = location[0];
        // The window Y minus the status bar and 50 dp, so the top is measured from below them.
        int cropTop = location[1] - getStatusBarHeight()-UiUtils.dpToPx(50);
        int cropWidth = scanCropView.getWidth();
        int cropHeight = scanCropView.getHeight();
        int containerWidth = scanContainer.getWidth();
        int containerHeight = scanContainer.getHeight();
        int x = cropLeft * screenResolutionWidth / containerWidth;
        int y = cropTop * screenResolutionHeight / containerHeight;
        int width = cropWidth * screenResolutionWidth / containerWidth;
        int height = cropHeight * screenResolutionHeight / containerHeight;
        cropRect = new Rect(x, y, width + x, height + y);
    }

    /**
     * Reads the platform's internal status_bar_height dimension id by reflection and converts it
     * to pixels. On any failure it prints the stack trace and returns 0, so cropTop is then offset
     * by the 50 dp only.
     */
    private int getStatusBarHeight() {
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void showCameraError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("打开摄像头失败");
        builder.setPositiveButton("", null);
        AlertDialog errorDialog = builder.create();
        // Dismissing the dialog, by its button or any other way, finishes the activity, since
        // scanning cannot go on without a camera.
        errorDialog.setOnDismissListener(dialog -> finish());
        errorDialog.show();
    }

    @Override
    public CaptureHandler getTarget() {
        // Null while paused, so scanning code gets no handler between onPause and the next
        // openCamera.
        return captureHandler;
    }

    @Override
    public Rect getBounds() {
        return cropRect;
    }

    @Override
    public void bindData(Result result, Bundle bundle) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();

        resultText = result.getText();
        decodeResult();
    }

    /**
     * Each unrecognised code shows a toast and restarts the preview after 1 s. Recognised codes do
     * not restart it here; that is left to presenter callbacks through restartScan.
     */
    private void decodeResult() {
        if (presentMode){

            if (resultText.startsWith("acme")){
                // split leaves an empty string before the prefix, so "<prefix>42" gives ["", "42"]
                // and the shop id is "42". Only the text up to a second prefix is used, and a bare
                // prefix gives an empty array and falls to the error toast.
                String[] data = resultText.split("acme");
                if (data.length>1){
                    Intent intent = new Intent(this, ShopPresentActivity.class);
                    intent.putExtra("shopId",data[1]);
                    startActivity(intent);
                    finish();
                }else {
                    ToastUtil.showToast("无法识别的二维码");
                    restartPreviewAfter(1000);
                }
            }else {
                ToastUtil.showToast("无法识别的二维码");
                restartPreviewAfter(1000);
            }


        }else {

            // Coupon codes either start with the prefix or follow a '#', e.g. "x#couponAB1" leads
            // to pickCoupon("AB1").
            if (resultText.startsWith("coupon")) {
                String[] data = resultText.split("coupon");
                if (1 < data.length) {
                    presenter.pickCoupon(data[1]);
                } else {
                    ToastUtil.showToast("无法识别的二维码");
                    restartPreviewAfter(1000);
                }
            } else {
                String[] data = resultText.split("#");
                if (1 < data.length) {
                    resultText = data[1];
                    if (resultText.startsWith("coupon")) {
                        data = resultText.split("coupon");
                        if (1 < data.length) {
                            presenter.pickCoupon(data[1]);
                        } else {
                            ToastUtil.showToast("无法识别的二维码");
                            restartPreviewAfter(1000L);
                        }
                    } else {
                        // data still holds the '#' split here, so data[1] equals resultText.
                        presenter.signIn(data[1]);
                    }
                } else {
                    ToastUtil.showToast("无法识别的二维码");
                    restartPreviewAfter(1000L);
                }
            }

        }

        // Reset after routing; bindData sets it again for the next code.
        resultText = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The guard keeps a repeated surface creation from reopening the camera; openCamera also
        // returns early if the camera is already open.
        if (!hasSurface) {
            hasSurface = true;
            if (cameraManager != null) {
                openCamera(surfaceHolder);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The next onResume then waits for surfaceCreated instead of opening the camera directly.
        hasSurface = false;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void showBanner(Banner data) {
        // A null banner hides the strip; otherwise its image is loaded and a tap opens its link.
        if (data == null) {
            advertView.setVisibility(View.GONE);
        } else {
            advertView.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, data.getAdImg(), advertImage);
            advertView.setOnClickListener(view -> openBanner(data));
        }
    }

    static void openBanner(Banner data) {
        // A tap does nothing when the banner has no URL.
        if (!TextUtils.isEmpty(data.getAdUrl())) {
            ActivityStack.startSiteActivityByUrl(data.getAdName(), data.getAdUrl());
        }
    }

    @Override
    public void showResult(int errcode, String errmsg, String cloudNo) {
        switch (errcode) {
            case -2: {
                Intent intent = new Intent(this, RedRainActivity.class);
                intent.putExtra("flags", 0);
                intent.putExtra("arg1", "");
                startActivity(intent);
                break;
            }
            case 1:
                ToastUtil.showIconToast(R.mipmap.succeed_icon, "登录云屏成功");
                startTarget(RedRainActivity.class, 0, "", cloudNo, source);
                break;
            case 0:
                if ("您已经登录云屏,请在云屏中完成抽奖".equals(errmsg)) {
                    startTarget(RedRainActivity.class, 0, "", cloudNo, source);
                } else {
                    ToastUtil.showToast(errmsg == null ? "无效的二维码" : errmsg);
                    restartScan();
                }
                break;
        }
    }        

    /**
     * Starts targetClass with flags and arg1 to arg3 as extras under those same key names.
     */
    public void startTarget(Class targetClass, int flags, String arg1, String arg2, String arg3) {
        Intent intent = new Intent(this, targetClass);
        intent.putExtra("flags", flags);
        intent.putExtra("arg1", arg1);
        intent.putExtra("arg2", arg2);
        intent.putExtra("arg3", arg3);
        startActivity(intent);
    }

    @Override
    public void showCouponDialog() {
        ToastUtil.cancelToast();
        // Confirming jumps to UserActivity with flag 5; dismissing restarts the scan.
        DialogUtils.showDialogWithDismiss(
                this.context,
                "",
                "领取优惠券成功\n是否跳转至礼品中心？",
                "",
                (dialog, which) -> ActivityStack.startActivityWithFlags(UserActivity.class, 5)
                , dialog -> restartScan()
        );
    }

    @Override
    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    @Override
    public void restartScan() {
        // Waits one second before the preview resumes; has no effect while paused.
        restartPreviewAfter(1000L);
    }

    // refreshes the banner once a minute
    @SuppressLint("HandlerLeak")
    private Handler refreshHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 35:
                    presenter.loadBanner();
                    refreshHandler.sendEmptyMessageDelayed(35, 60000L);
                    break;
            }
        }
    };

    @OnClick({R.id.back_btn, R.id.opt_btn, R.id.play_introduction})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_introduction:
                ActivityStack.startSearchActivity(4);
                break;
            case R.id.back_btn:
                activity.finish();
                break;
            // The rules URL is built from introduction, which stays null until loadIntroduction
            // returns.
            case R.id.opt_btn:
                // 活动说明
                ActivityStack.startSiteActivityByUrl("", UrlHelper.resolveUrl(introduction));
                break;
        }
    }

}
