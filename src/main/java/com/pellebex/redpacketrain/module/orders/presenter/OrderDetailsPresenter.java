/*
 * Drives an order details screen with three requests: load the details, delete the order and
 * confirm receipt. Each request shows a loading toast first. The details load cancels that toast
 * and passes the result to the view. Delete and confirm show a success icon toast and then notify
 * the view, through hideLoading and showEmpty respectively. None of the three overrides the
 * observer's error handling.
 */
package com.pellebex.redpacketrain.module.orders.presenter;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.order.OrderDetails;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.orders.impl.OrderDetailsView;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsView> {

    public OrderDetailsPresenter(OrderDetailsView view) {
        super(view);
    }

    public void loadOrderDetails(int orderId) {
        ToastUtil.showLoading();
        request(apiService.getOrderDetails(orderId), new PageApiObserver<OrderDetails>() {
            @Override
            protected void handleData(OrderDetails details) {
                onDetailsLoaded(details);
            }

            protected void onDetailsLoaded(OrderDetails details) {
                // This closes the loading toast opened in loadOrderDetails before the view
                // receives the details.
                ToastUtil.cancelToast();
                view.showOrderDetails(details);
            }
        });
    }

    public void deleteOrder(int orderId){
        ToastUtil.showLoading();
        request(apiService.deleteOrder(orderId),new PageApiObserver<String>() {

            @Override
            protected void handleData(String status) {
                // The success icon toast replaces the loading toast, and hideLoading then lets the
                // view clear its own loading state.
                ToastUtil.showIconToast(R.mipmap.succeed_icon,"删除订单成功");
                view.hideLoading();
            }
        });
    }

    public void confirmShipment(int orderId){
        ToastUtil.showLoading();
        request(apiService.confirmShipment(orderId),new PageApiObserver<String>() {

            @Override
            protected void handleData(String result) {
                // After receipt is confirmed, the view is switched to its empty state rather than
                // reloaded.
                ToastUtil.showIconToast(R.mipmap.succeed_icon,"确认收货成功");
                view.showEmpty();
            }
        });
    }

}
