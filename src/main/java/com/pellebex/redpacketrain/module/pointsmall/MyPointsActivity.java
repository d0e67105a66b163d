/*
 * Shows the user's point total and links to the mall, exchange records, point details, purchase
 * history, a help page and buying points. onCreate binds views, sets the title and help icon, then
 * requests the total. The request runs on an io thread, and its result is handled on the main
 * thread. Status 1 fills the total, 0 shows the server message, and -1 opens AccountActivity with
 * request code 1. onActivityResult reloads when that screen returns RESULT_OK. Every request goes
 * into one CompositeDisposable, which onDestroy disposes.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.pointsmall.Points;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.Wrapper;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.framework.utils.AppLog;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.orders.view.BuyIntergralActivity;
import com.pellebex.redpacketrain.module.orders.view.IntergralRecordActivity;
import com.pellebex.redpacketrain.module.user.account.view.AccountActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class MyPointsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.opt_btn)
    ImageButton optBtn;

    @BindView(R.id.points)
    TextView points;

    @BindView(R.id.tv_exchange_records)
    TextView tvExchangeRecords;

    @BindView(R.id.tv_points_detail)
    TextView tvPointsDetail;

    @BindView(R.id.tv_purchase_history)
    TextView tvPurchaseHistory;

    /**
     * Created lazily on the first load and reused by later loads, so a reload after the account
     * screen adds to the same container that onDestroy disposes.
     */
    private CompositeDisposable disposables;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points);
        ButterKnife.bind(this);
        initViews();
        loadPoints();
    }

    private void loadPoints() {
        if (disposables == null) disposables = new CompositeDisposable();
        disposables.add(ApiClient.getApiService()
                .getPoints()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handlePointsResult,
                        this::showError,
                        this::emptyHook));
    }

    // Completion callback of the points request; nothing to do
    final void emptyHook() {

    }

    /**
     * Error path of the points request: logs the message and shows a generic toast, leaving the
     * shown total unchanged.
     */
    public void showError(Throwable error) {
        AppLog.logError(error.getMessage());
        ToastUtil.showToast("数据请求异常！");
    }

    /**
     * Dispatches on the wrapper's status; a status other than 1, 0 or -1 is only logged.
     */
    void handlePointsResult(Wrapper<Points> result) {
        AppLog.logInfo(result.toString());
        switch (result.getStatus()) {
            case 1:
                points.setText(String.valueOf(result.getData().getCountPoint()));
                break;
            case 0:
                ToastUtil.showToast(result.getMsg());
                break;
            case -1:
                // Request code 1 is the value onActivityResult checks before reloading.
                startActivityForResult(new Intent(context, AccountActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return for request code 1 triggers a reload; any other result leaves
        // the screen as it was.
        if (resultCode == RESULT_OK && requestCode == 1) loadPoints();
    }

    private void initViews() {
        title.setText("我的积分");

        optBtn.setImageResource(R.mipmap.help_icon);
    }

    @OnClick({R.id.back_btn, R.id.tv_exchange, R.id.tv_exchange_records, R.id.tv_points_detail, R.id.tv_purchase_history,R.id.opt_btn,R.id.buy_Integral})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_exchange:
                ActivityStack.startActivity2(CopyPointsMallActivity.class);
                break;
            case R.id.tv_exchange_records:
                ActivityStack.startActivity2(ExchangeRecordActivity.class);
                break;
            case R.id.tv_points_detail:
                ActivityStack.startActivity2(PointsDetailActivity.class);
                break;
            case R.id.tv_purchase_history:
                // Unlike the other targets, this one is started through startActivityWithFlags
                // with a flags value of 0.
                ActivityStack.startActivityWithFlags(IntergralRecordActivity.class,0);
                break;
            case R.id.opt_btn:
                ActivityStack.startActivity2(WebViewActivity.class);
                break;
            case R.id.buy_Integral:
                ActivityStack.startActivity2(BuyIntergralActivity.class);
                // Unlike the other links, this one finishes the current activity right after
                // opening the buy screen.
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a request still in flight, so its callbacks do not reach the destroyed
        // activity's views.
        if (disposables != null) disposables.dispose();
    }
}
