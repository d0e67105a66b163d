/*
 * Loads the list of coupon categories and passes it to IPresentsView.showPresentTypes. If the
 * request fails, the default error toast appears first and then the view receives null instead of
 * a list. The view therefore gets exactly one callback whether the load succeeds or fails. The
 * payload is cast unchecked to a list of Type.
 */
package com.pellebex.redpacketrain.module.user.present.presenter;

import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.module.user.present.bean.Type;
import com.pellebex.redpacketrain.module.user.present.impl.IPresentsView;

import java.util.List;

public class PresentTypePresenter extends BasePresenter<IPresentsView> {

    public PresentTypePresenter(IPresentsView iPresentView) {
        super(iPresentView);
    }

    public void loadPresentTypes() {
        request(apiService.getPresentTypes(), new PageApiObserver(context) {
            @Override
            protected void handleData(Object data) {
                onTypesLoaded((List<Type>) data);
            }

            @Override
            public void showErrorToast(String str) {
                super.showErrorToast(str);
                // Null signals failure, so the view can clear or skip building its category tabs.
                view.showPresentTypes(null);
            }

            protected void onTypesLoaded(List<Type> types) {
                view.showPresentTypes(types);
            }
        });
    }
}
