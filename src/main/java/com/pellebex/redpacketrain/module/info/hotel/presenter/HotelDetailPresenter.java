/*
 * Loads a single hotel's detail by id and typeId through BasePresenter.request with a
 * PageApiObserver. The observer casts the untyped result to HotelDetail and hands it to
 * view.showHotelDetail.
 */
package com.pellebex.redpacketrain.module.info.hotel.presenter;

import com.pellebex.redpacketrain.bean.info.gz.HotelDetail;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.module.info.hotel.impl.HotelDetailView;

public class HotelDetailPresenter extends BasePresenter<HotelDetailView> {
    public HotelDetailPresenter(HotelDetailView view) {
        super(view);
    }

    public void loadHotelDetail(int id, int typeId) {
        request(
                apiService.getHotelDetail(id, typeId),
                new PageApiObserver() {
                    @Override
                    protected void handleData(Object data) {
                        // A null payload passes the cast and reaches the view, which ignores null.
                        // A payload of any other type throws ClassCastException here.
                        deliverDetail((HotelDetail) data);
                    }

                    protected void deliverDetail(HotelDetail data) {
                        view.showHotelDetail(data);
                    }
                });
    }
}
