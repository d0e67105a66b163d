/*
 * Self-contained banner widget: after inflation it adds a full-size auto-scrolling pager and, 12dp
 * above the bottom edge, a centred row of 7dp dots. setBanners accepts items of three bean types,
 * pulls an image URL from each, builds one dot per item and a fresh looping adapter, then jumps to
 * a far position so the user can swipe left from the start. As a page listener it moves the red
 * dot to the folded index. setBanners and startAutoScroll need onFinishInflate to have run first,
 * because that is where the pager and the dot row are created.
 */
package com.pellebex.redpacketrain.framework.ui.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.goods.GoodsImg;
import com.pellebex.redpacketrain.bean.info.gz.ShoppingDetail;
import com.pellebex.redpacketrain.bean.pointsmall.Banner;
import com.pellebex.redpacketrain.framework.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class BannersView extends RelativeLayout implements ViewPager.OnPageChangeListener {

    AutoScrollViewPager viewPager;
    private LinearLayout indicatorLayout;
    /**
     * Index of the red dot in the dot row, always a folded list index, never a raw page position.
     */
    private int selectedIndicator;
    private Context context;
    private BannersAdapter adapter;
    private BannersAdapter.OnItemClickListener2 itemClickListener;

    /**
     * Kept in a field so the listener can be given before setBanners; populate hands it to each
     * new adapter it builds.
     */
    public void setOnItemClickListener(BannersAdapter.OnItemClickListener2 listener) {
        itemClickListener = listener;
        if (adapter != null) {
            adapter.setOnItemClickListener(itemClickListener);
        }
    }

    public BannersView(Context context) {
        super(context);
        this.context = context;
    }

    public BannersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BannersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The pager is built in code rather than inflated, so the layout file for this view needs
        // no children.
        viewPager = new AutoScrollViewPager(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(viewPager, params);

        indicatorLayout = new LinearLayout(context);
        params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.setMargins(0, 0, 0, UiUtils.dpToPx(12.0F));

        addView(indicatorLayout, params);
        // Registered once here; populate swaps the adapter without re-registering.
        viewPager.addOnPageChangeListener(this);
    }

    public <T> void setBanners(List<T> banners) {
        populate(banners);
    }

    private <T> void populate(List<T> banners) {
        // At first, we need to remove all the old indicator
        indicatorLayout.removeAllViews();
        // The old dot index may lie past the new dots; setCurrentItem below whitens this one.
        selectedIndicator = 0;
        // Generate the indicator
        ImageView indicator;
        // Set the layout params of indicator
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                UiUtils.dpToPx(7.0F), UiUtils.dpToPx(7.0F));
        // Set the default margin between indicators
        params.setMargins(0, 0, UiUtils.dpToPx(3.0F), 0);

        List<String> urls = new ArrayList<>();

        // Each item adds exactly one dot; only Banner, GoodsImg and DeclareImg items add a URL,
        // each read through its own getter.
        for (int i = 0; i < banners.size(); i++) {
            T banner = banners.get(i);
            if (banner instanceof Banner) {
                Banner bean = (Banner) banner;
                urls.add(bean.getAdImg());
            } else if (banner instanceof GoodsImg) {
                GoodsImg bean = (GoodsImg) banner;
                urls.add(bean.getImgUrl());
            } else if (banner instanceof ShoppingDetail.DeclareImg) {
                ShoppingDetail.DeclareImg bean = (ShoppingDetail.DeclareImg) banner;
                urls.add(bean.getImgUrl());
            }

            indicator = new ImageView(context);
            indicator.setLayoutParams(params);
            // The first dot starts red because the starting page chosen below folds to index 0.
            if (i == 0) {
                indicator.setImageResource(R.drawable.red_circle);
            } else {
                indicator.setImageResource(R.drawable.white_circle);
            }
            // Add the indicator into layout
            indicatorLayout.addView(indicator);
        }

        // A new adapter has no listener, so the stored one is applied again.
        adapter = new BannersAdapter(context, urls, true);
        if (itemClickListener != null) {
            adapter.setOnItemClickListener(itemClickListener);
        }
        viewPager.setAdapter(adapter);

        // Example: 4 banners give 20000, and 20000 % 4 = 0, so the pager opens on the first image
        // with 20000 pages available to the left.
        int initialPosition = banners.size() * 5000;
        viewPager.setCurrentItem(initialPosition);
        // Always 0, since the start is a multiple of the list size; this keeps the field in step
        // with the red first dot.
        selectedIndicator = adapter.toRealPosition(initialPosition);

        viewPager.setInterval(6000L);
    }

    public void startAutoScroll() {
        // Posted so the check runs after pending work on the pager's queue; auto-scroll starts
        // only once page views have been added.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (viewPager.getChildCount() > 0) {
                    viewPager.startAutoScroll();
                }

            }
        });
    }

    public void stopAutoScroll() {
        // The null check lets this be called before inflation has created the pager.
        if (viewPager != null && viewPager.getChildCount() > 0) {
            viewPager.stopAutoScroll();
        }
    }

    /**
     * Unregisters this view's page listener only; the pager keeps its adapter and pages.
     */
    public void detachPageListener() {
        viewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        ((ImageView) indicatorLayout.getChildAt(selectedIndicator))
                .setImageResource(R.drawable.white_circle);
        // Example: 4 banners, page 20001 gives index 1, so dot 1 turns red after the old dot is
        // whitened.
        selectedIndicator = adapter.toRealPosition(i);
        ((ImageView) indicatorLayout.getChildAt(selectedIndicator))
                .setImageResource(R.drawable.red_circle);

    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
