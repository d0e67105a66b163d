/*
 * Shows one order's receiver, address, remark, totals, timestamps and goods. It starts from the
 * Order in the arguments and then refills from the details the presenter loads. onCreateView sets
 * up the buttons from the order's initial status and requests details. showOrderDetails then
 * resets the buttons from the loaded status and fills the rest. The actions match the order list:
 * delete and confirm receipt go through confirm dialogs to the presenter, while logistics and
 * review open new pages. Successful operations set an OK fragment result, and an OK result from a
 * child page triggers a reload.
 */
package com.pellebex.redpacketrain.module.orders.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.order.Order;
import com.pellebex.redpacketrain.bean.order.OrderDetails;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.utils.DialogUtils;
import com.pellebex.redpacketrain.framework.utils.SafeParser;
import com.pellebex.redpacketrain.module.orders.adapter.DetailsAdapter;
import com.pellebex.redpacketrain.module.orders.impl.OrderDetailsView;
import com.pellebex.redpacketrain.module.orders.presenter.OrderDetailsPresenter;

/**
 * 订单详情
 */
public class DetailsFragment extends BaseMVPFragment implements OrderDetailsView {

    TextView phone;
    TextView fullAddress;
    TextView name;
    TextView remark;
    RecyclerView recyclerView;
    TextView count;
    TextView total;
    TextView total1;
    TextView orderNo;
    TextView createdTime;
    TextView paymentTime;
    TextView deliveryTime;
    TextView transactionTime;
    Button btn1;
    Button btn2;
    Button btn3;

    private Order order;
    /**
     * true when this page is the root of its activity: closing it finishes the activity.
     */
    private boolean root;
    /**
     * Status last passed to showButtons. btn3's click reads this rather than the order's field, so
     * after a reload or showEmpty the action follows the latest status.
     */
    private int orderStatus;
    private DetailsAdapter adapter;
    private OrderDetailsPresenter presenter;

    /**
     * Puts the order and root flag in the arguments so onCreate can read them back, including
     * after the system re-creates the fragment.
     */
    public static DetailsFragment newInstance(Order order, boolean root) {
        DetailsFragment fragment = new DetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("order", order);
        bundle.putBoolean("root", root);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only for fragments built through newInstance.
        order = getArguments().getParcelable("order");
        root = getArguments().getBoolean("root");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The buttons are used right after ButterKnife.bind, so binding has to come first.
        btn1.setOnClickListener(this::onClick);
        btn2.setOnClickListener(this::onClick);
        btn3.setOnClickListener(this::onClick);
        adapter = new DetailsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Buttons first reflect the status the order arrived with. The loaded details may change
        // them.
        showButtons(order.getOrderStatus());
        presenter = new OrderDetailsPresenter(this);
        presenter.loadOrderDetails(order.getOrderId());
        return view;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                close();
                break;
            case R.id.btn1:
                DialogUtils.showConfirmDialog(context, "删除订单", "您确定要删除这个订单吗？", "删除",
                        (dialog, which) -> presenter.deleteOrder(order.getOrderId()));
                break;
            case R.id.btn2:
                start(LogisticsFragment.newInstance(order));
                break;
            case R.id.btn3:
                // After showEmpty, orderStatus is 0 and neither branch runs. btn3 is hidden in
                // that state anyway.
                if (orderStatus == 3) {
                    DialogUtils.showConfirmDialog(context, "确认收货", "您确定已经收到货物了吗？", "确认",
                            (dialog, which) -> presenter.confirmShipment(order.getOrderId()));
                } else if (orderStatus == 4) {
                    startForResult(WriteReviewsFragment.newInstance(order), 0x101);
                }
                break;
        }
    }

    private void close() {
        // A root page has no page beneath it to pop to, so it finishes the activity instead.
        if (root) {
            activity.finish();
        } else {
            pop();
        }
    }

    /**
     * Same visibility rules as the order list. Status 0 hides all three buttons.
     */
    private void showButtons(int status) {
        orderStatus = status;
        btn1.setText("删除订单");
        btn1.setVisibility(status == 1 || status == 5 ? View.VISIBLE : View.GONE);
        btn2.setText("查看物流");
        btn2.setVisibility(status >= 3 ? View.VISIBLE : View.GONE);
        // The label falls back to "评价" for any status other than 3, but the button is visible only
        // at 4.
        btn3.setText(status == 3 ? "确认收货" : "评价");
        btn3.setVisibility(status == 3 || status == 4 ? View.VISIBLE : View.GONE);
    }

    private void showTime(TextView view, String label, String time) {
        view.setText(label + time);
        // The text is set even when the view is hidden. A null time gives "付款时间: null", which is
        // never shown.
        view.setVisibility(time == null || time.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showOrderDetails(OrderDetails details) {
        // Null details leave the buttons and views from the initial order as they were.
        if (details == null) return;
        showButtons(details.getOrderStatus());
        name.setText(details.getReceiver());
        phone.setText(details.getPhone());
        fullAddress.setText(details.getFullAddress());
        // A null remark shows as just "备注: ".
        remark.setText("备注: " + (details.getRemark() == null ? "" : details.getRemark()));
        count.setText("共" + details.getGoodsAmount() + "件商品");
        total.setText("积分" + getString(R.string.no_points_double, SafeParser.parseDoubleSafe(details.getGoodsPrice())));
        total1.setText("积分" + getString(R.string.no_points_double, SafeParser.parseDoubleSafe(details.getActualPrice())));
        orderNo.setText("订单编号: " + details.getOrderSn());
        showTime(createdTime, "创建时间: ", details.getCreateTime());
        showTime(paymentTime, "付款时间: ", details.getPayTime());
        showTime(deliveryTime, "发货时间: ", details.getShippingTime());
        showTime(transactionTime, "成交时间: ", details.getConfirmTime());
        if (details.getOrderGoodses() != null) {
            // Copies the loaded goods into the order, so logistics and review pages started later
            // receive the full list.
            order.setOrderGoodses(details.getOrderGoodses());
            adapter.setItems(details.getOrderGoodses());
        }
    }

    /**
     * 删除成功: 加载提示已换成成功提示, 页面留在原处; 返回时订单列表刷新
     */
    @Override
    public void hideLoading() {
        setFragmentResult(Activity.RESULT_OK, null);
    }

    /**
     * 确认收货成功: 切换到空状态, 不再有可做的操作; 返回时订单列表刷新
     */
    @Override
    public void showEmpty() {
        // Status 0 hides every button and makes the btn3 click do nothing.
        showButtons(0);
        setFragmentResult(Activity.RESULT_OK, null);
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Any request code counts. For example, an OK from the review page under 0x101 reloads the
        // details.
        if (Activity.RESULT_OK == resultCode) {
            presenter.loadOrderDetails(order.getOrderId());
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
