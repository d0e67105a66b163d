/*
 * Shows one food strategy's HTML content in a WebView. newInstance stores the id in the arguments
 * under "id", onCreate reads it back, and onCreateView binds the views and then requests the
 * detail from the API. onSuccess stores the returned data and onComplete renders it. The order
 * matters: showContent reads strategyInfo, so it runs only after onSuccess has set it, and only
 * while the views are still bound. onDestroyView unbinds, which sets title and webView to null.
 */
package com.pellebex.redpacketrain.module.FoodStrategy;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.StrategyInfo;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.api.Wrapper;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.utils.AppLog;

/*
 * 攻略详情界面
 */
public class StrategyDetailFragment extends BaseMVPFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder viewUnbinder;
    private int strategyId;
    private StrategyInfo strategyInfo;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.web_view)
    WebView webView;

    public static StrategyDetailFragment newInstance(int strategyId) {
        StrategyDetailFragment fragment = new StrategyDetailFragment();
        Bundle args = new Bundle();
        args.putInt("id", strategyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the bundle written by newInstance; getInt yields 0 if "id" is absent.
        strategyId = getArguments().getInt("id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_strategy_detali, container, false);
        viewUnbinder = ButterKnife.bind(this, view);
        loadStrategyInfo();
        return view;
    }

    private void showContent() {
        title.setText("美食攻略");
        webView.getSettings().setJavaScriptEnabled(false);//不能使用js特效
        webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // With a null base URL, relative links in the content have no origin to resolve against.
        webView.loadDataWithBaseURL(null, strategyInfo.getContent(), "text/html", "utf-8", null);
    }

    private void loadStrategyInfo() {
        ApiClient.getApiService().getStrategyInfo(strategyId).compose(ObservableTransformers.ioScheduler())
                .subscribe(new ApiObserver2<Wrapper<StrategyInfo>>() {

                    @Override
                    public void onSuccess(@NonNull Wrapper<StrategyInfo> wrapper) {

                        AppLog.logError(wrapper.toString());

                        // Kept for onComplete, which renders it.
                        strategyInfo = wrapper.getData();
                    }

                    @Override
                    public void onComplete() {
                        // unbind sets title and webView to null, so this check stops rendering
                        // when the view was destroyed before the request finished.
                        if (title == null || webView == null) {
                            return;
                        }
                        showContent();
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewUnbinder.unbind();
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        pop();
    }
}
