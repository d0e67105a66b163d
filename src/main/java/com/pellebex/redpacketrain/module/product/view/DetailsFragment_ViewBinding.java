/*
 * Binds the views of a DetailsFragment's layout onto its fields and connects five clickable views
 * to the fragment's single onClick method; unbind reverses this. The constructor looks up each id
 * inside source and casts it to the field's type. For the clickable views it also keeps the raw
 * view in a private field, so that unbind can later remove the listener. The constructor must run
 * before unbind, and unbind works only once per instance: a second call throws.
 */
package com.pellebex.redpacketrain.module.product.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ui.FlowLayout;
import com.pellebex.redpacketrain.framework.ui.RoundImageView;
import com.pellebex.redpacketrain.framework.ui.SlideDetailsLayout;
import com.pellebex.redpacketrain.framework.ui.banner.BannersView;

public class DetailsFragment_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, and its null value is what marks the binding as already released.
     */
    private DetailsFragment target;
    /**
     * These five views are held only so unbind can detach their click listeners.
     */
    private View exchangeNowView;
    private View attrsView;
    private View viewAllReviewsView;
    private View supportView;
    private View backBtnView;

    @UiThread
    public DetailsFragment_ViewBinding(final DetailsFragment target, View source) {
        this.target = target;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.slideDetailsLayout = Utils.findRequiredViewAsType(source, R.id.slide_details_layout, "field 'slideDetailsLayout'", SlideDetailsLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.bannersView = Utils.findRequiredViewAsType(source, R.id.banners_view, "field 'bannersView'", BannersView.class);
        View view;
        // The lookup and the cast are split here because the untyped View is needed for the
        // listener as well as for the typed field.
        view = Utils.findRequiredView(source, R.id.exchange_now, "field 'exchangeNow' and method 'onClick'");
        target.exchangeNow = Utils.castView(view, R.id.exchange_now, "field 'exchangeNow'", Button.class);
        exchangeNowView = view;
        // The debouncing listener suppresses further clicks until the current one has been
        // handled, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The same onClick receives clicks from all five views, so it has to tell them
                // apart by the id of p0.
                target.onClick(p0);
            }
        });
        target.swipeTips = Utils.findRequiredViewAsType(source, R.id.swipe_tips, "field 'swipeTips'", TextView.class);
        target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", WebView.class);
        target.currentPrice = Utils.findRequiredViewAsType(source, R.id.current_price, "field 'currentPrice'", TextView.class);
        target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.sales = Utils.findRequiredViewAsType(source, R.id.sales, "field 'sales'", TextView.class);
        // The attrs text view is clickable as well as displayed, so it follows the same find,
        // cast, keep and listen sequence as exchange_now.
        view = Utils.findRequiredView(source, R.id.attrs, "field 'attrs' and method 'onClick'");
        target.attrs = Utils.castView(view, R.id.attrs, "field 'attrs'", TextView.class);
        attrsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.reviewsCount = Utils.findRequiredViewAsType(source, R.id.reviews_count, "field 'reviewsCount'", TextView.class);
        target.reviewView = Utils.findRequiredViewAsType(source, R.id.review_view, "field 'reviewView'", LinearLayout.class);
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RoundImageView.class);
        target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
        target.reviewContent = Utils.findRequiredViewAsType(source, R.id.review_content, "field 'reviewContent'", TextView.class);
        target.photosView = Utils.findRequiredViewAsType(source, R.id.photos_view, "field 'photosView'", FlowLayout.class);
        // The field name differs from the id here: tv_view_all_reviews is bound to viewAllReviews.
        view = Utils.findRequiredView(source, R.id.tv_view_all_reviews, "field 'viewAllReviews' and method 'onClick'");
        target.viewAllReviews = Utils.castView(view, R.id.tv_view_all_reviews, "field 'viewAllReviews'", TextView.class);
        viewAllReviewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.support, "field 'support' and method 'onClick'");
        target.support = Utils.castView(view, R.id.support, "field 'support'", TextView.class);
        supportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // back_btn gets a click listener but no fragment field, so no cast is done and only the
        // raw view is stored.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy allows the instance field to be cleared right away while the fragment's
        // fields are still reset through the copy.
        DetailsFragment target = this.target;
        // Guards against a double unbind, which would otherwise hit the already-nulled view fields
        // further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Dropping these references releases the old view tree; the fragment must not touch these
        // fields after unbind until a new binding is created.
        target.refreshLayout = null;
        target.slideDetailsLayout = null;
        target.scrollView = null;
        target.bannersView = null;
        target.exchangeNow = null;
        target.swipeTips = null;
        target.detailsView = null;
        target.currentPrice = null;
        target.originalPrice = null;
        target.productName = null;
        target.sales = null;
        target.attrs = null;
        target.reviewsCount = null;
        target.reviewView = null;
        target.userAvatar = null;
        target.nickName = null;
        target.reviewContent = null;
        target.photosView = null;
        target.viewAllReviews = null;
        target.support = null;
        target.title = null;
        // Removing each listener breaks the link from the view back to the anonymous listener,
        // which itself holds the fragment.
        exchangeNowView.setOnClickListener(null);
        exchangeNowView = null;
        attrsView.setOnClickListener(null);
        attrsView = null;
        viewAllReviewsView.setOnClickListener(null);
        viewAllReviewsView = null;
        supportView.setOnClickListener(null);
        supportView = null;
        // back_btn is released like the other four, even though the fragment never held a field
        // for it.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
