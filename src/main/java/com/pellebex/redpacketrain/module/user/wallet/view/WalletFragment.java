/*
 * Wallet home screen. On creation it asks the presenter for the wallet total and shows the balance
 * and the amount being withdrawn. Clicks lead to records, card management, the trading record or
 * the withdrawal screen. Withdrawal first needs a payment password: if the locally cached flag is
 * unset, the presenter checks and answers through showLoading, which either opens withdrawal or
 * opens password setup. Any RESULT_OK fragment result reloads the total.
 */
package com.pellebex.redpacketrain.module.user.wallet.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.WalletTotal;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.module.orders.view.IntergralRecordActivity;
import com.pellebex.redpacketrain.module.setting.password.payment.view.SetupActivity;
import com.pellebex.redpacketrain.module.user.wallet.contract.WalletTotalView;
import com.pellebex.redpacketrain.module.user.wallet.presenter.WalletPresenter;

/**
 * 钱包页面
 */
public class WalletFragment extends BaseMVPFragment implements View.OnClickListener, WalletTotalView {

    @BindView(R.id.wallet_total)
    TextView walletTotal;
    @BindView(R.id.last_record)
    TextView lastRecord;
    /**
     * Created in onCreateView; it is used both for loading the total and for the payment-password
     * check.
     */
    private WalletPresenter presenter; //加载数据逻辑

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new WalletPresenter(this, context);
        presenter.loadWalletTotal();

        return view;
    }

    @Override
    @OnClick({R.id.back_btn, R.id.records_view, R.id.take_cash, R.id.card_manage, R.id.trading_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // Back finishes the whole host activity rather than popping a fragment.
                activity.finish();
                break;
            case R.id.records_view:
                start(new RecordsFragment());
                break;
            case R.id.take_cash:
                // The cached flag skips the server check. When it is unset, showLoading decides
                // whether withdrawal opens.
                if (!AppContext.currentUser.isSetUp()) {
                    presenter.checkPaymentPassword();
                    return;
                }
                // Request code 1, but onFragmentResult does not check the code, only the result.
                startForResult(new TakeCashFragment(), 1);
                break;
            case R.id.card_manage:
                start(CardsFragment.newInstance(0));
                break;
            case R.id.trading_record:
                ActivityStack.startActivityWithFlags(IntergralRecordActivity.class, 1);
                break;
        }
    }

    @Override
    public void showWalletTotal(WalletTotal walletTotal) {
        // The balance is shown with String.valueOf, so 12.5 shows as "12.5" unformatted, while the
        // withdrawing amount goes through the R.string.amount format.
        this.walletTotal.setText(String.valueOf(walletTotal.getMoney()));
        lastRecord.setText("" + getString(R.string.amount, walletTotal.getWithdrawing()));
    }

    @Override
    public void showLoading(boolean isSetup) {
        if (isSetup) {
            AppContext.currentUser.setSetUp(true);
            AppContext.saveUser();
            startForResult(new TakeCashFragment(), 1);
        } else {
            // Opens the setup activity; withdrawal is not opened automatically afterwards, so the
            // user has to tap it again.
            ActivityStack.startActivityWithFlags(SetupActivity.class, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Reloads on any RESULT_OK. TakeCashFragment sends one after a successful withdrawal, so
        // the new balance shows on return.
        if (Activity.RESULT_OK == resultCode) {
            presenter.loadWalletTotal();
        }
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }
}
