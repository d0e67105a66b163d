/*
 * ListView adapter for writing reviews of an order's goods. Each row edits the comment object of
 * one Goods: comment text with a live count out of 300, a star rank, and a grid of photos. Edits
 * go straight into the Goods objects in the list held by the adapter. Photo actions go out through
 * ReviewActionListener as type 0 (add), 1 (open) or 2 (confirmed delete), each with goods and
 * photo indexes. Rows are recycled through a ReviewHolder tag, so each bind removes the old text
 * watcher before loading new text, then attaches a new one.
 */
package com.pellebex.redpacketrain.module.orders.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.goods.Goods;
import com.pellebex.redpacketrain.framework.ui.FlowLayout;
import com.pellebex.redpacketrain.framework.ui.ReviewStars;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class ReviewAdapter extends BaseAdapter {

    /**
     * Package-visible because PhotoLongClickListener shows its confirm dialog in this context.
     */
    Context context;

    private List<Goods> goodsList;

    /**
     * Package-visible because DeletePhotoListener reports deletions through it as well as
     * PhotoClickListener.
     */
    ReviewActionListener callback;

    public ReviewAdapter(Context context, List<Goods> goodsList, ReviewActionListener callback) {
        this.context = context;
        this.goodsList = goodsList;
        this.callback = callback;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView read goodsList without this check.
        return null == goodsList ? 0 : goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as the id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ReviewHolder holder;
        // A new row inflates the layout and stores its holder as the view tag; a recycled row
        // reuses that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_write_reviews, parent, false);
            holder = new ReviewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ReviewHolder) convertView.getTag();
        }

        Goods goods = goodsList.get(position);
        ImageLoader.loadImage(context, goods.getGoodsImg(), holder.thumb);
        holder.nameView.setText(goods.getGoodsName());
        holder.attrsView.setText(goods.getAttrName());
        // The previous watcher must come off first; otherwise setText would fire it and overwrite
        // the comment of whichever goods the recycled row showed before.
        if (holder.watcher != null) {
            holder.contentView.removeTextChangedListener(holder.watcher);
        }
        holder.contentView.setText(goods.getComments().getComment());
        // The new watcher is bound to this position and holder, so later typing updates this
        // goods.
        holder.watcher = new CommentWatcher(position, holder);
        holder.contentView.addTextChangedListener(holder.watcher);
        // The counter shows the comment's length out of 300: "good" gives "4/300", and a null
        // comment gives "0/300".
        holder.remainingView.setText(null == goods.getComments().getComment() ? "0/300" : goods.getComments().getComment().length() + "/300");
        // Clearing the grid also removes the upload button, which is added back below only if more
        // photos can be added.
        holder.photosView.removeAllViews();
        holder.starsView.setReviewLevel(goods.getComments().getCommentRank());
        for (int i = 0; i < goods.getComments().getPhotos().size(); i++) {
            String photo = goods.getComments().getPhotos().get(i);
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(holder.photoParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Glide loads each photo at 72dp by 72dp, without animation, and uses the place_holder
            // drawable while loading and on error.
            Glide.with(context).load(photo).dontAnimate().override(UiUtils.dpToPx(72), UiUtils.dpToPx(72)).placeholder(R.drawable.place_holder).error(R.drawable.place_holder).into(imageView);
            holder.photosView.addView(imageView);
            // Long press opens the delete confirmation, which ends in callback type 2 with this
            // goods index and photo index i.
            imageView.setOnLongClickListener(PhotoLongClickListener.create(ReviewAdapter.this, position, i));
            // A plain tap reports type 1 for the same goods index and photo index.
            imageView.setOnClickListener(new PhotoClickListener(1, position, i));
        }
        // The upload button is last in the grid and reports type 0 with photo index 0.
        if (goods.getComments().getAddable()) {
            holder.photosView.addView(holder.uploadButton);
            holder.uploadButton.setOnClickListener(new PhotoClickListener(0, position, 0));
        }

        // The rating listener is replaced on each bind so it writes into the goods now shown in
        // this row.
        holder.starsView.setOnReviewLevelChangedListener(GoodsRatingListener.create(goods));

        return convertView;
    }

    /**
     * Caches one row's views, the 72dp photo size, an upload button and the row's current comment
     * watcher.
     */
    private final class ReviewHolder {

        private ImageView thumb;

        private TextView nameView;

        private TextView attrsView;

        private EditText contentView;

        private ReviewStars starsView;

        private TextView remainingView;

        private FlowLayout photosView;

        private ViewGroup.LayoutParams photoParams;

        private View uploadButton;

        private CommentWatcher watcher;

        public ReviewHolder(View root) {
            thumb = (ImageView) root.findViewById(R.id.thumb);
            nameView = (TextView) root.findViewById(R.id.name);
            attrsView = (TextView) root.findViewById(R.id.attrs);
            contentView = (EditText) root.findViewById(R.id.review_content);
            remainingView = (TextView) root.findViewById(R.id.remaining_words);
            photosView = (FlowLayout) root.findViewById(R.id.photos_view);
            starsView = (ReviewStars) root.findViewById(R.id.desc_stars);


            // One LayoutParams object is shared by every photo and the upload button in this row.
            photoParams = new ViewGroup.LayoutParams(UiUtils.dpToPx(72), UiUtils.dpToPx(72));

            // The upload button is inflated with no parent so that getView can remove it from the
            // grid and add it back on each bind.
            uploadButton = LayoutInflater.from(context).inflate(R.layout.write_reviews_upload_photo, null, false);
            uploadButton.setLayoutParams(photoParams);

            photosView.setHorizontalSpacing(UiUtils.dpToPx(4));
            photosView.setVerticalSpacing(UiUtils.dpToPx(4));
            // Added here at first, but getView clears the grid on each bind and decides again
            // whether the button is shown.
            photosView.addView(uploadButton);
        }
    }

    /**
     * Forwards a tap on a photo or the upload button to callback with its action type and indexes.
     */
    private final class PhotoClickListener implements View.OnClickListener {
        private int type;
        private int goodsIndex;
        private int photoIndex;

        public PhotoClickListener(int type, int goodsIndex, int photoIndex) {
            this.type = type;
            this.goodsIndex = goodsIndex;
            this.photoIndex = photoIndex;
        }

        @Override
        public void onClick(View v) {
            callback.onAction(type, goodsIndex, photoIndex);
        }
    }

    /**
     * Writes typed text into the comment of the goods at its position and refreshes the counter.
     */
    private final class CommentWatcher implements TextWatcher {

        private int position;

        private ReviewHolder holder;

        public CommentWatcher(int position, ReviewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            Goods goods = goodsList.get(position);
            // The text is read from the holder's EditText, which is the one this watcher is
            // attached to.
            String content = holder.contentView.getText().toString();
            goods.getComments().setComment(content);
            // The counter updates on each change, for example "12/300" after twelve characters.
            holder.remainingView.setText(content.length() + "/300");
        }
    }


    public interface ReviewActionListener {

        // type: 0 = add photo, 1 = photo clicked, 2 = photo deletion confirmed
        void onAction(int type, int goodsIndex, int photoIndex);

    }
}
