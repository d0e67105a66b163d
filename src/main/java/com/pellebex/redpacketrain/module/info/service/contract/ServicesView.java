/*
 * View contract that receives one page of Service items from ServicesPresenter, or null after a
 * failed request.
 */
package com.pellebex.redpacketrain.module.info.service.contract;

import com.pellebex.redpacketrain.bean.info.gz.Service;
import com.pellebex.redpacketrain.framework.base.BaseView;

import java.util.List;

public interface ServicesView extends BaseView {

    void showServices(List<Service> services);
}
