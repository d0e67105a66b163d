/*
 * Screen that shows the points rules page in a WebView. onCreate inflates and binds the layout,
 * configures the WebView and prepares the disposable container, sets a fixed title, and then asks
 * ApiClient for the rules. A successful reply carries a URL string in its data, which UrlHelper
 * resolves before the WebView loads it. Status 0 replies and request errors surface as toasts
 * instead. All subscriptions go into one CompositeDisposable, which onDestroy disposes.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.Wrapper;
import com.pellebex.redpacketrain.framework.UrlHelper;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.framework.utils.AppLog;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView webview;
    private CompositeDisposable disposables;
    /**
     * Read from the launching intent in initWebView, with -1 when the extra is absent.
     */
    int flags;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_mall_help);
        ButterKnife.bind(this);
        // Must run before loadRules, because it creates disposables; loading first would hit a
        // null container.
        initWebView();
        initTitle();
        loadRules();

    }

    /**
     * The request runs on the io scheduler, and callbacks are delivered on the main thread because
     * they touch the WebView and show toasts.
     */
    private void loadRules() {
        disposables.add(ApiClient.getApiService()
                .integralRulesDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRulesLoaded, this::onLoadError, this::onLoadComplete));
    }

    private void initWebView() {
        flags = getIntent().getIntExtra("flags", -1);
        disposables = new CompositeDisposable();
        // Wide viewport with overview mode scales the page to the screen width; single-column
        // layout and zoom support shape how the loaded page renders, and JavaScript is enabled for
        // it.
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    private void initTitle() {
            title.setText("积分规则");
    }

    @OnClick({R.id.back_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }
    final void onLoadComplete() {

    }

    /**
     * Every error is logged and a generic toast is shown, so the page simply stays empty after a
     * failure.
     */
    private void onLoadError(Throwable throwable) {
        if (throwable instanceof ConnectException) {
            AppLog.logError(throwable.getMessage());
        }

        AppLog.logError(throwable.getMessage());
        ToastUtil.showToast("数据请求异常！");
    }

    /**
     * Status 0 shows the server's message, and status 1 loads the returned address, showing a
     * toast instead if it is null or empty. Any other status is logged by the line above and
     * otherwise ignored.
     */
    private void onRulesLoaded(Wrapper<String> wrapper) {
        AppLog.logInfo(wrapper.toString());
        switch (wrapper.getStatus()) {
            case 0:
                ToastUtil.showToast(wrapper.getMsg());
                break;
            case 1:
                if (!TextUtils.isEmpty(wrapper.getData())) {
                    // The data is passed through UrlHelper.resolveUrl rather than loaded as is, so
                    // relative values from the server can still be loaded.
                    webview.loadUrl(UrlHelper.resolveUrl(wrapper.getData()));
                } else {
                    ToastUtil.showToast("返回页面html为空！");
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy running without onCreate having reached initWebView.
        // Disposing stops pending callbacks from touching a destroyed WebView.
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
