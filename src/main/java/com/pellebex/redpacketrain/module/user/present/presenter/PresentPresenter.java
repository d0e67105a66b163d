/*
 * Issues the coupon list screen's network calls: loading a page of coupons, checking whether a
 * shown coupon has been used, and deleting a coupon. Each call goes through BasePresenter.request
 * with a PageApiObserver, whose handleData forwards the result to IPresentView. A failed list load
 * is turned into showPresents(null), which the fragment reads as a failed page. The use check is
 * repeated every second by the fragment's polling thread. It shows only the first timeout message,
 * using a flag kept on the fragment.
 */
package com.pellebex.redpacketrain.module.user.present.presenter;

import android.content.Context;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.present.bean.Present;
import com.pellebex.redpacketrain.module.user.present.impl.IPresentView;
import com.pellebex.redpacketrain.module.user.present.view.PresentFragment;

import java.util.List;

public class PresentPresenter extends BasePresenter<IPresentView> {

    public PresentPresenter(IPresentView iPresentView, Context context) {
        super(iPresentView, context);
    }

    /**
     * stockinid is the category filter as a string, or null for all. shopid limits the list to one
     * shop and may be null.
     */
    public void loadPresents(int type, int pageNum, int pageSize, String stockinid, String shopid) {
        request(apiService.getPresents(type, pageNum, pageSize, stockinid, shopid), new PageApiObserver(context) {
            @Override
            protected void handleData(Object o) {
                onPresentsLoaded((List<Present>) o);
            }

            @Override
            public void showErrorToast(String str) {
                super.showErrorToast(str);
                // The default toast runs first, then null tells the fragment to undo its page
                // increment when it was loading more.
                view.showPresents(null);
            }

            protected void onPresentsLoaded(List<Present> presents) {
                view.showPresents(presents);
            }
        });
    }

    /**
     * Called about once a second while a QR code is shown. A successful response means the coupon
     * was used, and it ends polling through showUseSuccess.
     */
    public void checkUsePresent(int couponId, PresentFragment fragment) {
        request(apiService.isUsePresent(couponId), new PageApiObserver<String>(context) {
            @Override
            protected void handleData(String s) {
                view.showUseSuccess();
            }
            @Override
            protected void showErrorToast(String s) {
                // only the first timeout is reported while polling
                if(s.startsWith("请求超时")) {
                    // The flag lives on the fragment rather than in this observer, because each
                    // poll creates a new observer. onRefresh2 clears it again.
                    if(!fragment.timeoutNotified) {
                        super.showErrorToast(s);
                        fragment.timeoutNotified = true;
                    }
                }
            }
        });
    }

    /**
     * The loading indicator is shown before the request. On success, view.onRefresh reloads from
     * page one, so the deleted coupon disappears.
     */
    public void removePresent(int couponId) {
        ToastUtil.showLoading();
        request(apiService.deletePresent(couponId), new PageApiObserver<String>(context) {
            @Override
            protected void handleData(String s) {
                ToastUtil.showIconToast(R.mipmap.succeed_icon, "删除成功");
                view.onRefresh();
            }
        });
    }
}
