/*
 * Shows a food detail's images as a row of thumbnails. Each thumbnail is loaded by URL and gets a
 * PhotoClickListener for its position, which opens the preview at that index. Margins depend on
 * position: every thumbnail gets 5dp top and left, and only the last also gets 5dp on the right to
 * close the row's end.
 */
package com.pellebex.redpacketrain.module.info.food.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.gz.InnerImage;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

/**
 * 项目 - 项目详情 - 图像集合
 */

public class PhotosAdapter extends BaseRecyclerViewAdapter<InnerImage> {

    public PhotosAdapter() {

    }

    @Override
    protected Object getItemLayout() {
        return R.layout.item_info_photos;
    }

    @Override
    protected void bindItem(ViewHolder viewHolder, InnerImage image, int position) {
        ImageView imageView = viewHolder.getView(R.id.image_view);
        // The cast requires the image view's parent in item_info_photos to be a LinearLayout; the
        // same params object is edited and then set back.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();

        // Both branches set all four margins, so a recycled view that was last before has its
        // right margin reset to 0 when reused at another position.
        if (position == getDataCount() - 1)
            layoutParams.setMargins(UiUtils.dpToPx(5), UiUtils.dpToPx(5), UiUtils.dpToPx(5), 0);
        else
            layoutParams.setMargins(UiUtils.dpToPx(5), UiUtils.dpToPx(5), 0, 0);

        imageView.setLayoutParams(layoutParams);

        // A new listener is bound on every bind, so the captured position always matches the row's
        // current position.
        imageView.setOnClickListener(PhotoClickListener.create(this, position));

        ImageLoader.loadImage(context, image.getImgUrl(), imageView);
    }
}
