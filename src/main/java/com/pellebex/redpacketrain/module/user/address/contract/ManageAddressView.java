/*
 * Callbacks from ManageAddressPresenter: the address list, or null after a failed load, plus the
 * id of each address deleted or made default.
 */
package com.pellebex.redpacketrain.module.user.address.contract;

import com.pellebex.redpacketrain.bean.address.Address;
import com.pellebex.redpacketrain.framework.base.BaseView;

import java.util.List;

/**
 * 管理地址的视图接口
 */

public interface ManageAddressView extends BaseView {

    void showAddresses(List<Address> addressList);

    void onAddressDeleted(int addressId);

    void onDefaultUpdated(int addressId);

}
