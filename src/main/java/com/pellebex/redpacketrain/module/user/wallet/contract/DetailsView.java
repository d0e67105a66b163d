/*
 * Callback a screen implements to receive one Details object to display.
 */
package com.pellebex.redpacketrain.module.user.wallet.contract;

import com.pellebex.redpacketrain.framework.base.BaseView;
import com.pellebex.redpacketrain.module.user.wallet.bean.Details;

public interface DetailsView extends BaseView {
    void showDetails(Details details);
}
