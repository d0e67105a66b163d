/*
 * Click handler for one photo thumbnail. On click it gathers the image URLs of every item the
 * PhotosAdapter holds at that moment, in adapter order. It then opens PhotoPreviewActivity at the
 * clicked index with deletion turned off. Because the list is read at click time, it reflects the
 * adapter's items then, not when the listener was made.
 */
package com.pellebex.redpacketrain.module.info.food.adapter;

import android.content.Intent;
import android.view.View;

import com.pellebex.redpacketrain.bean.info.gz.InnerImage;
import com.pellebex.redpacketrain.framework.ui.photopicker.PhotoPreviewActivity;

import java.util.ArrayList;

final class PhotoClickListener implements View.OnClickListener {
    private final PhotosAdapter adapter;
    /**
     * Index of the clicked thumbnail. It is sent as the preview's starting item, so it lines up
     * with the URL list only if the adapter order is unchanged.
     */
    private final int position;

    private PhotoClickListener(PhotosAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(PhotosAdapter adapter, int position) {
        return new PhotoClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {

        // A new list is built on every click from the current adapter items.
        ArrayList<String> photos = new ArrayList<>();

        for (InnerImage image : adapter.getItems()) {
            photos.add(image.getImgUrl());
        }

        Intent intent = new Intent();
        intent.setClass(v.getContext(), PhotoPreviewActivity.class);
        intent.putExtra("extra_current_item", position);
        intent.putStringArrayListExtra("extra_photos", photos);
        intent.putExtra("isCanDelete", false);
        v.getContext().startActivity(intent);
    }
}
