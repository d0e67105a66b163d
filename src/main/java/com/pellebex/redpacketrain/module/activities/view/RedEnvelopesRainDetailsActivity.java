/*
 * Shows one activity's detail, reading the type and id from the launching intent and asking
 * ActivityDetailPresenter for the detail, and for type 0 also for the winners. showDetail renders
 * the HTML body and, for type 0, starts a Handler countdown that rewrites the status line each
 * second. showWinners turns winners into masked text lines and scrolls them with an RxJava
 * interval. onDestroy stops both the countdown messages and that interval.
 */
package com.pellebex.redpacketrain.module.activities.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.activities.ActivityDetail;
import com.pellebex.redpacketrain.bean.activities.Winner;
import com.pellebex.redpacketrain.framework.base.BaseMVPActivity;
import com.pellebex.redpacketrain.framework.ui.marqueeview.MarqueeAdapter;
import com.pellebex.redpacketrain.module.activities.contract.ActivityDetailView;
import com.pellebex.redpacketrain.module.activities.presenter.ActivityDetailPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RedEnvelopesRainDetailsActivity extends BaseMVPActivity implements ActivityDetailView {
    @BindView(R.id.records_view)
    RecyclerView recordsView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.status)
    TextView status;

    private ActivityDetailPresenter presenter;
    /**
     * The interval driving the winner scroll, replaced on each showWinners call.
     */
    private Disposable subscription;

    /**
     * The last detail received; its millis field holds the remaining time, which the countdown
     * decrements in place.
     */
    private ActivityDetail activityDetail;
    /**
     * 0 selects the red-rain variant with countdown and winners; any other value shows the meeting
     * variant without either.
     */
    private int type;
    private int argument;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_item_activities);
        ButterKnife.bind(this);
        setupWebView();
        setupRecordsView();
        // Both extras default to 0, so an intent without them loads the red-rain detail for id 0.
        type = getIntent().getIntExtra("flags", 0);
        argument = getIntent().getIntExtra("arg1", 0);
        presenter = new ActivityDetailPresenter(this, context);
        presenter.loadDetail(type, argument);
        if (type == 0) {
            title.setText("红包雨推广活动");
            presenter.loadWinners(argument);
        } else {
            title.setText("明星见面会");
            recordsView.setVisibility(View.GONE);
        }
    }

    private void setupRecordsView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Horizontal, so the vertical part of scrollBy(2, 2) in scrollRecords has no effect and
        // the lines move sideways only.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recordsView.setLayoutManager(linearLayoutManager);
    }

    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setSupportZoom(true);// 支持缩放
        webView.getSettings().setBuiltInZoomControls(true);// 支持缩放
        webView.getSettings().setDisplayZoomControls(false); // 隐藏webview缩放按钮
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any queued tick so the handler no longer touches the views after destroy; the
        // scroll interval is disposed for the same reason.
        handler.removeMessages(1);
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @OnClick(R.id.back_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    // Ticks the countdown once per second
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Each tick subtracts one second and posts the next tick. Once millis is 1000
                    // or less, no further message is posted, the countdown stops and the status
                    // shows the ended label.
                    if (activityDetail != null && activityDetail.getMillis() > 1000) {
                        activityDetail.setMillis(activityDetail.getMillis() - 1000);
                        // Formats the already decremented millis. For example, 61000 ms left
                        // becomes 60000 and formats as 00时01分00秒.
                        String formatCountdown = formatCountdown();
                        if (formatCountdown == null) {
                            status.setVisibility(View.GONE);
                            handler.removeMessages(1);
                        } else {
                            status.setVisibility(View.VISIBLE);
                            status.setText(Html.fromHtml("距离活动结束只剩<font color='#ff3355'>" + formatCountdown + "</font>"));
                            handler.sendEmptyMessageDelayed(1, 1000);
                        }
                    } else if (activityDetail != null) {
                        status.setVisibility(View.VISIBLE);
                        status.setText("已结束");
                    }
                    break;
            }
        }
    };

    /**
     * Splits the remaining millis into days, hours, minutes and seconds, subtracting each larger
     * unit before dividing by the next. Days appear only when above zero, while hours, minutes and
     * seconds are always appended, with a leading 0 below 10. Example: 90061000 ms is 1 day
     * (86400000), leaving 3661000 for 1 hour, 61000 for 1 minute and 1000 for 1 second, giving
     * 01天01时01分01秒.
     */
    private String formatCountdown() {
        long days = 0, hour = 0, min = 0, sec = 0, millis1 = activityDetail.getMillis();
        days = millis1 / (1000 * 60 * 60 * 24);
        String countdown = "";
        countdown += days > 0 ? (9 < days ? days + "天" : 0 + "" + days + "天") : "";
        hour = (millis1 - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        countdown += 9 < hour ? hour + "时" : 0 + "" + hour + "时";
        min = (millis1 - days * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (60 * 1000);
        countdown += 9 < min ? min + "分" : 0 + "" + min + "分";
        sec = (millis1 - days * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - min * (60 * 1000)) / 1000;
        countdown += 9 < sec ? sec + "秒" : 0 + "" + sec + "秒";
        return "".equals(countdown) ? null : countdown;
    }

    /**
     * Parses the now and end timestamps with the same pattern, stores their difference as the
     * detail's millis and reports whether now has reached the end. showDetail calls it before
     * formatCountdown because formatCountdown reads that millis. If either string fails to parse,
     * millis is left unchanged and the activity counts as ended.
     */
    private boolean isActivityEnded() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        boolean ended = true;
        try {
            long nowTimeInMillis = simpleDateFormat.parse(activityDetail.getNowTime()).getTime();
            long endTimeInMillis = simpleDateFormat.parse(activityDetail.getEndTime()).getTime();
            // Difference in milliseconds; equal timestamps give 0 and count as ended.
            long millis1 = endTimeInMillis - nowTimeInMillis;
            activityDetail.setMillis(millis1);
            ended = nowTimeInMillis >= endTimeInMillis;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ended;
    }

    @Override
    public void showDetail(ActivityDetail detail) {
        if (detail != null) {
            activityDetail = detail;
            // The detail body is loaded as an HTML string in UTF-8 rather than fetched from a URL.
            webView.loadDataWithBaseURL(null, detail.getActivityDetail(), "text/html", "UTF-8", null);
            if (type == 0) {
                // Also refreshes millis from the server times, so each new detail restarts the
                // countdown from fresh values.
                if (isActivityEnded()) {
                    status.setVisibility(View.VISIBLE);
                    status.setText("已结束");
                } else {
                    String formatCountdown = formatCountdown();
                    if (formatCountdown == null) {
                        status.setVisibility(View.GONE);
                        handler.removeMessages(1);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        status.setText(Html.fromHtml("距离活动结束只剩<font color='#ff3355'>" + formatCountdown + "</font>"));
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                }
            } else {
                status.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showWinners(List<Winner> list) {
        // A null or empty list hides the records view and leaves any running scroll interval as it
        // is.
        if (list != null && list.size() > 0) {
            recordsView.setVisibility(View.VISIBLE);
            List<String> winners = new ArrayList<>();
            for (Winner winner : list) {
                StringBuilder builder = new StringBuilder();
                if (winner.getUserName() != null) {
                    // Mask the middle of the user name
                    for (int i = 0; i < winner.getUserName().length(); i++) {
                        // Keeps indices below 3 and above length minus 3, which is the first three
                        // and last two characters. For example, abcdefgh becomes abc***gh, while
                        // names of five or fewer characters are shown whole.
                        if (i < 3 || i > winner.getUserName().length() - 3) {
                            builder.append(winner.getUserName().charAt(i));
                        } else {
                            builder.append("*");
                        }
                    }
                }
                // The win time and trailing words are appended even when the user name is null, so
                // such a line begins with a space.
                builder.append(" ").append(winner.getWinTime()).append("获得");
                if (winner.getPrizeInfo() != null) {
                    builder.append(winner.getPrizeInfo()).append("一份");
                }
                winners.add(builder.toString());
            }
            MarqueeAdapter adapter = new MarqueeAdapter(winners, context, Color.parseColor("#333333"));
            recordsView.setAdapter(adapter);
            // Disposing first keeps only one interval scrolling; without it, each poll would add
            // another 20 ms ticker and speed up the scroll.
            if (subscription != null) {
                subscription.dispose();
            }
            // Scroll the records continuously like a marquee
            subscription = Observable.interval(20, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> scrollRecords(tick),
                            Throwable::printStackTrace);
        } else {
            recordsView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread every 20 ms and moves the list 2 px per tick, about 100 px per
     * second.
     */
    void scrollRecords(Long tick) {
        recordsView.scrollBy(2, 2);
    }
}
