/*
 * Sends a new address to the server and reports success to AddAddressView. It shows a loading
 * toast and converts the region ids. On success it shows an icon toast and calls onAddSucceeded,
 * and failures are handled by PageApiObserver alone.
 */
package com.pellebex.redpacketrain.module.user.address.presenter;

import android.content.Context;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.address.Address;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.address.contract.AddAddressView;

/**
 * 添加地址的表现器
 */

public class AddAddressPresenter extends BasePresenter<AddAddressView> {

    public AddAddressPresenter(AddAddressView view, Context context) {
        super(view, context);
    }

    public void addAddress(Address address) {
        ToastUtil.showLoading();

        // An id of 0 means no region was chosen and is sent as null rather than "0"; for example,
        // province 31 becomes "31".
        String provinceId = address.getProvince() == 0 ? null : String.valueOf(address.getProvince());
        String cityId = address.getCity() == 0 ? null : String.valueOf(address.getCity());
        String districtId = address.getDistrict() == 0 ? null : String.valueOf(address.getDistrict());
        // The address id is null, which is the one difference from the edit call that uses the
        // same updateAddress endpoint.
        request(apiService.updateAddress(null, provinceId, cityId, districtId,
                address.getReceiver(), address.getPhone(), address.getFullAddress(),
                address.isDefault()), new PageApiObserver<String>(context) {
            @Override
            protected void handleData(String data) {
                ToastUtil.showIconToast(R.mipmap.succeed_icon, "添加收货地址成功");
                view.onAddSucceeded();
            }
        });
    }

}
