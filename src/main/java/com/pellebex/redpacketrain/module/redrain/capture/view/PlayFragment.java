/*
 * Shows a lottery page in a WebView and polls for the draw result once a second. newInstance packs
 * the title, cloud number and page path into arguments, and onCreate reads them back. onCreateView
 * binds the views and then, if a page path exists, loads it and starts a PollingThread that calls
 * lotteryPresenter.loadLottery repeatedly. When the presenter delivers showLottery, polling stops
 * and the fragment navigates to a result screen. Polling also stops in onPause and onDestroyView.
 */
package com.pellebex.redpacketrain.module.redrain.capture.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Lottery;
import com.pellebex.redpacketrain.framework.UrlHelper;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.module.redrain.capture.contract.LotteryView;
import com.pellebex.redpacketrain.module.redrain.capture.presenter.LotteryPresenter;
import com.pellebex.redpacketrain.module.redrain.shake.view.NotwinnedFragment;
import com.pellebex.redpacketrain.module.redrain.view.ResultFragment;

public class PlayFragment extends BaseMVPFragment implements LotteryView {

    @BindView(R.id.title)
    TextView titleView;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.not_started_view)
    LinearLayout notStartedView;

    private String title;
    private String cloudNo;
    private String pageUrl;
    public boolean running;
    public boolean errorToastShown;

    private LotteryPresenter lotteryPresenter;
    private PollingThread pollingThread;

    /**
     * These keys must match the ones read in onCreate; renaming one side alone yields null for
     * that value.
     */
    public static PlayFragment newInstance(String title, String cloudNo, String pageUrl) {
        PlayFragment fragment = new PlayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("cloudNo", cloudNo);
        bundle.putString("page", pageUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This assumes the fragment was built through newInstance; without arguments, bundle is
        // null and the next line throws.
        Bundle bundle = getArguments();
        title = bundle.getString("title");
        cloudNo = bundle.getString("cloudNo");
        pageUrl = bundle.getString("page");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_play, container, false);
        // Binding must come before setupViews, which uses titleView, webView and notStartedView.
        unbinder = ButterKnife.bind(this, view);

        setupViews();

        return view;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }

    private void setupViews() {
        // The presenter is created before the thread starts because run() reads lotteryPresenter.
        lotteryPresenter = new LotteryPresenter(this);

        this.titleView.setText(TextUtils.isEmpty(title) ? "抽奖" : title);

        WebSettings settings = webView.getSettings();

        // Only null selects the not-started view. An empty pageUrl still takes this branch: it
        // loads just the base URL and starts polling.
        if (pageUrl != null) {
            webView.setVisibility(View.VISIBLE);
            notStartedView.setVisibility(View.GONE);
            settings.setUseWideViewPort(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setLoadWithOverviewMode(true);
            webView.setInitialScale(4);
            webView.loadUrl(UrlHelper.getBaseUrl() + pageUrl);
            // Each onCreateView starts a fresh thread; the earlier one was stopped in
            // onDestroyView.
            pollingThread = new PollingThread();
            pollingThread.start();
        } else {
            webView.setVisibility(View.GONE);
            notStartedView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The thread is null when pageUrl was null, since no polling started then.
        if (pollingThread != null) {
            // stopPolling only clears a flag. The loop exits at its next check, up to about one
            // second later, and a loadLottery already under way still completes.
            pollingThread.stopPolling();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Repeating the stop after onPause does no harm, because it only sets the flag to false
        // again.
        if (pollingThread != null) {
            pollingThread.stopPolling();
        }
    }

    @OnClick(R.id.back_btn)
    public void onClick() {
        // This finishes the host activity rather than popping just this fragment.
        activity.finish();
    }

    @Override
    public void showLottery(boolean flag, Lottery lottery) {
        // Polling stops at the first result delivered, so no new requests are started after
        // navigation.
        if (pollingThread != null) {
            pollingThread.stopPolling();
        }

        // Type 5 opens NotwinnedFragment.newInstance(0); any other type opens ResultFragment with
        // flag, lottery and a fixed title. lottery must be non-null here.
        if (5 == lottery.getType()) {
            start(NotwinnedFragment.newInstance(0));
        } else {
            start(ResultFragment.newInstance(flag, lottery, "抽奖结果"));
        }
    }

    /**
     * As an inner class, the thread reads the enclosing fragment's lotteryPresenter and cloudNo,
     * and passes the fragment as the view.
     */
    private final class PollingThread extends Thread {

        /**
         * This field is volatile so the loop thread sees the false written by stopPolling on the
         * main thread. It hides the outer running field.
         */
        private volatile boolean running = true;

        public PollingThread() {
            PlayFragment.this.running = false;
        }

        public void stopPolling() {
            this.running = false;
        }

        @Override
        public void run() {
            super.run();
            // Each pass makes one loadLottery call and then sleeps 1000 ms, so requests are spaced
            // about one second plus the call's own duration.
            while (running) {
                lotteryPresenter.loadLottery(cloudNo, PlayFragment.this);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt is only logged and the loop goes on, so interrupting the thread
                    // does not stop polling; only stopPolling does.
                    e.printStackTrace();
                }
            }
        }
    }
}
