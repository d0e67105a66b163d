/*
 * Binds each Activity in the search result list: its name text, a promo image loaded by URL
 * through ImageLoader, a status icon and a type label.
 */
package com.pellebex.redpacketrain.module.search;

import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.home.Activity;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class RedRainSearchAdapter extends BaseRecyclerViewAdapter<Activity> {
    @Override protected Object getItemLayout() {
        return R.layout.item_red_envelopes_rain_search_result;
    }

    @Override protected void bindItem(ViewHolder holder, Activity item, int position) {
        holder.setText(R.id.name, item.getActivityName());
        ImageView image = (ImageView) holder.getView(R.id.image);
        ImageLoader.loadImage(context, item.getPropagandaUrl(), image);
        // Status 0 picks the ending icon and any other value picks the moving one; likewise
        // activityType 1 labels the row 红包雨 and every other value labels it 明星见面会.
        holder.setImageResource(R.id.is_end, item.getStatus() == 0 ? R.mipmap.search_result_ending : R.mipmap.search_result_moving);
        holder.setText(R.id.type, item.getActivityType() == 1 ? "红包雨" : "明星见面会");
    }
}
