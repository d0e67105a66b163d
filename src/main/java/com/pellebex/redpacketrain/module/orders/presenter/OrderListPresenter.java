/*
 * Backs an order list screen. loadOrders fetches one page of orders filtered by status, without a
 * loading toast, and passes the list to the view, or null on an error. deleteOrder and
 * confirmShipment show a loading toast, then on success show an icon toast and pass the affected
 * order id to the view: deletion through showLoadState and confirmation through removeOrderAt.
 */
package com.pellebex.redpacketrain.module.orders.presenter;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.order.Order;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.orders.impl.IOrderView;

import java.util.List;

public class OrderListPresenter extends BasePresenter<IOrderView> {

    public OrderListPresenter(IOrderView view) {
        super(view);
    }

    /**
     * status, page and count are passed to getOrders unchanged, so paging is controlled entirely
     * by the caller.
     */
    public void loadOrders(int status, int page, int count) {
        request(apiService.getOrders(status, page, count), new PageApiObserver<List<Order>>() {

            @Override
            protected void handleData(List<Order> orders) {
                onOrdersLoaded(orders);
            }

            @Override
            protected void showErrorToast(String msg) {
                super.showErrorToast(msg);
                // Passing null lets the view tell a failed load apart from a page that came back
                // empty.
                view.showOrders(null);
            }

            protected void onOrdersLoaded(List<Order> orders) {
                view.showOrders(orders);
            }

        });
    }

    /**
     * orderId is final so the anonymous observer can still read it when the response arrives after
     * this method returns.
     */
    public void deleteOrder(final int orderId){
        ToastUtil.showLoading();
        request(apiService.deleteOrder(orderId),new PageApiObserver<String>() {

            @Override
            protected void handleData(String status) {
                ToastUtil.showIconToast(R.mipmap.succeed_icon,"删除订单成功");
                // The view receives the order id, not a list position, and decides how to reflect
                // the deletion.
                view.showLoadState(orderId);
            }
        });
    }

    public void confirmShipment(final  int orderId){
        ToastUtil.showLoading();
        request(apiService.confirmShipment(orderId),new PageApiObserver<String >() {

            @Override
            protected void handleData(String status) {
                ToastUtil.showIconToast(R.mipmap.succeed_icon,"确认收货成功");
                // This passes the order id to removeOrderAt, so the view has to find the matching
                // row itself.
                view.removeOrderAt(orderId);
            }
        });
    }

}
