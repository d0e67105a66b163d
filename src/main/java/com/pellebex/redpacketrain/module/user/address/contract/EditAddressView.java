/*
 * Callbacks from EditAddressPresenter after an update or a delete succeeds.
 */
package com.pellebex.redpacketrain.module.user.address.contract;

import com.pellebex.redpacketrain.framework.base.BaseView;

/**
 * 编辑地址的视图接口
 */

public interface EditAddressView extends BaseView {

    void onUpdateSucceeded();

    void onDeleteSucceeded();

}
