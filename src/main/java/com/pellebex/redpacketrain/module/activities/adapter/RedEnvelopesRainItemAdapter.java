/*
 * Binds each Activity in the list to the item layout. It shows the name, loads the propaganda
 * image through ImageLoader and marks finished entries.
 */
package com.pellebex.redpacketrain.module.activities.adapter;

import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.home.Activity;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class RedEnvelopesRainItemAdapter extends BaseRecyclerViewAdapter<Activity> {

    @Override
    protected Object getItemLayout() {
        return R.layout.item_red_envelopes_rain;
    }

    @Override
    protected void bindItem(ViewHolder holder, Activity activity, int i) {
        holder.setText(R.id.name, activity.getActivityName());
        ImageView image = (ImageView) holder.getView(R.id.image);
        ImageLoader.loadImage(context, activity.getPropagandaUrl(), image);
        // The end_image view is visible only when status equals 0; any other status hides it.
        holder.setVisible(R.id.end_image, activity.getStatus() == 0);
    }
}
