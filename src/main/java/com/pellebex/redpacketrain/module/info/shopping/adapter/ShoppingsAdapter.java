/*
 * Binds each Shopping item into a recycled list row: cover image, name, address, a description
 * line and a row of star icons. bindItem fills the fixed views, then showStars rebuilds the star
 * container from the parsed recommendation level.
 */
package com.pellebex.redpacketrain.module.info.shopping.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.gz.Shopping;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.SafeParser;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class ShoppingsAdapter extends BaseRecyclerViewAdapter<Shopping> {
	/**
	 * One params instance is passed to every star image this adapter adds.
	 */
	private ViewGroup.LayoutParams starParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

	@Override
	protected Object getItemLayout() {
		return R.layout.item_food;
	}

	@Override
	protected void bindItem(ViewHolder holder, Shopping entity, int position) {
		ImageView thumb = holder.getView(R.id.thumb);
		ImageLoader.loadImage(context, entity.getCoverImg(), thumb);
		holder.setText(R.id.title, entity.getName());
		holder.setText(R.id.location, entity.getAddress());
		// Registers the address view so taps on it are reported through the adapter's click
		// callbacks.
		holder.addOnClickListener(R.id.location);
		holder.setVisible(R.id.stars_tips, false);
		holder.setVisible(R.id.time_tips, false);
		// The row layout's time field is reused here for the shopping description, with both tip
		// labels hidden just above.
		holder.setText(R.id.time, entity.getShoppingDesc());
		showStars(holder, SafeParser.parseFloatSafe(entity.getRecommendLevel()));
	}

	private void showStars(ViewHolder holder, float stars) {
		LinearLayout starsContainer = holder.getView(R.id.stars_container);
		// Rows are recycled, so the previous item's stars must be cleared first or they would pile
		// up.
		starsContainer.removeAllViews();
		int starsInt = (int) stars;
		for (int i = 0; i < starsInt; i++) {
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setImageResource(R.mipmap.full_star);
			starsContainer.addView(imageView, starParams);
		}
		// Any positive fraction adds exactly one half star: 3.5 gives three full and one half, 3.2
		// the same, 3.0 three full only; a negative rating casts to 0 and shows nothing.
		if (0 < (stars - starsInt)) {
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setImageResource(R.mipmap.half_star);
			starsContainer.addView(imageView, starParams);
		}
	}
}
