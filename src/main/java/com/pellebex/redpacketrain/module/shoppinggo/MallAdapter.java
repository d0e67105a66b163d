/*
 * Binds each MallBean into the item_mall row: the logo is loaded by URL into the image view, and
 * the name and address are set as text.
 */
package com.pellebex.redpacketrain.module.shoppinggo;

import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.shoppinggo.MallBean;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

/**
 * Row adapter for malls: logo, name and address; the address opens navigation.
 */
public class MallAdapter extends BaseRecyclerViewAdapter<MallBean> {
    @Override
    protected Object getItemLayout() {
        return R.layout.item_mall;
    }

    @Override
    protected void bindItem(ViewHolder holder, MallBean item, int position) {
        ImageLoader.loadImage(context, item.getLogoUrl(), (ImageView) holder.getView(R.id.image));
        holder.setText(R.id.name_tv, item.getName());
        holder.setText(R.id.address_tv, item.getAddress());
        // Only the address view is registered for child clicks, so the host's child-click handler
        // is reached from that view alone.
        holder.addOnClickListener(R.id.address_tv);
    }
}
