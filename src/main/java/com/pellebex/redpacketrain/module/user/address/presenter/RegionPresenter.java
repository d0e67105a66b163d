/*
 * Fetches provinces, the cities of a province and the districts of a city, one request per level,
 * and delivers each list to RegionView. Each level's items carry their own id and name fields,
 * which are copied into the shared id and name so code showing regions can treat all three levels
 * alike. On error the matching show method receives null. Unlike the address presenters it shows
 * no loading toast and is built from the view alone.
 */
package com.pellebex.redpacketrain.module.user.address.presenter;

import com.pellebex.redpacketrain.bean.address.City;
import com.pellebex.redpacketrain.bean.address.District;
import com.pellebex.redpacketrain.bean.address.Province;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.module.user.address.contract.RegionView;

import java.util.List;

/**
 * 地区信息的表现器
 */

public class RegionPresenter extends BasePresenter<RegionView> {

    public RegionPresenter(RegionView view) {
        super(view);
    }

    public void loadProvinces() {
        // Cities and districts follow the same pattern: cast the data, copy the fields, then show
        // the list.
        request(apiService.getProvinces(), new PageApiObserver(context) {
            @Override
            protected void handleData(Object data) {
                handleProvinces((List<Province>) data);
            }

            @Override
            public void showErrorToast(String message) {
                super.showErrorToast(message);
                view.showProvinces(null);
            }

            protected void handleProvinces(List<Province> provinceList) {
                // Null or empty lists skip the copy but are still passed on, so the view gets null
                // as null and an empty list as empty.
                if (null != provinceList && provinceList.size() > 0) {
                    for (Province province : provinceList) {
                        // Copies provinceId into id and provinceName into name, so a province with
                        // provinceId 11 ends up with id 11.
                        province.setId(province.getProvinceId());
                        province.setName(province.getProvinceName());
                    }
                }
                view.showProvinces(provinceList);
            }
        });
    }

    /**
     * Only the cities of the given provinceId are requested.
     */
    public void loadCities(int provinceId) {
        request(apiService.getCities(provinceId), new PageApiObserver(context) {
            @Override
            protected void handleData(Object data) {
                handleCities((List<City>) data);
            }

            @Override
            public void showErrorToast(String message) {
                super.showErrorToast(message);
                view.showCities(null);
            }

            protected void handleCities(List<City> cityList) {
                if (null != cityList && cityList.size() > 0) {
                    for (City city : cityList) {
                        city.setId(city.getCityId());
                        city.setName(city.getCityName());
                    }
                }
                view.showCities(cityList);
            }
        });
    }

    public void loadDistricts(int cityId) {
        request(apiService.getDistricts(cityId), new PageApiObserver(context) {
            @Override
            protected void handleData(Object data) {
                handleDistricts((List<District>) data);
            }

            @Override
            public void showErrorToast(String message) {
                super.showErrorToast(message);
                view.showDistricts(null);
            }

            protected void handleDistricts(List<District> districtList) {
                if (null != districtList && districtList.size() > 0) {
                    for (District district : districtList) {
                        // Districts take their values from areaId and areaName, unlike the other
                        // two levels.
                        district.setId(district.getAreaId());
                        district.setName(district.getAreaName());
                    }
                }
                view.showDistricts(districtList);
            }
        });
    }

}
