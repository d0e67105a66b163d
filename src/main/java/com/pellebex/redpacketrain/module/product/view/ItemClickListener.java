/*
 * Click listener for one entry of a list shown by DetailsFragment: create captures the fragment,
 * the list and a fixed position, and each click forwards them with the clicked view to
 * DetailsFragment.handleItemClick. Because the position is fixed when the listener is built, every
 * clickable entry needs its own instance.
 */
package com.pellebex.redpacketrain.module.product.view;

import android.view.View;

import java.util.ArrayList;

final class ItemClickListener implements View.OnClickListener {
  private final DetailsFragment fragment;

  private final ArrayList list;

  private final int position;

  private ItemClickListener(DetailsFragment fragment, ArrayList list, int position) {
    this.fragment = fragment;
    this.list = list;
    this.position = position;
  }

  public static View.OnClickListener create(DetailsFragment fragment, ArrayList list,
      int position) {
    return new ItemClickListener(fragment, list, position);
  }

  @Override
  public void onClick(View view) {
    DetailsFragment.handleItemClick(fragment, list, position, view);
  }
}
