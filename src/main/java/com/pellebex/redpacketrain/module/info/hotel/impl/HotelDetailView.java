/*
 * View contract for the hotel detail screen, whose presenter passes one loaded HotelDetail to
 * showHotelDetail.
 */
package com.pellebex.redpacketrain.module.info.hotel.impl;

import com.pellebex.redpacketrain.bean.info.gz.HotelDetail;
import com.pellebex.redpacketrain.framework.base.BaseView;

public interface HotelDetailView extends BaseView {
    void showHotelDetail(HotelDetail data);
}
