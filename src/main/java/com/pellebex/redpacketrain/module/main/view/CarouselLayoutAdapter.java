package com.pellebex.redpacketrain.module.main.view;

import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.home.Activity;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class CarouselLayoutAdapter extends BaseRecyclerViewAdapter<Activity> {

    @Override
    protected Object a() {
        return R.layout.activities_recycler_view_item;
    }

    @Override
    protected void a(ViewHolder holder, Activity item, int position) {
        ImageView imageView = (ImageView) holder.b(R.id.image);
        ImageLoader.loadImage(b_3, item.getPropagandaUrl(), imageView);
    }
}
