/*
 * Loads the user's bank cards and deletes one, for a CardsView. Both calls show the loading
 * indicator first. The load cancels it and passes the list to the view, or passes null after an
 * error so the view can reset. A delete replaces the indicator with a success icon toast and tells
 * the view which list position to remove.
 */
package com.pellebex.redpacketrain.module.user.wallet.presenter;

import android.content.Context;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Card;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.wallet.contract.CardsView;

import java.util.List;

public class BankCardPresenter extends BasePresenter<CardsView> {
    public BankCardPresenter(CardsView view, Context context) {
        super(view, context);
    }

    public void loadBankCards() {
        ToastUtil.showLoading();
        request(apiService.getBankCards(), new PageApiObserver<List<Card>>(context) {
            @Override
            protected void handleData(List<Card> data) {
                onCardsLoaded(data);
            }

            @Override
            public void showErrorToast(String msg) {
                super.showErrorToast(msg);
                view.showCards(null);
            }

            protected void onCardsLoaded(List<Card> cards) {
                ToastUtil.cancelToast();
                view.showCards(cards);
            }
        });
    }

    /**
     * cardId identifies the card to the api; position is only echoed back to the view so it can
     * drop that row without reloading.
     */
    public void deleteCard(int cardId, final int position) {
        ToastUtil.showLoading();
        request(apiService.deleteCard(cardId), new PageApiObserver<String>(context) {
            @Override
            protected void handleData(String data) {
                ToastUtil.showIconToast(R.mipmap.succeed_icon, "");
                view.showCardDeleted(position);
            }
        });
    }
}
