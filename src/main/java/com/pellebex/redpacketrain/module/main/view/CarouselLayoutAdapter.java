/*
 * Binds home activities to carousel cards, each showing only the activity's propaganda image,
 * loaded through ImageLoader.
 */
package com.pellebex.redpacketrain.module.main.view;

import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.home.Activity;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class CarouselLayoutAdapter extends BaseRecyclerViewAdapter<Activity> {

    @Override
    protected Object getItemLayout() {
        return R.layout.activities_recycler_view_item;
    }

    @Override
    protected void bindItem(ViewHolder holder, Activity item, int position) {
        // Header's placeholder entries reach here too, carrying whatever propaganda URL a new
        // Activity holds.
        ImageView imageView = (ImageView) holder.getView(R.id.image);
        ImageLoader.loadImage(context, item.getPropagandaUrl(), imageView);
    }
}
