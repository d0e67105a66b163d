/*
 * Loads one page of services for a consultation type near the given coordinates and hands the list
 * to the view. On error the view still gets a call, with null, so the list screen always hears
 * back from a request.
 */
package com.pellebex.redpacketrain.module.info.service.presenter;

import com.pellebex.redpacketrain.bean.info.gz.Service;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.module.info.service.contract.ServicesView;

import java.util.List;

public class ServicesPresenter extends BasePresenter<ServicesView> {

    public ServicesPresenter(ServicesView view) {
        super(view);
    }

    public void loadServices(int consultationTypeId, double lat,double lng, int page, int rows) {
        // The second argument is always passed as 0, and lat and lng may still be 0.0 if no
        // location has arrived yet.
        request(apiService.getServices(consultationTypeId,0, lat, lng, page, rows), new PageApiObserver<List<Service>>() {

            @Override
            protected void handleData(List<Service> services) {
                view.showServices(services);
            }

            @Override
            protected void showErrorToast(String err) {
                super.showErrorToast(err);
                // Reporting null after the toast lets ServicesFragment close its load-more state
                // and show the empty view even when the request fails.
                view.showServices(null);
            }
        });
    }
}
