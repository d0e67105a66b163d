/*
 * Binds each product review row: the nickname, the comment text, and an avatar loaded with Glide.
 * It also builds a row of square photo thumbnails in code inside a FlowLayout. Each thumbnail gets
 * a ReviewImageClickListener that calls back into openPhotoPreview. That method starts
 * PhotoPreviewActivity with the review's whole image list and the index of the tapped image.
 */
package com.pellebex.redpacketrain.module.product.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.UrlHelper;
import com.pellebex.redpacketrain.framework.ui.FlowLayout;
import com.pellebex.redpacketrain.framework.ui.photopicker.PhotoPreviewActivity;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.product.bean.GoodsCommentBean;
import com.bumptech.glide.Glide;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class ProductReviewsAdapter extends BaseRecyclerViewAdapter<GoodsCommentBean.CommentsBean> {

    @Override
    protected Object getItemLayout() {
        return R.layout.item_product_reviews;
    }

    @Override
    protected void bindItem(ViewHolder holder, GoodsCommentBean.CommentsBean data, int position) {

        holder.setText(R.id.nick_name, data.getNickName());
        holder.setText(R.id.review_content, data.getComment());
        // The avatar path is made absolute first. default_avatar shows while loading and on
        // failure, and dontAnimate skips the fade-in.
        Glide.with(context)
                .load(UrlHelper.toAbsoluteUrl(data.getAvatar()))
                .dontAnimate()
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into((ImageView) holder.getView(R.id.user_avatar));

        FlowLayout photosView = (FlowLayout) holder.getView(R.id.photos_view);
        if (data.getCommentImgsStr() != null &&
                data.getCommentImgsStr().size() > 0) {

            // three thumbnails per row within 60% of the screen width
            float photoWith = ((UiUtils.screenWidth * 0.6f) - UiUtils.dpToPx(28)) / 3;
            // One LayoutParams instance is shared by every thumbnail of this review. Example: on a
            // 1080px screen where dpToPx(28) gives 84, each side is (648 - 84) / 3 = 188px.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) photoWith, (int) photoWith);

            // Rows are recycled, so the thumbnails of the previously bound review must be cleared
            // before new ones are added.
            photosView.removeAllViews();
            photosView.setVisibility(View.VISIBLE);
            photosView.setHorizontalSpacing(UiUtils.dpToPx(10));
            for (String photo : data.getCommentImgsStr()) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.loadImage(context, photo, imageView);

                imageView.setLayoutParams(params);

                photosView.addView(imageView);

                imageView.setOnClickListener(ReviewImageClickListener.create(this, data, photo));
            }

        } else {
            // No images, or a null image list, hides the photo area entirely.
            photosView.setVisibility(View.GONE);
        }
    }

    void openPhotoPreview(GoodsCommentBean.CommentsBean data, String photo) {
        Intent intent = new Intent();
        intent.setClass(context, PhotoPreviewActivity.class);
        // indexOf returns the first match, so a URL listed twice always opens at its first
        // position.
        intent.putExtra("extra_current_item", data.getCommentImgsStr().indexOf(photo));
        intent.putStringArrayListExtra("extra_photos", data.getCommentImgsStr());
        intent.putExtra("isCanDelete", false);
        context.startActivity(intent);
    }
}
