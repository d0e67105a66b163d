/*
 * Backs a withdrawal screen for a WithdrawView: it submits a withdrawal, loads the cards to pay
 * out to, and fetches the notice text and the withdrawal limit. Each method is an independent
 * request. On error, showResult, showCards and showLimit receive false or null so the view can
 * react, while loadCashNotice reports only success.
 */
package com.pellebex.redpacketrain.module.user.wallet.presenter;

import android.content.Context;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Card;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.wallet.bean.Limition;
import com.pellebex.redpacketrain.module.user.wallet.contract.WithdrawView;

import java.util.List;

public class TakeCashPresenter extends BasePresenter<WithdrawView> {
    public TakeCashPresenter(WithdrawView view, Context context) {
        super(view, context);
    }

    /**
     * On error the server message goes to showResult together with false, so the view can say why
     * the withdrawal failed. On success a check icon toast replaces the loading indicator, and
     * showResult gets true with no message.
     */
    public void takeCash(int cardId, double cash, String password) {
        ToastUtil.showLoading();
        request(apiService.takeCash(cardId, cash, password), new PageApiObserver<String>(context) {

            @Override
            public void showErrorToast(String msg) {
                super.showErrorToast(msg);
                ((WithdrawView) view).showResult(false, msg);
            }

            @Override
            protected void handleData(String data) {
                ToastUtil.showIconToast(R.mipmap.succeed_icon, "");
                ((WithdrawView) view).showResult(true, null);
            }
        });
    }

    /**
     * Same flow as the card list in BankCardPresenter: loading is shown first and cancelled before
     * the list is shown, and null is passed after an error.
     */
    public void loadBankCards() {
        ToastUtil.showLoading();

        request(apiService.getBankCards(), new PageApiObserver<List<Card>>(context) {
            @Override
            protected void handleData(List<Card> data) {
                onBankCardsLoaded(data);
            }

            @Override
            public void showErrorToast(String msg) {
                super.showErrorToast(msg);
                view.showCards(null);
            }

            protected void onBankCardsLoaded(List<Card> cards) {
                ToastUtil.cancelToast();
                view.showCards(cards);
            }
        });
    }

    public void loadCashNotice() {
        request(apiService.getNoticeForTakeCash(), new PageApiObserver<String>(context) {
            @Override
            protected void handleData(String data) {
                view.showMessage(data);
            }
        });
    }

    /**
     * No loading indicator is shown here; null on error tells the view that no Limition was
     * loaded.
     */
    public void loadCashLimition() {
        request(apiService.getLimitionForTakeCash(), new PageApiObserver<Limition>(context) {
            @Override
            protected void handleData(Limition data) {
                onLimitionLoaded(data);
            }

            @Override
            public void showErrorToast(String msg) {
                super.showErrorToast(msg);
                view.showLimit(null);
            }

            protected void onLimitionLoaded(Limition data) {
                view.showLimit(data);
            }
        });
    }

}
