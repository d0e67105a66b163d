/*
 * Supplies the rows for the picker's folder list from a list of ImageFolder: position 0 is an
 * added all-images row, and position n maps to folders[n - 1]. getView fills each row with a name,
 * an image count and a cover loaded through Glide, and shows the tick on the row equal to
 * selectedIndex. setSelectedIndex redraws the list only when the index actually changes.
 */
package com.pellebex.redpacketrain.framework.ui.photopicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pellebex.redpacketrain.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Folder list for the picker popup. Row 0 is "all images"; row n is folder n - 1. The selected row
 * shows a tick.
 */
public class FolderAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private List<ImageFolder> folders = new ArrayList<>();
    /**
     * selectedIndex is a row position, not a folder index, so 0 means the all-images row.
     */
    private int selectedIndex = 0;

    public FolderAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setFolders(List<ImageFolder> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        if (this.selectedIndex != selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // The extra row is for all images, so an empty folder list still shows one row.
        return folders.size() + 1;
    }

    @Override
    public ImageFolder getItem(int position) {
        // This returns null for the all-images row, so callers handle position 0 separately, as
        // getView does.
        return position == 0 ? null : folders.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, and every view below is set again on each call so no old content stays.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_folder, parent, false);
        }
        ImageView cover = (ImageView) convertView.findViewById(R.id.image);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView count = (TextView) convertView.findViewById(R.id.count);
        ImageView indicator = (ImageView) convertView.findViewById(R.id.is_selected);

        ImageItem coverItem = null;
        if (position == 0) {
            name.setText(R.string.all_image);
            count.setText(getTotalImageCount() + "张");
            if (folders.size() > 0) {
                // The all-images row borrows the first folder's cover, or falls back to the
                // placeholder when there are no folders.
                coverItem = folders.get(0).cover;
            }
        } else {
            ImageFolder folder = getItem(position);
            name.setText(folder.name);
            // A folder whose image list is null shows a count of 0.
            count.setText((folder.images == null ? 0 : folder.images.size()) + "张");
            coverItem = folder.cover;
        }
        if (coverItem != null) {
            Glide.with(context)
                    .load(new File(coverItem.path))
                    .placeholder(R.drawable.place_holder)
                    .centerCrop()
                    .into(cover);
        } else {
            cover.setImageResource(R.drawable.place_holder);
        }
        // INVISIBLE rather than GONE keeps the tick's space, so rows line up whether or not they
        // are selected.
        indicator.setVisibility(selectedIndex == position ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    private int getTotalImageCount() {
        // The total sums every folder that has a list and skips null lists; for example, folders
        // with 3 and 5 images show 8.
        int total = 0;
        for (ImageFolder folder : folders) {
            if (folder.images != null) {
                total += folder.images.size();
            }
        }
        return total;
    }
}
