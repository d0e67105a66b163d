/*
 * Callbacks from RegionPresenter for the three region levels. Each receives the list from the
 * server, or null when its load failed, so implementations must handle null.
 */
package com.pellebex.redpacketrain.module.user.address.contract;

import com.pellebex.redpacketrain.bean.address.City;
import com.pellebex.redpacketrain.bean.address.District;
import com.pellebex.redpacketrain.bean.address.Province;
import com.pellebex.redpacketrain.framework.base.BaseView;

import java.util.List;

/**
 * 地区信息的视图接口
 */

public interface RegionView extends BaseView {

    void showProvinces(List<Province> provinceList);

    void showCities(List<City> cityList);

    void showDistricts(List<District> districtList);

}
