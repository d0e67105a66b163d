package com.pellebex.redpacketrain.module.orders.adapter;

import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.goods.Goods;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.SafeParser;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

/**
 * One row per goods in an order: thumbnail, name, points price, quantity and an optional attribute
 * line.
 */
public class DetailsAdapter extends BaseRecyclerViewAdapter<Goods> {

    @Override
    protected Object a() {
        return R.layout.item_order_details;
    }

    @Override
    protected void a(ViewHolder holder, Goods goods, int position) {
        ImageView imageView = holder.b(R.id.thumb);
        ImageLoader.loadImage(b_3, goods.getGoodsImg(), imageView);
        holder.a(R.id.name, goods.getGoodsName());
        holder.a(R.id.price, "积分" + b_3.getString(R.string.no_points_double,
                SafeParser.parseDoubleSafe(goods.getSalesPrice())));
        holder.a(R.id.count, "x" + goods.getGoodsAmount());
        // Both branches write R.id.attrs, so a recycled row never keeps state from the goods it
        // showed before. A null attribute name takes the false branch.
        if(goods.getAttrName() != null) {
            holder.a(R.id.attrs, true);
            holder.a(R.id.attrs, goods.getAttrName());
        } else {
            holder.a(R.id.attrs, false);
        }
    }
}
