/*
 * Fills each Strategy row: Glide loads the cover into the thumb ImageView from an absolute URL
 * built by UrlHelper, and the title goes into the title TextView. StrategyFragment supplies the
 * items.
 */
package com.pellebex.redpacketrain.module.FoodStrategy;

import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Strategy;
import com.bumptech.glide.Glide;
import com.pellebex.redpacketrain.framework.UrlHelper;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

/*
 * 攻略列表
 */
public class StrategyAdapter extends BaseRecyclerViewAdapter<Strategy> {

    @Override
    protected Object getItemLayout() {
        return R.layout.item_strategy;
    }

    @Override
    protected void bindItem(ViewHolder holder, Strategy data, int position) {
        // The same placeholder shows while loading and on failure, and dontAnimate skips the
        // transition when a recycled row gets a new image.
        Glide.with(context)
                .load(UrlHelper.toAbsoluteUrl(data.getCoverImg()))
                .dontAnimate()
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
                .into((ImageView) holder.getView(R.id.thumb));

        holder.setText(R.id.title, data.getTitle());
    }

}
