/*
 * Backs a picker grid with square cells: an optional camera cell at position 0, then one cell per
 * image loaded from its file by Glide. setImages replaces the list and drops the selection.
 * setSelectedPaths and toggleSelected maintain selectedImages, which getView reads to draw the
 * check mark in multi mode. Setters that change what cells show call notifyDataSetChanged so the
 * grid redraws, but setMultiMode on its own does not trigger a redraw.
 */
package com.pellebex.redpacketrain.framework.ui.photopicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pellebex.redpacketrain.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Square image cells for the picker grid. With the camera cell shown, position 0 is the camera
 * and position n is image n - 1. In multi mode each cell shows whether it is selected.
 */
public class ImageGridAdapter extends BaseAdapter {

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_IMAGE = 1;

    private final Context context;
    private final LayoutInflater inflater;
    private boolean showCamera;
    /**
     * Multi mode is on unless setMultiMode turns it off; in single mode no check mark is drawn.
     */
    private boolean multiMode = true;
    private int itemWidth;
    private AbsListView.LayoutParams itemParams;
    private List<ImageItem> images = new ArrayList<>();
    private List<ImageItem> selectedImages = new ArrayList<>();

    public ImageGridAdapter(Context context, boolean showCamera, int itemWidth) {
        this.context = context;
        this.showCamera = showCamera;
        inflater = LayoutInflater.from(context);
        this.itemWidth = itemWidth;
        itemParams = new AbsListView.LayoutParams(itemWidth, itemWidth);
    }

    public void setShowCamera(boolean showCamera) {
        if (this.showCamera != showCamera) {
            this.showCamera = showCamera;
            notifyDataSetChanged();
        }
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setImages(List<ImageItem> images) {
        // The selection is cleared because it refers to items of the previous list. The new list
        // is stored by reference.
        selectedImages.clear();
        this.images = images;
        notifyDataSetChanged();
    }

    /**
     * Marks the images whose paths are in the list as selected.
     */
    public void setSelectedPaths(List<String> paths) {
        // Each path selects at most one image, the first with that path, and paths with no
        // matching image are skipped. The cost is paths times images comparisons, and paths must
        // not be null.
        selectedImages.clear();
        for (String path : paths) {
            for (ImageItem image : images) {
                if (image.path != null && image.path.equals(path)) {
                    selectedImages.add(image);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void toggleSelected(ImageItem image) {
        // contains and remove use ImageItem.equals, so an item matches by path rather than by
        // object identity.
        if (selectedImages.contains(image)) {
            selectedImages.remove(image);
        } else {
            selectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    public void setColumnWidth(int columnWidth) {
        if (itemWidth != columnWidth) {
            itemWidth = columnWidth;
            itemParams = new AbsListView.LayoutParams(itemWidth, itemWidth);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the camera cell, and only while showCamera is set. For example,
        // with the camera on and 3 images, getCount is 4 and positions 1 to 3 map to images 0 to
        // 2.
        return showCamera && position == 0 ? TYPE_CAMERA : TYPE_IMAGE;
    }

    @Override
    public int getCount() {
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public ImageItem getItem(int position) {
        if (showCamera) {
            // The camera cell has no item and returns null. With the camera on, position 5 returns
            // images.get(4).
            return position == 0 ? null : images.get(position - 1);
        }
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_camera, parent, false);
            }
            // Layout params are applied on every bind, so a recycled view takes the current size
            // after setColumnWidth changes it.
            convertView.setLayoutParams(itemParams);
            return convertView;
        }
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_image, parent, false);
        }
        convertView.setLayoutParams(itemParams);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
        ImageView checkView = (ImageView) convertView.findViewById(R.id.is_selected);
        // Never null here, because the camera position returned above.
        ImageItem item = getItem(position);
        if (multiMode) {
            checkView.setVisibility(View.VISIBLE);
            // The check state comes from a list search, so each bind is linear in the number of
            // selected images.
            checkView.setImageResource(selectedImages.contains(item)
                    ? R.mipmap.cart_icon_choice : R.mipmap.cart_icon_notchoice);
        } else {
            checkView.setVisibility(View.GONE);
        }
        // The local file is cropped to fill the square, with a placeholder shown until it loads.
        Glide.with(context)
                .load(new File(item.path))
                .placeholder(R.drawable.place_holder)
                .centerCrop()
                .into(imageView);
        return convertView;
    }
}
