/*
 * Saves changes to an existing address or deletes one, and reports each success to
 * EditAddressView. Both calls show a loading toast first. On success they show an icon toast and
 * invoke the matching view callback, and error handling stays with PageApiObserver. Updating uses
 * the same updateAddress endpoint as adding and tells the two apart by passing the address id.
 */
package com.pellebex.redpacketrain.module.user.address.presenter;

import android.content.Context;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.address.Address;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.address.contract.EditAddressView;

/**
 * 编辑地址的表现器
 */

public class EditAddressPresenter extends BasePresenter<EditAddressView> {

    public EditAddressPresenter(EditAddressView view, Context context) {
        super(view, context);
    }

    public void updateAddress(Address address) {
        ToastUtil.showLoading();

        // Same rule as adding: a region id of 0 is sent as null.
        String provinceId = address.getProvince() == 0 ? null : String.valueOf(address.getProvince());
        String cityId = address.getCity() == 0 ? null : String.valueOf(address.getCity());
        String districtId = address.getDistrict() == 0 ? null : String.valueOf(address.getDistrict());
        // The id is sent as text, so address id 12 goes out as "12".
        request(apiService.updateAddress(String.valueOf(address.getUserAddressId()), provinceId, cityId, districtId,
                address.getReceiver(), address.getPhone(), address.getFullAddress(),
                address.isDefault()), new PageApiObserver<String>(context) {
            @Override
            protected void handleData(String data) {
                ToastUtil.showIconToast(R.mipmap.succeed_icon, "更新收货地址成功");
                view.onUpdateSucceeded();
            }
        });
    }

    /**
     * Takes only the id, and the view is told of success through onDeleteSucceeded without that
     * id.
     */
    public void deleteAddress(int addressId) {
        ToastUtil.showLoading();
        request(apiService.deleteAddress(addressId), new PageApiObserver<String>() {
            @Override
            protected void handleData(String data) {
                ToastUtil.showIconToast(R.mipmap.succeed_icon, "删除收货地址成功");
                view.onDeleteSucceeded();
            }
        });
    }

}
