package com.pellebex.redpacketrain.module.orders.adapter;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.BuyIntegralRecord;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

/**
 * Lists points purchase records. The price is the raw point price with a yuan sign appended,
 * unformatted.
 */
public class IntergralRecordAdapter extends BaseRecyclerViewAdapter<BuyIntegralRecord> {

    @Override
    protected Object a() {
        return R.layout.item_buy_intergral_record;
    }

    @Override
    protected void a(ViewHolder holder, BuyIntegralRecord data, int position) {
        holder.a(R.id.intergral, data.getGoodsDesc());
        holder.a(R.id.date, data.getCreateTime());
        holder.a(R.id.price, data.getPointPrice() + "￥");
    }
}
