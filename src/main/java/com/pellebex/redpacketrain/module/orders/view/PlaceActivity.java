/*
 * Order confirmation screen for the single Goods item passed in the launching Intent under "arg".
 * onCreate wraps that item in a new Order and builds the list with an address header and the
 * total. It then asks PlaceOrderPresenter for addresses, and the presenter answers through the
 * OrderConfirmView callbacks. Placing an order needs a chosen address and sends its id, the order
 * and the computed total to the presenter. Choosing or adding an address goes through UserActivity
 * for a result. Both the back button and the back key ask for confirmation before closing.
 */
package com.pellebex.redpacketrain.module.orders.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.address.Address;
import com.pellebex.redpacketrain.bean.goods.Goods;
import com.pellebex.redpacketrain.bean.order.Order;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.base.BaseMVPActivity;
import com.pellebex.redpacketrain.framework.utils.DialogUtils;
import com.pellebex.redpacketrain.framework.utils.SafeParser;
import com.pellebex.redpacketrain.module.orders.adapter.PlaceAdapter;
import com.pellebex.redpacketrain.module.orders.impl.OrderConfirmView;
import com.pellebex.redpacketrain.module.orders.presenter.PlaceOrderPresenter;
import com.pellebex.redpacketrain.module.user.UserActivity;

import java.util.ArrayList;
import java.util.List;

public class PlaceActivity extends BaseMVPActivity implements View.OnClickListener, OrderConfirmView{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.place_btn)
    Button placeBtn;

    @BindView(R.id.total)
    TextView total;

    @BindView(R.id.title)
    TextView title;

    /**
     * These header views are looked up by hand in initViews because they live in the header layout
     * handed to the adapter, not in the activity layout that the binding covers.
     */
    private RelativeLayout shipView;
    private LinearLayout noAddressView;
    private TextView nameView;
    private TextView phoneView;
    private TextView fullAddressView;

    private PlaceAdapter adapter;

    private PlaceOrderPresenter presenter;

    private Order order;
    /**
     * Null until picked. updateAddress only picks when this is null, so a reload never replaces an
     * address the user already chose.
     */
    private Address address;

    /**
     * Set by updateTotal and sent unchanged to presenter.placeOrder.
     */
    private double totalPoints;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);

        // Must come before initViews, which uses title, recyclerView and total.
        ButterKnife.bind(this);
        presenter = new PlaceOrderPresenter(this);
        order = new Order();
        Goods goods = getIntent().getParcelableExtra("arg");
        List<Goods> goodsList = new ArrayList<>();
        goodsList.add(goods);
        order.setOrderGoodses(goodsList);
        initViews();
        // Runs after initViews because showAddresses writes into the header views created there.
        presenter.loadAddresses();
    }

    private void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.place_btn).setOnClickListener(this);

        title.setText("确认订单");

        adapter = new PlaceAdapter(order);
        // A span count of 1 gives a single column.
        GridLayoutManager manager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // The header is inflated without a parent and then given to the adapter as its header row.
        View view = LayoutInflater.from(context).inflate(R.layout.place_order_header, null, false);
        shipView = (RelativeLayout)view.findViewById(R.id.ship_view);
        shipView.setOnClickListener(this);
        noAddressView = (LinearLayout)view.findViewById(R.id.no_address_view);
        noAddressView.setOnClickListener(this);
        nameView = (TextView)view.findViewById(R.id.name);
        phoneView = (TextView)view.findViewById(R.id.phone);
        fullAddressView = (TextView)view.findViewById(R.id.full_address);
        adapter.addHeaderView(view);

        adapter.setItems(order.getOrderGoodses());

        updateTotal();
    }

    /**
     * Sums parsed salesPrice times goodsAmount over all items, starting from 0 so repeated calls
     * do not add up. For example, price "12.5" with amount 2 gives 25.0, formatted through the
     * no_points_double string.
     */
    private void updateTotal(){
        totalPoints = 0;
        for (Goods item : order.getOrderGoodses()){
            totalPoints += SafeParser.parseDoubleSafe(item.getSalesPrice()) * item.getGoodsAmount();
        }

        total.setText("积分" + getString(R.string.no_points_double, totalPoints));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_btn:
                confirmDiscard();
                break;
            case R.id.place_btn:
                // The button is disabled before the request so repeated taps cannot send it twice.
                // With no address, nothing is sent and the button stays disabled.
                setPlaceEnabled(false);

                if (address != null){
                    presenter.placeOrder(address.getUserAddressId(), order, totalPoints, this);
                }

                break;
            case R.id.ship_view:
                // Opens UserActivity with flags 2 and the current address id. The Address that
                // comes back is handled under request code 4097 in onActivityResult.
                Intent intent = new Intent(this, UserActivity.class);
                intent.putExtra("flags", 2);
                intent.putExtra("arg", address.getUserAddressId());
                startActivityForResult(intent, 4097);
                break;
            case R.id.no_address_view:
                // Flags 3 opens UserActivity. A RESULT_OK under 4098 only triggers a reload of the
                // address list.
                intent = new Intent(this, UserActivity.class);
                intent.putExtra("flags", 3);
                startActivityForResult(intent, 4098);
                break;
        }
    }

    private void updateAddress(List<Address> addresses){
        // Without a chosen address, take the default one, else the first
        if (address != null || addresses == null || addresses.size() <= 0){

        }else{
            // Example: for [A with isDefault 0, B with isDefault 1], B is picked. If neither is
            // marked default, A stays.
            address = addresses.get(0);

            for (Address item : addresses){
                if (1 == item.isDefault()){
                    address = item;
                    break;
                }
            }
        }

        // Switches the header between the address card and the no-address prompt. The place button
        // becomes enabled and red, or disabled and gray.
        if (address != null){
            noAddressView.setVisibility(View.GONE);
            shipView.setVisibility(View.VISIBLE);

            nameView.setText(address.getReceiver());
            phoneView.setText(address.getPhone());
            // Province, city, district and detail are joined with no separators.
            fullAddressView.setText(address.getProvinceName() + address.getCityName() + address.getDistrictName() + address.getFullAddress());

            setPlaceEnabled(true);
            placeBtn.setBackgroundResource(R.color.red);
        }else{
            noAddressView.setVisibility(View.VISIBLE);
            shipView.setVisibility(View.GONE);

            setPlaceEnabled(false);
            placeBtn.setBackgroundResource(R.color.gray);

        }
    }

    public void setPlaceEnabled(boolean enabled){
        placeBtn.setEnabled(enabled);
    }

    @Override
    public void showAddresses(List<Address> addresses) {
        updateAddress(addresses);
    }

    @Override
    public void showOrder(Order order) {
        // After a successful placement, opens OrdersActivity with flags -1 and the order under
        // "arg1". The screen then finishes, so back does not return to confirmation.
        Intent intent = new Intent(this, OrdersActivity.class);
        intent.putExtra("flags", -1);
        intent.putExtra("arg1", order);
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorMessage(String errMsg) {
        // The dialog text is fixed. Confirming opens BuyIntergralActivity through ActivityStack
        // and closes this screen.
        DialogUtils.showConfirmDialog(context, "温馨提示", "当前积分不足,是否前往购买积分？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityStack.startActivity2(BuyIntergralActivity.class);
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 4097:
                // The returned address replaces the old one, and the header is refreshed here
                // directly. updateAddress would keep the old address because it is not null.
                if (RESULT_OK == resultCode && data != null){
                    address = (Address)data.getParcelableExtra("address");
                    noAddressView.setVisibility(View.GONE);
                    shipView.setVisibility(View.VISIBLE);
                    nameView.setText(address.getReceiver());
                    phoneView.setText(address.getPhone());
                    fullAddressView.setText(address.getProvinceName() + address.getCityName() + address.getDistrictName() + address.getFullAddress());
                }
                break;
            case 4098:
                if (RESULT_OK == resultCode){
                    // A reload only picks an address when none is held yet, so the first address
                    // added on an empty list is picked as default or first.
                    presenter.loadAddresses();
                }
                break;
        }
    }

    private void confirmDiscard(){
        // Only the listener passed here finishes the activity, so the second button leaves the
        // screen open.
        DialogUtils.showTwoButtonDialog(context, "温馨提示", "您确定要放弃购买吗？", "去意已决", "朕再想想", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // super is not called for back, so the default back handling never runs and the dialog
        // alone decides whether the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            confirmDiscard();
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }
}
