/*
 * Fills each specialty grid cell from a SpecialtyBean. The name goes into the title text, and the
 * cover image URL is loaded into the image view through the caching image loader. The
 * item_specialty cell layout must provide the ids title and image.
 */
package com.pellebex.redpacketrain.module.info.specialty;

import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.SpecialtyBean;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class SpecialtyAdapter extends BaseRecyclerViewAdapter<SpecialtyBean> {

    @Override
    protected Object getItemLayout() {
        return R.layout.item_specialty;
    }

    @Override
    protected void bindItem(ViewHolder holder, SpecialtyBean item, int position) {
        holder.setText(R.id.title, item.getName());
        ImageView image = (ImageView) holder.getView(R.id.image);
        ImageLoader.loadImageSourceCache(context, item.getCoverImg(), image);
        image.getLayoutParams();
    }
}
