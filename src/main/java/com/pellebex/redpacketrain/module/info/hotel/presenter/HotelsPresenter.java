/*
 * Presenter for the hotel list. Each load method sends one apiService call through request with
 * its own anonymous PageApiObserver. That observer casts the raw result to a List and pushes it to
 * the matching IHotelsView method. The calls are independent, so the view may get regions,
 * categories and hotels in any order. Only loadHotels overrides error handling: after the toast it
 * also sends null to showHotels.
 */
package com.pellebex.redpacketrain.module.info.hotel.presenter;

import com.pellebex.redpacketrain.bean.info.Category;
import com.pellebex.redpacketrain.bean.info.Region;
import com.pellebex.redpacketrain.bean.info.gz.Hotel;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.module.info.hotel.impl.IHotelsView;

import java.util.List;
import java.util.Map;

public class HotelsPresenter extends BasePresenter<IHotelsView> {
    public HotelsPresenter(IHotelsView view) {
        super(view);
    }

    public void loadRegions() {
        request(
                apiService.getRegionsOfGuangZhou(),
                new PageApiObserver() {
                    @Override
                    protected void handleData(Object data) {
                        // The raw List cast does not check element types; a wrong element type
                        // would only fail later, where the view reads the items.
                        deliverRegions((List) data);
                    }

                    protected void deliverRegions(List<Region> regions) {
                        view.showRegions(regions);
                    }
                });
    }

    public void loadCategories() {
        request(
                apiService.getCategories(11),
                new PageApiObserver() {
                    @Override
                    protected void handleData(Object data) {
                        deliverCategories((List) data);
                    }

                    protected void deliverCategories(List<Category> categories) {
                        view.showCategories(categories);
                    }
                });
    }

    /**
     * params, page and pageSize go unchanged to apiService.getHotels; the view keeps the paging
     * state.
     */
    public void loadHotels(Map<String, String> params, int page, int pageSize) {
        request(
                apiService.getHotels(params, page, pageSize),
                new PageApiObserver() {
                    @Override
                    protected void handleData(Object data) {
                        deliverHotels((List) data);
                    }

                    // On failure the view still gets a null list so it can end its loading state
                    @Override
                    protected void showErrorToast(String s) {
                        // super shows the toast first, and then the view is told the load finished
                        // with no data.
                        super.showErrorToast(s);
                        view.showHotels(null);
                    }

                    protected void deliverHotels(List<Hotel> hotels) {
                        view.showHotels(hotels);
                    }
                });
    }
}
