/*
 * UsePresentPresenter calls onPresentUsed when the server confirms that the coupon has been used.
 */
package com.pellebex.redpacketrain.module.user.present.impl;

import com.pellebex.redpacketrain.framework.base.BaseView;
import com.pellebex.redpacketrain.module.user.present.listener.PresentRefreshListener;

public interface IUsePresentView extends BaseView, PresentRefreshListener {

    void onPresentUsed();
}
