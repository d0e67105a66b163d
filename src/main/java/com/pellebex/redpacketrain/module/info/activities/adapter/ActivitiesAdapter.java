/*
 * Binds each Activity row of a RecyclerView list to the item_city_activities layout, loading the
 * activity's cover image into the thumb view and its title into the title text, with the base
 * adapter supplying the context and holder.
 */
package com.pellebex.redpacketrain.module.info.activities.adapter;

import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.gz.Activity;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

/**
 * 同城
 */

public class ActivitiesAdapter extends BaseRecyclerViewAdapter<Activity> {

    @Override
    protected Object getItemLayout() {
        return R.layout.item_city_activities;
    }

    @Override
    protected void bindItem(ViewHolder holder, Activity activity, int position) {
        ImageLoader.loadImage(context, activity.getCoverImg(), (ImageView) holder.getView(R.id.thumb));
        holder.setText(R.id.title, activity.getTitle());
    }

}
