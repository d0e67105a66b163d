/*
 * Binds each wiki entry in a recycler list to a row that shows its cover image and its title.
 */
package com.pellebex.redpacketrain.module.info.wiki.adapter;

import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.gz.Wiki;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

/**
 * WikisAdapter
 * 维基列表适配器
 */
public class WikisAdapter extends BaseRecyclerViewAdapter<Wiki> {

    @Override
    protected Object getItemLayout() {
        // Reuses the city activities row layout, so bindItem needs that layout to hold the thumb
        // and title views.
        return R.layout.item_city_activities;
    }

    @Override
    protected void bindItem(ViewHolder holder, Wiki item, int position) {
        // The thumb view is cast to ImageView, so that id must be an image view in the row layout.
        ImageLoader.loadImage(context, item.getCoverImg(), (ImageView) holder.getView(R.id.thumb));
        holder.setText(R.id.title, item.getTitle());
    }
}
