package com.pellebex.redpacketrain.framework.ui.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * PagerAdapter that reuses page views dropped in destroyItem, handing one to getView as
 * contentView.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

  private final ViewRecycler recycler;

  public RecyclingPagerAdapter() {
    this(new ViewRecycler());
  }

  RecyclingPagerAdapter(ViewRecycler viewRecycler) {
    recycler = viewRecycler;
    // This runs from the constructor, before subclass fields are set. Overrides must return a
    // constant that is at least 1.
    recycler.setViewTypeCount(getViewTypeCount());
  }

  @Override public void notifyDataSetChanged() {
    // Active views are scrapped before the base class asks the pager to rebuild pages.
    recycler.scrapActiveViews();
    super.notifyDataSetChanged();
  }

  @Override public final Object instantiateItem(ViewGroup container, int position) {
    int viewType = getItemViewType(position);
    View view = null;
    // Type -1 opts a position out of reuse, so getView gets null.
    if (viewType != -1) {
      view = recycler.getScrapView(position, viewType);
    }
    view = getView(position, view, container);
    container.addView(view);
    // The page view itself is the key object, which isViewFromObject compares by identity.
    return view;
  }

  @Override public final void destroyItem(ViewGroup container, int position, Object object) {
    View view = (View) object;
    container.removeView(view);
    int viewType = getItemViewType(position);
    if (viewType != -1) {
      // Stored under its position so the same page can get its own view back.
      recycler.addScrapView(view, position, viewType);
    }
  }

  @Override public final boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  /**
   * Get a View that displays the data at the specified position in the data set.
   *
   * @param position The position of the item within the adapter's data set of the item whose view
   * we want.
   * @param contentView The old view to reuse, if possible. Note: You should check that this view is
   * non-null and of an appropriate type before using. If it is not possible to convert this view
   * to display the correct data, this method can create a new view.
   * @param container The parent that this view will eventually be attached to.
   * @return A View corresponding to the data at the specified position.
   */
  public abstract View getView(int position, View contentView, ViewGroup container);

  /**
   * How many item view types this adapter has.
   */
  public int getViewTypeCount() {
    return 1;
  }

  /**
   * Item view type for the given position. Return -1 to not have the
   * {@link #getView(int, View, ViewGroup)} method recycle the supplied view for the
   * specified position.
   */
  public int getItemViewType(int position) {
    return 0;
  }
}
