/*
 * Binds each Shop into an item_delicacies row with its cover image, name, address, distance in km,
 * suggested price per person and a row of star icons built from the shop's star level string.
 * Clicks on the location view are registered with the holder rather than handled here, and the
 * star row is rebuilt from scratch on every bind.
 */
package com.pellebex.redpacketrain.module.delicacies.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.foodstreet.Shop;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.SafeParser;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class DelicaciesAdapter extends BaseRecyclerViewAdapter<Shop> {

    /**
     * One instance with a 5px left margin is reused for every star image in every row.
     */
    private LinearLayout.LayoutParams layoutParams;

    public DelicaciesAdapter() {
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(5,0,0,0);
    }

    @Override
    protected Object getItemLayout() {
        return R.layout.item_delicacies;
    }

    @Override
    protected void bindItem(ViewHolder holder, Shop item, int position) {
        ImageLoader.loadImage(context,item.getCoverImg(), (ImageView) holder.getView(R.id.thumb));
        holder.setText(R.id.name,item.getShopName());
        holder.setText(R.id.location,item.getAddress());
        holder.addOnClickListener(R.id.location);
        holder.setText(R.id.distance, item.getDistance()+"km");
        // The price line is the yen sign, the suggested price, then a per-person suffix, so a
        // price of 50 shows ¥50/人.
        holder.setText(R.id.price,"\u00a5"+item.getSuggestPrice()+"/人");
        showStars(holder,SafeParser.parseFloatSafe(item.getStarLevel()));
    }

    private void showStars(ViewHolder holder, float stars) {
        // Truncation gives the full-star count, so 3.5 gives three full stars and 3.0 also gives
        // three.
        int full = (int) stars;
        LinearLayout container = (LinearLayout) holder.getView(R.id.stars_container);
        // Holders are recycled, so without this clear a reused row would keep the previous shop's
        // stars and append the new ones after them.
        container.removeAllViews();
        for (int i = 0; i < full; i++) {
            ImageView starImage = new ImageView(context);
            starImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            starImage.setImageResource(R.mipmap.full_star);
            container.addView(starImage,layoutParams);
        }
        // any fractional part is shown as one half star
        float half = stars - full;
        if (0 < half) {
            ImageView starImage = new ImageView(context);
            starImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            starImage.setImageResource(R.mipmap.half_star);
            container.addView(starImage,layoutParams);
        }
    }
}
