/*
 * View contract through which ContentDetailPresenter hands a loaded ContentDetail to MetroFragment
 * or ParkFragment.
 */
package com.pellebex.redpacketrain.module.info.service.contract;

import com.pellebex.redpacketrain.bean.info.gz.ContentDetail;
import com.pellebex.redpacketrain.framework.base.BaseView;

public interface ContentDetailView extends BaseView {
    void showDetail(ContentDetail detail);
}
