/*
 * Screen that shows either a web page or HTML fetched by SitePresenter in one WebView. onCreate
 * reads the intent extras title, url, id1 and id2. A non-empty url is loaded directly. Otherwise a
 * presenter is created and its result comes back through showContent. A progress bar follows page
 * loading.
 */
package com.pellebex.redpacketrain.module.common.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.UrlHelper;
import com.pellebex.redpacketrain.framework.base.BaseMVPActivity;
import com.pellebex.redpacketrain.module.common.contract.ContentView;
import com.pellebex.redpacketrain.module.common.presenter.SitePresenter;

public class SiteActivity extends BaseMVPActivity implements ContentView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.web_view)
    WebView webView;

    private SitePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_site);

        // Binding must come before initWebView, which uses the webView field.
        ButterKnife.bind(this);

        initWebView();

        /**
         * 设置标题
         */
        String titleText = getIntent().getStringExtra("title");
        // Without a title extra the title view keeps whatever text the layout gives it.
        if (titleText != null) {
            title.setText(titleText);
        }

        /**
         * 判断是加载网页还是文章详情
         */
        String url = getIntent().getStringExtra("url");
        if (url != null && !"".equals(url)) {
            if (url.endsWith(".html")) {
                webView.loadUrl(UrlHelper.resolveUrl(url));
            } else if (url.startsWith("http://") || url.startsWith("https://")){
                webView.loadUrl(url);
            }
        } else {
            presenter = new SitePresenter(this);

            int id1 = getIntent().getIntExtra("id1", 0);
            int id2 = getIntent().getIntExtra("id2", 0);

            // Missing extras default to 0. For example, id1=5 with no id2 loads food detail 5, and
            // id1=5 with id2=3 loads content detail (5, 3).
            if (id2 == 0) {
                presenter.loadFoodDetail(id1);
            } else {
                presenter.loadContentDetail(id1, id2);
            }
        }
    }

    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // progressBar is null after the binding's unbind has run, so late callbacks are
                // skipped.
                if (progressBar != null) {
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        // 8 is the value of View.GONE, so a bar hidden when an earlier load
                        // reached 100 reappears when a new load starts.
                        if (8 == progressBar.getVisibility()) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // With a plain WebViewClient set, link navigation stays inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());

        webView.getSettings().setDefaultTextEncodingName("UTF-8");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.back_btn})
    public void onClick(View view) {
        // back_btn is the only id bound to this method.
        switch (view.getId()) {
            case R.id.back_btn :
                finish();
                break;
            default:break;
        }
    }

    @Override
    public void showContent(String content) {
        // The null base URL means relative links in the HTML have no base to resolve against.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }
}
