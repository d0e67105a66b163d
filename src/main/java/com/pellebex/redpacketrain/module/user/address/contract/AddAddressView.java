/*
 * Callback from AddAddressPresenter after the server accepts a new address.
 */
package com.pellebex.redpacketrain.module.user.address.contract;

import com.pellebex.redpacketrain.framework.base.BaseView;

/**
 * 添加地址的视图接口
 */

public interface AddAddressView extends BaseView {

    void onAddSucceeded();

}
