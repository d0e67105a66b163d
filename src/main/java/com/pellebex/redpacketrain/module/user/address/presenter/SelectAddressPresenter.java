/*
 * Loads one page of addresses for the picker screen and gives it to SelectAddressView. A loading
 * toast is shown first and cancelled on success. On failure PageApiObserver shows the error toast
 * and the view still gets showAddresses(null).
 */
package com.pellebex.redpacketrain.module.user.address.presenter;

import com.pellebex.redpacketrain.bean.address.Address;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.address.contract.SelectAddressView;

import java.util.List;

/**
 * 选择地址的表现器
 */

public class SelectAddressPresenter extends BasePresenter<SelectAddressView> {

    public SelectAddressPresenter(SelectAddressView view) {
        super(view);
    }

    public void loadAddresses(int pageNumber, int pageSize) {
        ToastUtil.showLoading();
        // Same flow as the management list load: the Object data is cast to List<Address> and
        // passed on.
        request(apiService.getAddresses(pageNumber, pageSize), new PageApiObserver() {
            @Override
            protected void handleData(Object data) {
                handleAddresses((List<Address>) data);
            }

            @Override
            public void showErrorToast(String message) {
                super.showErrorToast(message);
                view.showAddresses(null);
            }

            protected void handleAddresses(List<Address> addressList) {
                ToastUtil.cancelToast();
                view.showAddresses(addressList);
            }
        });
    }

}
