/*
 * Binds each order to a card showing its status label, one inflated row per goods item, the item
 * count, the points total and up to three buttons whose visibility follows the status code. Button
 * and card clicks go through listener factories that are given this adapter and either the order
 * or the position. onAction, onClick and onPositionClick use the fragment and presenter held here.
 * They open confirm dialogs that call the presenter, or they start the review, logistics or
 * details page.
 */
package com.pellebex.redpacketrain.module.orders.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.goods.Goods;
import com.pellebex.redpacketrain.bean.order.Order;
import com.pellebex.redpacketrain.framework.utils.DialogUtils;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.SafeParser;
import com.pellebex.redpacketrain.module.orders.presenter.OrderListPresenter;
import com.pellebex.redpacketrain.module.orders.view.DetailsFragment;
import com.pellebex.redpacketrain.module.orders.view.LogisticsFragment;
import com.pellebex.redpacketrain.module.orders.view.OrdersFragment;
import com.pellebex.redpacketrain.module.orders.view.WriteReviewsFragment;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

/**
 * 订单列表: 状态, 商品, 合计, 按钮 (删除订单 / 查看物流 / 确认收货或评价)
 */
public class OrdersAdapter extends BaseRecyclerViewAdapter<Order> {

    /**
     * Starts the review, logistics and details pages. The presenter receives delete and
     * confirm-receipt requests.
     */
    private OrdersFragment fragment;
    private OrderListPresenter presenter;

    public OrdersAdapter(OrdersFragment fragment, OrderListPresenter presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    protected Object getItemLayout() {
        return R.layout.item_order;
    }

    @Override
    protected void bindItem(ViewHolder holder, Order order, int position) {
        holder.setText(R.id.status, statusText(order.getOrderStatus()));

        LinearLayout goodsView = holder.getView(R.id.goods_view);
        // Recycled holders still contain rows from the order bound before, so without this the
        // goods rows would pile up.
        goodsView.removeAllViews();
        int count = 0;
        double total = 0;
        if (order.getOrderGoodses() != null) {
            for (Goods goods : order.getOrderGoodses()) {
                View row = LayoutInflater.from(context).inflate(R.layout.item_order_details, goodsView, false);
                ImageLoader.loadImage(context, goods.getGoodsImg(), (ImageView) row.findViewById(R.id.thumb));
                ViewHolder rowHolder = new ViewHolder(row);
                rowHolder.setText(R.id.name, goods.getGoodsName());
                rowHolder.setText(R.id.price, "积分" + context.getString(R.string.no_points_double,
                        SafeParser.parseDoubleSafe(goods.getSalesPrice())));
                rowHolder.setText(R.id.count, "x" + goods.getGoodsAmount());
                // Only a null attribute name hides the row. An empty string still shows.
                rowHolder.setVisible(R.id.attrs, goods.getAttrName() != null);
                rowHolder.setText(R.id.attrs, goods.getAttrName());
                goodsView.addView(row);
                count += goods.getGoodsAmount();
                // Sums price times amount. For example, "12.5" x 2 and "3" x 1 give 28.0, with
                // count 3.
                total += SafeParser.parseDoubleSafe(goods.getSalesPrice()) * goods.getGoodsAmount();
            }
        }
        holder.setText(R.id.total_count, "共" + count + "件商品");
        holder.setText(R.id.total, "积分" + context.getString(R.string.no_points_double, total));

        int status = order.getOrderStatus();
        // Delete shows for status 1 and 5, logistics for 3 and above, and btn3 for 3 (confirm
        // receipt) or 4 (review). Every bind sets all three, because holders are reused.
        holder.setVisible(R.id.btn1, status == 1 || status == 5);
        holder.setText(R.id.btn1, "删除订单");
        holder.setVisible(R.id.btn2, status >= 3);
        holder.setText(R.id.btn2, "查看物流");
        holder.setVisible(R.id.btn3, status == 3 || status == 4);
        holder.setText(R.id.btn3, status == 3 ? "确认收货" : "评价");

        // btn1 and btn3 share one kind of handler. onAction tells them apart by view id.
        holder.getView(R.id.btn1).setOnClickListener(OrderActionListener.create(this, order));
        holder.getView(R.id.btn3).setOnClickListener(OrderActionListener.create(this, order));
        holder.getView(R.id.btn2).setOnClickListener(OrderClickListener.create(this, order));
        // The position is captured at bind time, and onPositionClick looks it up in getItems.
        holder.itemView.setOnClickListener(PositionClickListener.create(this, position));
    }

    /**
     * Codes outside 1 to 5 give an empty label.
     */
    private static String statusText(int status) {
        switch (status) {
            case 1:
                return "待付款";
            case 2:
                return "待发货";
            case 3:
                return "待收货";
            case 4:
                return "待评价";
            case 5:
                return "已完成";
            default:
                return "";
        }
    }

    /**
     * 删除订单, 确认收货, 评价
     */
    static void onAction(OrdersAdapter adapter, Order order, View v) {
        // btn1 always means delete. Otherwise the order's status picks confirm receipt (3) or
        // review (4), and any other status does nothing.
        if (v.getId() == R.id.btn1) {
            DialogUtils.showConfirmDialog(adapter.context, "删除订单", "您确定要删除这个订单吗？", "删除",
                    (dialog, which) -> adapter.presenter.deleteOrder(order.getOrderId()));
        } else if (order.getOrderStatus() == 3) {
            DialogUtils.showConfirmDialog(adapter.context, "确认收货", "您确定已经收到货物了吗？", "确认",
                    (dialog, which) -> adapter.presenter.confirmShipment(order.getOrderId()));
        } else if (order.getOrderStatus() == 4) {
            // Started for a result under request code 0x101, so the result comes back to the
            // orders fragment.
            adapter.fragment.startForResult(WriteReviewsFragment.newInstance(order), 0x101);
        }
    }

    /**
     * 查看物流
     */
    static void onClick(OrdersAdapter adapter, Order order, View v) {
        adapter.fragment.start(LogisticsFragment.newInstance(order));
    }

    /**
     * 订单详情
     */
    static void onPositionClick(OrdersAdapter adapter, int position, View v) {
        // Passing root false makes the details page pop back to this list when closed, instead of
        // finishing the activity.
        adapter.fragment.startForResult(DetailsFragment.newInstance(adapter.getItems().get(position), false), 0x102);
    }
}
