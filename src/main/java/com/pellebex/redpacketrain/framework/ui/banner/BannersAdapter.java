/*
 * Supplies the banner pager's pages: each page is an ImageView that fills the page, stretches its
 * image and loads the URL found by folding the page position back into the URL list. In loop mode
 * with a non-empty list it reports a huge page count, so the pager can be swiped either way for a
 * very long time while every position maps onto a real image. Views come back through the
 * recycling base class and keep their holder in a keyed tag. Clicks report the folded list index,
 * not the raw page position.
 */
package com.pellebex.redpacketrain.framework.ui.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;

import java.util.List;

public class BannersAdapter extends RecyclingPagerAdapter {

    private boolean loop;
    private List<String> urls;
    private int realCount;
    private Context context;
    /**
     * Package-private, and read at click time, so a listener set after the pages were bound still
     * receives clicks.
     */
    OnItemClickListener2 clickListener;
    private ViewGroup.LayoutParams itemParams;

    /**
     * @param context context for the item views
     * @param urls    image url list
     * @param loop    loop banner
     */
    public BannersAdapter(Context context, List<String> urls, boolean loop) {
        this.context = context;
        this.urls = urls;
        this.loop = loop;
        itemParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A null list counts as empty, which makes getCount return 0, so getView, the only place
        // that reads urls, is not asked for any page.
        realCount = urls == null ? 0 : urls.size();
    }

    @Override
    public int getCount() {
        // With 3 URLs and loop on this is Integer.MAX_VALUE; with an empty list it is 0 even in
        // loop mode, so the pager shows nothing.
        return loop && realCount > 0 ? Integer.MAX_VALUE : realCount;
    }

    public int toRealPosition(int position) {
        // Example: 3 URLs, page 7 gives 7 % 3 = 1. Without loop, or with an empty list, the
        // position is returned unchanged.
        return realCount != 0 && loop ? position % realCount : position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        ViewHolder2 holder;

        // No recycled view was supplied, so a new one is built and its holder stored under the
        // keyed tag that the else branch reads back.
        if (view == null) {
            holder = new ViewHolder2();
            view = holder.imageView = new ImageView(context);
            holder.imageView.setLayoutParams(itemParams);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setTag(R.id.glide_tag, holder);
        } else {
            holder = (ViewHolder2) view.getTag(R.id.glide_tag);
        }

        ImageLoader.loadImage(context, urls.get(toRealPosition(position)), holder.imageView);
        // The listener is replaced on every bind, so a recycled view reports the position it now
        // shows rather than the one it was first built for.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, toRealPosition(position));
                }
            }
        });
        return view;
    }

    private final class ViewHolder2 {
        private ImageView imageView;
    }

    /**
     * A null listener is ignored, so the previous one stays in place.
     */
    public void setOnItemClickListener(OnItemClickListener2 listener) {
        if (listener != null) {
            clickListener = listener;
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }
}
