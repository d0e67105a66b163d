/*
 * Binds one goods line of an order's details into item_order_details: thumbnail, name, formatted
 * price, quantity and an optional attribute label.
 */
package com.pellebex.redpacketrain.module.orders.adapter;

import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.goods.Goods;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.SafeParser;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class DetailsAdapter extends BaseRecyclerViewAdapter<Goods> {

    @Override
    protected Object getItemLayout() {
        return R.layout.item_order_details;
    }

    @Override
    protected void bindItem(ViewHolder holder, Goods goods, int position) {
        ImageView imageView = holder.getView(R.id.thumb);
        ImageLoader.loadImage(context, goods.getGoodsImg(), imageView);
        holder.setText(R.id.name, goods.getGoodsName());
        // The price string is parsed with SafeParser before it is formatted through the
        // no_points_double resource, and the result is prefixed with "积分".
        holder.setText(R.id.price, "积分" + context.getString(R.string.no_points_double,
                SafeParser.parseDoubleSafe(goods.getSalesPrice())));
        holder.setText(R.id.count, "x" + goods.getGoodsAmount());
        // The attribute view is shown or hidden on every bind, so a recycled row never keeps a
        // label from earlier goods.
        if(goods.getAttrName() != null) {
            holder.setVisible(R.id.attrs, true);
            holder.setText(R.id.attrs, goods.getAttrName());
        } else {
            holder.setVisible(R.id.attrs, false);
        }
    }
}
