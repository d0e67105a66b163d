/*
 * Banner widget built from a layout file: the constructor inflates a pager and a dot row into
 * itself and binds them with ButterKnife. setImagesUrl hides the whole view for a null or empty
 * list; otherwise it rebuilds one dot per URL, installs a new looping adapter and starts on a far
 * page that folds to index 0. It registers itself as the adapter's click listener and forwards
 * clicks, already folded to list indices, to its own OnPageItemClickListener. Page changes move
 * the red dot.
 */
package com.pellebex.redpacketrain.framework.ui.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.utils.UiUtils;

import java.util.List;

public class BannersViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener,
        BannersAdapter.OnItemClickListener2 {

    @BindView(R.id.view_pager)
    AutoScrollViewPager viewPager;
    @BindView(R.id.points_view)
    LinearLayout pointsView;

    private BannersAdapter adapter;
    private List<String> imageUrls;
    private Context context;
    private int selectedIndicator;
    private OnPageItemClickListener itemClickListener;

    public BannersViewPager(Context context) {
        this(context, null);
    }

    public BannersViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Binding happens in the constructor so both bound fields are set before setImagesUrl can
        // run.
        bindViews();
    }

    private void bindViews() {
        // attachToRoot is true, so the layout's views become children of this view.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.banneres_viewpager, this, true));
    }

    public void setImagesUrl(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        refresh();
    }

    private void refresh() {
        // A null or empty list hides the view and returns before the dots or the adapter are
        // touched.
        if (imageUrls == null || imageUrls.size() == 0) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        pointsView.removeAllViews();
        selectedIndicator = 0;
        ImageView indicator;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                UiUtils.dpToPx(7.0F), UiUtils.dpToPx(7.0F));
        params.setMargins(0, 0, UiUtils.dpToPx(3.0F), 0);

        for (int i = 0; i < imageUrls.size(); i++) {
            indicator = new ImageView(context);
            indicator.setLayoutParams(params);
            if (i == 0) {
                indicator.setImageResource(R.drawable.red_circle);
            } else {
                indicator.setImageResource(R.drawable.white_circle);
            }
            pointsView.addView(indicator);
        }

        adapter = new BannersAdapter(context, imageUrls, true);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setInterval(6000L);
        // Example: 3 URLs give 15000, and 15000 % 3 = 0, so the first image and the red first dot
        // match.
        int initialPosition = imageUrls.size() * 5000;
        viewPager.setCurrentItem(initialPosition);
        selectedIndicator = adapter.toRealPosition(initialPosition);

        // The adapter already folds positions, so the forwarded index is a list index.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clicks arriving before a listener is set are dropped.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }

    public void startAutoScroll() {
        if (viewPager != null) {
            viewPager.startAutoScroll();
        }
    }

    public void stopAutoScroll() {
        if (viewPager != null) {
            viewPager.stopAutoScroll();
        }
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        ((ImageView) pointsView.getChildAt(selectedIndicator))
                .setImageResource(R.drawable.white_circle);
        // Example: 3 URLs, page 15002 gives 2; the old dot is whitened first, then dot 2 turns
        // red.
        selectedIndicator = adapter.toRealPosition(position);
        ((ImageView) pointsView.getChildAt(selectedIndicator))
                .setImageResource(R.drawable.red_circle);


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public interface OnPageItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnPageItemClickListener listener) {
        // A null listener is ignored, so the earlier one stays in place.
        if (listener != null) {
            itemClickListener = listener;
        }
    }
}
