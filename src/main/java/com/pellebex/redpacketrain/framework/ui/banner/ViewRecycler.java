/*
 * Pool of detached page views, kept in one SparseArray pile per view type and keyed by page
 * position. setViewTypeCount must run before the other methods, since it creates the piles.
 * addScrapView files a removed view under its position. getScrapView prefers the view last used at
 * that same position, otherwise it takes the pile's last entry. scrapActiveViews moves any views
 * held in the active arrays into the piles, then trims every pile to at most the active array's
 * length.
 */
package com.pellebex.redpacketrain.framework.ui.banner;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class ViewRecycler {

  private View[] activeViews = new View[0];
  private int[] activeViewTypes = new int[0];
  private SparseArray<View> defaultScrap;
  private int viewTypeCount;
  private SparseArray<View>[] scrapViewsByType;

  /**
   * Set total view type count.
   *
   * Note: Must be equal or more than 1.
   */
  public void setViewTypeCount(int viewTypeCount) {
    // Counts below 1 are rejected; any valid count replaces all piles with empty ones.
    if (viewTypeCount < 1) {
      throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
    }

    @SuppressWarnings("unchecked")
    SparseArray<View>[] scrap = new SparseArray[viewTypeCount];
    for (int i = 0; i < viewTypeCount; i++) {
      scrap[i] = new SparseArray<View>();
    }
    this.viewTypeCount = viewTypeCount;
    // Pile 0 doubles as the shortcut used whenever there is only one view type.
    defaultScrap = scrap[0];
    scrapViewsByType = scrap;
  }

  /**
   * Negative types, such as the -1 left in cleared slots, are never pooled.
   */
  protected boolean isValidType(int viewType) {
    return viewType >= 0;
  }

  View getScrapView(int position, int viewType) {
    // With one view type the requested type is ignored; with several, an out-of-range type yields
    // null instead of an exception.
    if (viewTypeCount == 1) {
      return pollScrapView(defaultScrap, position);
    } else if (viewType < 0 || viewType >= scrapViewsByType.length) {
      return null;
    }
    return pollScrapView(scrapViewsByType[viewType], position);
  }

  void addScrapView(View view, int position, int viewType) {
    if (viewTypeCount == 1) {
      defaultScrap.put(position, view);
    } else {
      scrapViewsByType[viewType].put(position, view);
    }
    // Clears any accessibility delegate so a reused view does not carry one over; the version
    // check matches the API level where setAccessibilityDelegate exists.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      view.setAccessibilityDelegate(null);
    }
  }

  void scrapActiveViews() {
    final View[] activeViews = this.activeViews;
    final int[] activeViewTypes = this.activeViewTypes;
    final boolean hasMultipleScraps = viewTypeCount > 1;

    SparseArray<View> scrapViews =
        hasMultipleScraps ? null : defaultScrap;

    // Each non-null slot is emptied and marked -1 before its view is filed under that slot's
    // index.
    for (int i = activeViews.length - 1; i >= 0; i--) {
      final View victim = activeViews[i];
      if (victim != null) {
        final int whichScrap = activeViewTypes[i];

        activeViews[i] = null;
        activeViewTypes[i] = -1;

        if (isValidType(whichScrap)) {
          if (hasMultipleScraps) {
            scrapViews = scrapViewsByType[whichScrap];
          }
          scrapViews.put(i, victim);

          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            victim.setAccessibilityDelegate(null);
          }
        }
      }
    }
    trimScrap();
  }

  private void trimScrap() {
    final int activeViewEnd = activeViews.length;
    final int scrapPileCount = viewTypeCount;
    final SparseArray<View>[] scrapPiles = scrapViewsByType;

    for (int viewType = 0; viewType < scrapPileCount; viewType++) {
      final SparseArray<View> scrapPile = scrapPiles[viewType];
      int size = scrapPile.size();
      int diff = size - activeViewEnd;

      // Removes the largest keys first. Example: 5 entries and an active length of 2 give diff 3,
      // so the 3 highest positions are dropped.
      for (int j = size - 1, k = 0; k < diff; j--, k++) {
        scrapPile.remove(scrapPile.keyAt(j));
      }
    }
  }

  /**
   * Removes and returns the view stored for the specified key, else the last scrap view,
   * or null if the scrap is empty.
   */
  static View pollScrapView(SparseArray<View> scrap, int key) {
    // Example: keys {2, 5, 9}. Asking for 5 returns that view. Asking for 7 returns the view at 9,
    // the largest key, since SparseArray keeps its keys in ascending order.
    int scrapCount = scrap.size();
    if (scrapCount > 0) {
      for (int i = 0; i < scrapCount; i++) {
        int position = scrap.keyAt(i);
        if (position == key) {
          View result = scrap.get(position);
          scrap.remove(position);
          return result;
        }
      }
      int index = scrapCount - 1;
      View result = scrap.valueAt(index);
      scrap.remove(scrap.keyAt(index));
      return result;
    }
    return null;
  }
}
