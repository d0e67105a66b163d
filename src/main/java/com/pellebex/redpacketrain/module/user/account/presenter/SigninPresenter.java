/*
 * Signs a user in with the phone and password read from SigninView and returns the outcome to that
 * view. On success, the user's province, city and district objects get their generic id and name
 * filled from their own specific fields before the view receives the user. When an error toast is
 * shown, the view gets a null user together with the message.
 */
package com.pellebex.redpacketrain.module.user.account.presenter;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.User;
import com.pellebex.redpacketrain.bean.address.City;
import com.pellebex.redpacketrain.bean.address.District;
import com.pellebex.redpacketrain.bean.address.Province;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.account.contract.SigninView;

public class SigninPresenter extends BasePresenter<SigninView> {
    public SigninPresenter(SigninView view) {
        super(view);
    }
    
    public void signin() {
        ToastUtil.showLoading();
        request(apiService.signin(view.getPhone(), view.getPassword()), new PageApiObserver(context) {
            @Override
            protected void handleData(Object data) {
                handleSignin((User) data);
            }
            
            // The view receives a null user plus the same text the toast showed, so a null user
            // marks failure.
            @Override
            protected void showErrorToast(String errorMessage) {
                super.showErrorToast(errorMessage);
                view.onSigninResult(null, errorMessage);
            }
            
            // Copies each region's specific id and name into its shared id and name, so code that
            // calls getId on the province sees the provinceId value; a missing region is skipped.
            protected void handleSignin(User data) {
                Province province = data.getProvince();
                if (province != null) {
                    province.setId(province.getProvinceId());
                    province.setName(province.getProvinceName());
                }
                City city = data.getCity();
                if (city != null) {
                    city.setId(city.getCityId());
                    city.setName(city.getCityName());
                }
                District area = data.getArea();
                if (area != null) {
                    area.setId(area.getAreaId());
                    area.setName(area.getAreaName());
                }
                ToastUtil.showIconResToast(R.mipmap.succeed_icon, R.string.sign_in_successful);
                view.onSigninResult(data, null);
            }
        });
    }
}
