/*
 * Callback for the saved-cards screen: it receives the card list and the position of a deleted
 * card.
 */
package com.pellebex.redpacketrain.module.user.wallet.contract;

import com.pellebex.redpacketrain.bean.Card;
import com.pellebex.redpacketrain.framework.base.BaseView;

import java.util.List;

public interface CardsView extends BaseView {
    void showCards(List<Card> cards);

    void showCardDeleted(int position);

}
