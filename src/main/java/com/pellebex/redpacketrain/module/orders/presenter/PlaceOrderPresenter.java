/*
 * Loads the user's addresses for order confirmation and submits an order. placeOrder turns the
 * order's goods into a JSON array string and sends it with the address id, points, remark and the
 * fixed client string "Android". On success it shows a toast and passes the created order to the
 * view. Errors go to the view's showErrorMessage instead of the default toast, and onFinish
 * re-enables the caller's place control.
 */
package com.pellebex.redpacketrain.module.orders.presenter;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.address.Address;
import com.pellebex.redpacketrain.bean.goods.Goods;
import com.pellebex.redpacketrain.bean.order.Order;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.orders.impl.OrderConfirmView;
import com.pellebex.redpacketrain.module.orders.view.PlaceActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceOrderPresenter extends BasePresenter<OrderConfirmView> {

    public PlaceOrderPresenter(OrderConfirmView view) {
        super(view);
    }

    public void loadAddresses() {
        ToastUtil.showLoading();
        // Fetches page 1 with a page size of 100, so all addresses the user picks from come from
        // this single request.
        request(apiService.getAddresses( 1, 100), new PageApiObserver<List<Address>>() {
            @Override
            protected void handleData(List<Address> addresses) {
                onAddressesLoaded(addresses);
            }

            @Override
            protected void showErrorToast(String msg) {
                super.showErrorToast(msg);
                view.showAddresses(null);
            }

            protected void onAddressesLoaded(List<Address> addresses) {
                ToastUtil.cancelToast();
                view.showAddresses(addresses);
            }
        });
    }

    /**
     * placeActivityhis may be null, in which case nothing is re-enabled when the request finishes.
     */
    public void placeOrder(int addressId, Order order, double userPoint, PlaceActivity placeActivityhis) {
        JSONArray goodsArray = new JSONArray();
        for (Goods goods : order.getOrderGoodses()) {
            JSONObject goodsInfo = new JSONObject();
            try {
                goodsInfo.put("goodsId", goods.getGoodsId());
                goodsInfo.put("goodsAmount", goods.getGoodsAmount());
                // productId is added only when the goods has a stock entry. Otherwise the object
                // carries just goodsId and goodsAmount.
                if (goods.getStock() != null) goodsInfo.put("productId", goods.getStock().getProductId());
                goodsArray.put(goodsInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ToastUtil.showLoading();
        // The goods travel as one string. For example, two goods become a two-element array such
        // as [{"goodsId":…,"goodsAmount":…},{…}].
        request(apiService.placeOrder(addressId, goodsArray.toString(), userPoint, order.getRemark(), "Android"), new PageApiObserver<Order>() {
            @Override
            protected void handleData(Order order) {
                onOrderPlaced(order);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Re-enabling happens in onFinish so the caller's place control is restored after
                // the request completes, whatever the outcome.
                if (placeActivityhis != null) placeActivityhis.setPlaceEnabled(true);
            }

            protected void onOrderPlaced(Order data) {
                ToastUtil.showIconToast(R.mipmap.succeed_icon, "提交订单成功");
                view.showOrder(data);
            }

            @Override
            protected void showErrorToast(String msg) {
                // super is not called, so the view shows the message itself, and the loading toast
                // from placeOrder is cancelled here.
                view.showErrorMessage(msg);
                ToastUtil.cancelToast();
            }
        });
    }
}
