/*
 * Loads a page of the user's addresses and performs delete and set-default for the management
 * screen. Each call shows a loading toast and then hands its result to ManageAddressView. Delete
 * and set-default report back the id they acted on, so the view can update that row. A failed load
 * still calls showAddresses, with null.
 */
package com.pellebex.redpacketrain.module.user.address.presenter;

import android.content.Context;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.address.Address;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.address.contract.ManageAddressView;

import java.util.List;

/**
 * 管理地址的表现器
 */

public class ManageAddressPresenter extends BasePresenter<ManageAddressView> {

    public ManageAddressPresenter(ManageAddressView view, Context context) {
        super(view, context);
    }

    public void loadAddresses(int pageNumber, int pageSize) {
        ToastUtil.showLoading();
        // With a raw PageApiObserver the data arrives as Object and is cast to List<Address>
        // without a check.
        request(apiService.getAddresses(pageNumber, pageSize), new PageApiObserver(context) {
            @Override
            protected void handleData(Object data) {
                handleAddresses((List<Address>) data);
            }

            @Override
            public void showErrorToast(String message) {
                super.showErrorToast(message);
                // Gives the view a showAddresses callback even when the request fails, with null
                // in place of a list.
                view.showAddresses(null);
            }

            protected void handleAddresses(List<Address> addressList) {
                // Dismisses the loading toast shown at the start before handing over the list.
                ToastUtil.cancelToast();
                view.showAddresses(addressList);
            }
        });
    }

    /**
     * addressId is final so the anonymous observer can pass it to onAddressDeleted.
     */
    public void deleteAddress(final int addressId) {
        ToastUtil.showLoading();
        request(apiService.deleteAddress(addressId), new PageApiObserver<String>() {
            @Override
            protected void handleData(String data) {
                ToastUtil.showIconToast(R.mipmap.succeed_icon, "删除收货地址成功");
                view.onAddressDeleted(addressId);
            }
        });
    }

    /**
     * Like delete, this reports the id back so the view knows which address is now the default.
     */
    public void updateDefaultAddress(final int addressId) {
        ToastUtil.showLoading();
        request(apiService.updateDefaultAddress(addressId), new PageApiObserver<String>() {
            @Override
            protected void handleData(String data) {
                ToastUtil.showIconToast(R.mipmap.succeed_icon, "更新默认收货地址成功");
                view.onDefaultUpdated(addressId);
            }
        });
    }

}
