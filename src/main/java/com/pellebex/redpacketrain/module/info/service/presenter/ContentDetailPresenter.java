/*
 * Fetches one ContentDetail through apiService with the inherited request helper and forwards it
 * to the view's showDetail. Errors are not overridden here, so they get PageApiObserver's default
 * handling.
 */
package com.pellebex.redpacketrain.module.info.service.presenter;

import com.pellebex.redpacketrain.bean.info.gz.ContentDetail;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.module.info.service.contract.ContentDetailView;

public class ContentDetailPresenter extends BasePresenter<ContentDetailView> {

    public ContentDetailPresenter(ContentDetailView view) {
        super(view);
    }

    /**
     * Both ids come from the Service the user opened: its consultationConvenienceId and its
     * typeId.
     */
    public void loadContentDetail(int consultationConvenienceId,int typeId) {
        request(apiService.getContentDetail(consultationConvenienceId,typeId), new PageApiObserver<ContentDetail>() {

            @Override
            protected void handleData(ContentDetail detail) {
                view.showDetail(detail);
            }
        });
    }
}
