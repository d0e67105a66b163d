/*
 * Binds each AttractionsBean into an item_attractions row, filling the name, address and
 * description text and loading the cover image into the image view.
 */
package com.pellebex.redpacketrain.module.info.attractions;

import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.AttractionsBean;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class AttractionsAdapter extends BaseRecyclerViewAdapter<AttractionsBean> {
    @Override
    protected Object getItemLayout() {
        return R.layout.item_attractions;
    }

    @Override
    protected void bindItem(ViewHolder holder, AttractionsBean bean, int position) {
        holder.setText(R.id.name, bean.getName());
        holder.setText(R.id.address,bean.getAddress());
        // Registers the address as a separately clickable child. ScenicFragment handles that click
        // in onItemChildClick by starting navigation to the item rather than opening its details.
        holder.addOnClickListener(R.id.address);
        holder.setText(R.id.content, bean.getConsultationDesc());
        ImageLoader.loadImage(context, bean.getCoverImg(), (ImageView) holder.getView(R.id.image));
    }
}
