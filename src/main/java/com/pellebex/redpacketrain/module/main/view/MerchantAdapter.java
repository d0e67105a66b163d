/*
 * Binds each MerchantBean into an item_business cell and registers the cell's button for child
 * clicks, which MerchantActivity handles to mark an item claimed.
 */
package com.pellebex.redpacketrain.module.main.view;

import android.graphics.Color;
import android.widget.Button;

import com.pellebex.redpacketrain.R;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class MerchantAdapter extends BaseRecyclerViewAdapter<MerchantBean> {
    @Override
    protected Object getItemLayout() {
        return R.layout.item_business;
    }

    @Override
    protected void bindItem(ViewHolder holder, MerchantBean item, int position) {
        holder.setText(R.id.type, item.getImageUrl());
        holder.setText(R.id.coupon_name, item.getName());
        // The id is shown inside corner brackets; for example, id 12 becomes 【12】.
        holder.setText(R.id.shop_name, "【"+item.getId()+"】");
        holder.setImageResource(R.id.image, item.getImageRes());
        Button btn = holder.getView(R.id.btn);
        // The style follows isSelected on every bind, so a recycled cell never keeps a previous
        // item's claimed look.
        if (item.isSelected()) {
            btn.setBackgroundResource(R.drawable.gray_3_radius_stroke_btn);
            btn.setTextColor(Color.parseColor("#999999"));
        } else {
            btn.setBackgroundResource(R.drawable.red_4_radius_stroke_btn);
            btn.setTextColor(Color.parseColor("#fe3442"));
        }
        holder.addOnClickListener(R.id.btn);
    }
}
