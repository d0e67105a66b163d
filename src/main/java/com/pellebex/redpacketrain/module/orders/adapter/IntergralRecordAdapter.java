/*
 * Binds one purchase record into item_buy_intergral_record: its description, its creation time as
 * given, and its point price with "￥" after it.
 */
package com.pellebex.redpacketrain.module.orders.adapter;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.BuyIntegralRecord;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class IntergralRecordAdapter extends BaseRecyclerViewAdapter<BuyIntegralRecord> {

    @Override
    protected Object getItemLayout() {
        return R.layout.item_buy_intergral_record;
    }

    @Override
    protected void bindItem(ViewHolder holder, BuyIntegralRecord data, int position) {
        holder.setText(R.id.intergral, data.getGoodsDesc());
        holder.setText(R.id.date, data.getCreateTime());
        // The price is joined as-is, so a value of 10 is shown as "10￥".
        holder.setText(R.id.price, data.getPointPrice() + "￥");
    }
}
