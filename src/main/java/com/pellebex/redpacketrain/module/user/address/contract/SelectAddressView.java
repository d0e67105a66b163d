/*
 * Callback from SelectAddressPresenter with a page of addresses, or null when loading failed.
 */
package com.pellebex.redpacketrain.module.user.address.contract;

import com.pellebex.redpacketrain.bean.address.Address;
import com.pellebex.redpacketrain.framework.base.BaseView;

import java.util.List;

/**
 * 选择地址的视图接口
 */

public interface SelectAddressView extends BaseView {

    void showAddresses(List<Address> addressList);

}
