/*
 * Binds each Service to the item_service row: cover image, title, an opening-time line, and an
 * address row that is hidden for type 1 and otherwise filled in and made clickable.
 */
package com.pellebex.redpacketrain.module.info.service.adapter;

import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.gz.Service;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class ServicesAdapter extends BaseRecyclerViewAdapter<Service> {

    @Override
    protected Object getItemLayout() {
        return R.layout.item_service;
    }

    @Override
    protected void bindItem(ViewHolder holder, Service item, int position) {
        ImageLoader.loadImage(context, item.getCoverImg(), holder.<ImageView>getView(R.id.thumb));
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.open_time, "开放时间:" + item.getOpenTime());
        String address = item.getAddress();
        // Rows are recycled, so visibility has to be set in both branches, or a hidden address
        // would stay hidden on a reused row.
        if (item.getType() == 1) {
            holder.setVisible(R.id.address, false);
        } else {
            holder.setText(R.id.address, address);
            holder.setVisible(R.id.address, true);
            // Registers the address view as a child-click target, which
            // ServicesFragment.onItemChildClick turns into navigation.
            holder.addOnClickListener(R.id.address);
        }
    }
}
