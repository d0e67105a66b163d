/*
 * Binds each Food into an item_food row: cover image, name, address, opening hours and a row of
 * star icons. bindItem fills the texts, shows the two hint labels and registers the address view
 * for child clicks. It then hands the parsed star level to setStars, which rebuilds the star row
 * and reuses one shared LayoutParams for every icon it adds.
 */
package com.pellebex.redpacketrain.module.info.food.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.gz.Food;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.SafeParser;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

/**
 * 消费指南(美食)-项目
 */
public class FoodsAdapter extends BaseRecyclerViewAdapter<Food> {
    /**
     * One WRAP_CONTENT params object, created once and shared by every star icon that setStars
     * adds across all rows.
     */
    private ViewGroup.LayoutParams layoutParams;

    public FoodsAdapter() {
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected Object getItemLayout() {
        return R.layout.item_food;
    }

    @Override
    protected void bindItem(ViewHolder hooler, Food food, int position) {
        // 图片
        ImageView thumbImageView = hooler.getView(R.id.thumb);
        ImageLoader.loadImage(context, food.getCoverImg(), thumbImageView);
        // 标题
        hooler.setText(R.id.title, food.getName());
        // 地址
        hooler.setText(R.id.location, food.getAddress());
        // 地址点击事件
        hooler.addOnClickListener(R.id.location);
        // 星级文本可见
        hooler.setVisible(R.id.stars_tips, true);
        // 营业时间文本可见
        hooler.setVisible(R.id.time_tips, true);
        // "营业时间："
        hooler.setText(R.id.time_tips, "营业时间：");
        // 营业时间-文本
        hooler.setText(R.id.time, UiUtils.toMultiLine(food.getOpenTime()));
        // 星级
        setStars(hooler, SafeParser.parseFloatSafe(food.getStarLevel()));
    }

    /**
     * Draws one full star per whole point of score and one half star if any fraction remains. For
     * example, 3.5 gives three full stars and one half, 4.0 gives four full stars, and 0 or a
     * negative score gives none.
     */
    private void setStars(ViewHolder hooler, float score) {
        LinearLayout starContainer = hooler.getView(R.id.stars_container);
        // Rows are recycled, so icons from the item this row showed before must be removed first,
        // or the stars would pile up.
        starContainer.removeAllViews();
        // The (int) cast truncates, so a score of 3.9 yields three full stars in this loop.
        for (int i = 0; i < (int) score; i++) {//全星
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.mipmap.full_star);
            starContainer.addView(imageView, layoutParams);
        }
        // Any positive fraction, even 0.1, adds a half star, so 3.9 shows three full stars plus
        // one half.
        if (0 < score - (int) score) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.mipmap.half_star);
            starContainer.addView(imageView, layoutParams);
        }
    }
}
