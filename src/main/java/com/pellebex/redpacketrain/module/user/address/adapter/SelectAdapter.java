/*
 * Shows saved addresses for picking one and returns the choice to the caller. Tapping a row puts
 * that Address under the "address" extra, sets RESULT_OK on the host activity and finishes it, so
 * the activity that started this screen receives the pick. The default address gets a red label in
 * front, and the address flagged as selected shows a check mark.
 */
package com.pellebex.redpacketrain.module.user.address.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.address.Address;
import com.pellebex.redpacketrain.module.user.address.view.SelectFragment;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

/**
 * 选择地址列表的适配器
 */

public class SelectAdapter extends BaseRecyclerViewAdapter<Address> {

    SelectFragment fragment;

    public SelectAdapter(SelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object getItemLayout() {
        return R.layout.item_select_addresses;
    }

    @Override
    protected void bindItem(ViewHolder holder, final Address address, int position) {
        holder.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("address", address);
                // The result must be set before finish() so it is delivered when the activity
                // closes.
                fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                fragment.getActivity().finish();
            }
        });
        holder.setText(R.id.name, address.getReceiver());
        holder.setText(R.id.phone, address.getPhone());

        String fullAddress = address.getProvinceName() + address.getCityName() + address.getDistrictName() + address.getFullAddress();
        if (1 == address.isDefault()) {
            // The label is HTML colored text, which Html.fromHtml turns into styled text placed
            // before the plain address.
            holder.setText(R.id.full_address, Html.fromHtml("<font color='" + "#FF3355" + "'>[默认收货地址]</font>" + fullAddress));
        } else {
            holder.setText(R.id.full_address, fullAddress);
        }

        ImageView isSelected = (ImageView) holder.getView(R.id.is_selected);
        if (address.isSelected()) {
            isSelected.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the mark's space, so unselected rows line up with the selected one.
            isSelected.setVisibility(View.INVISIBLE);
        }
    }

}
