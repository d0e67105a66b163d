/*
 * Click listener that opens the navigation screen for one ContentDetail, passing its address,
 * title, longitude and latitude as a BaseStringLocation. The constructor is private, so instances
 * come only from create.
 */
package com.pellebex.redpacketrain.module.info.service.view;

import android.view.View;

import com.pellebex.redpacketrain.bean.BaseStringLocation;
import com.pellebex.redpacketrain.bean.info.gz.ContentDetail;
import com.pellebex.redpacketrain.framework.ActivityStack;

final class AddressClickListener implements View.OnClickListener {

    private final ContentDetail detail;

    private AddressClickListener(ContentDetail detail) {
        this.detail = detail;
    }

    public static View.OnClickListener create(ContentDetail detail) {
        return new AddressClickListener(detail);
    }

    @Override
    public void onClick(View v) {
        // Longitude comes before latitude in this constructor, the same order ServicesFragment
        // uses for a Service.
        ActivityStack.startNavigationActivity(new BaseStringLocation(detail.getAddress(),detail.getTitle(),
                detail.getLng(),detail.getLat()));
    }
}
