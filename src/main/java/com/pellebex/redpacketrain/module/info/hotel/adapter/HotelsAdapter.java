/*
 * RecyclerView adapter that draws each Hotel in the item_food layout. bindItem fills in the cover
 * image, name, address, phone and price, and shows the tip labels. It then calls bindStars, which
 * rebuilds a row of star images from the parsed star level.
 */
package com.pellebex.redpacketrain.module.info.hotel.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.gz.Hotel;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.SafeParser;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class HotelsAdapter extends BaseRecyclerViewAdapter<Hotel> {
    /**
     * One WRAP_CONTENT params object, created once and shared by every star image this adapter
     * adds.
     */
    private ViewGroup.LayoutParams layoutParams;

    public HotelsAdapter() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        layoutParams = new ViewGroup.LayoutParams(-2, -2);
    }

    // Item layout resource
    @Override
    protected Object getItemLayout() {
        return R.layout.item_food;
    }

    // Binds one hotel to its item view
    @Override
    protected void bindItem(ViewHolder holder, Hotel item, int position) {
        ImageView thumb = (ImageView) holder.getView(R.id.thumb);
        ImageLoader.loadImage(this.context, item.getCoverImg(), thumb);
        holder.setText(R.id.title, item.getName());
        holder.setText(R.id.location, item.getAddress());
        holder.setVisible(R.id.stars_tips, true);
        // Registers the location view with the holder's child-click handling, so taps on the
        // address can be handled separately from the whole item.
        holder.addOnClickListener(R.id.location);
        holder.setVisible(R.id.time_tips, true);
        holder.setText(R.id.time_tips, "电话：");
        holder.setText(R.id.time, item.getPhone());
        // 0 is View.VISIBLE.
        holder.getView(R.id.price_tips).setVisibility(0);
        holder.setText(R.id.price, String.format("￥%s", item.getSuggestPrice()));
        bindStars(holder, SafeParser.parseFloatSafe(item.getStarLevel()));
    }

    private void bindStars(ViewHolder holder, float stars) {
        LinearLayout starsContainer = (LinearLayout) holder.getView(R.id.stars_container);
        // Holders are recycled, so old stars must be removed first; otherwise each rebind would
        // add more stars to the row.
        starsContainer.removeAllViews();
        // The cast truncates the value: 3.5 gives 3 full stars, 4.0 gives 4, and 0.7 gives 0.
        int count = (int) stars;
        int i = 0;
        while (i < count) {
            ImageView image = new ImageView(this.context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(R.mipmap.full_star);
            starsContainer.addView(image, this.layoutParams);
            i++;
        }
        // Any fractional part adds exactly one half star: 3.5 and 3.1 both become 3 full stars
        // plus a half. A negative value such as -0.5 gives count 0 and a negative remainder, so it
        // draws no stars.
        if (0.0f < stars - ((float) count)) {
            ImageView image = new ImageView(this.context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(R.mipmap.half_star);
            starsContainer.addView(image, this.layoutParams);
        }
    }
}
