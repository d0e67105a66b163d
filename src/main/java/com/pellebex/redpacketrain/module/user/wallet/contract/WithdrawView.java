/*
 * Callback for the withdraw screen: it receives the withdrawal limit, the saved cards, a success
 * flag with its message, and plain messages.
 */
package com.pellebex.redpacketrain.module.user.wallet.contract;

import com.pellebex.redpacketrain.bean.Card;
import com.pellebex.redpacketrain.framework.base.BaseView;
import com.pellebex.redpacketrain.module.user.wallet.bean.Limition;

import java.util.List;

public interface WithdrawView extends BaseView{

    void showLimit(Limition limit);

    void showCards(List<Card> cards);

    void showResult(boolean success, String msg);

    void showMessage(String msg);
}
