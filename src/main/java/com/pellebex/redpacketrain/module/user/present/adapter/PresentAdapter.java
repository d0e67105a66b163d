/*
 * Binds one coupon row per Present, and the int given to the constructor picks the style for the
 * whole list. Every row loads the merchant logo, registers the use button for clicks and, when a
 * shop is set, shows the prize name. Types 0, 1 and 3 then set the button style and text, the
 * img_label view, the type_iv face, the amount and the validity dates, each in its own way. Other
 * types bind only the shared parts.
 */
package com.pellebex.redpacketrain.module.user.present.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.module.user.present.bean.Present;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class PresentAdapter extends BaseRecyclerViewAdapter<Present> {

    /**
     * Read on every bind; only 0, 1 and 3 change the row past the shared part.
     */
    private int type;

    public PresentAdapter(int type) {
        this.type = type;
    }

    @Override
    protected Object getItemLayout() {
        return R.layout.item_new_present;
    }

    @Override
    protected void bindItem(ViewHolder holder, final Present present, int position) {

        //商户Logo
        final ImageView image = (ImageView) holder.getView(R.id.image);
        ImageLoader.loadImage(context, present.getLogo(), image);

        //使用
        holder.addOnClickListener(R.id.use);

        //适用门店
        if (present.getShop() != null) {
            // Text is written only when a shop exists; otherwise the range view keeps what it
            // already shows.
            holder.setText(R.id.range, present.getPrizeName());
        }

        switch (type) {
            case 0:
                //去使用按钮控制 背景色 字体色 字体
                holder.setBackgroundResource(R.id.use, R.drawable.red_stroke_btn);
                holder.setTextColor(R.id.use, Color.parseColor("#ff3355"));
                holder.setText(R.id.use, "立即使用");
                // The category must be non-null here, and in cases 1 and 3, or binding throws.
                String presentType = present.getCategory().getName();   //红包类型

                // The label is shown only when getRemainDay() is exactly 0. Otherwise it is
                // hidden.
                if (present.getRemainDay() == 0) {
                    holder.getView(R.id.img_label).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.img_label).setVisibility(View.GONE);
                }

                //代金券
                if (presentType.equals("代金券")) {
                    holder.setBackgroundResource(R.id.type_iv, R.mipmap.counp_img01);
                    // Appending "" turns the price into text for setText.
                    holder.setText(R.id.describe_tv, present.getPrice() + "");
                    holder.setText(R.id.unit_tv, "元");
                }
                //折扣券
                else if (presentType.equals("折扣券")) {
                    holder.setBackgroundResource(R.id.type_iv, R.mipmap.counp_img02);
                    holder.setText(R.id.describe_tv, present.getPrice() + "");
                    holder.setText(R.id.unit_tv, "折");
                }


                //活动有效期
                if (!TextUtils.isEmpty(present.getStartTime())) {
                    // Takes the first ten characters of start and end and joins them with a dash.
                    // Whenever the start time is non-empty, both strings must be at least ten
                    // characters long and the end time must be non-null.
                    holder.setText(R.id.time, present.getStartTime().substring(0, 10) + "—" + present.getEndTime().substring(0, 10));
                } else {
                    holder.setText(R.id.time, "");
                }
                break;
            case 1:
                //去使用按钮控制 背景色 字体色 字体
                holder.setBackgroundResource(R.id.use, R.drawable.red_stroke_btn);
                holder.setTextColor(R.id.use, Color.parseColor("#ff3355"));
                holder.setText(R.id.use, "立即兑换");

                // Unlike case 0, this branch only shows the label and has no branch that hides it.
                if (present.getRemainDay() == 0) {
                    holder.getView(R.id.img_label).setVisibility(View.VISIBLE);
                }
                holder.setBackgroundResource(R.id.type_iv, R.mipmap.counp_img03);
                // Type 1 shows the category name instead of a price and sets no unit.
                holder.setText(R.id.describe_tv, present.getCategory().getName());

                //活动有效期
                if (!TextUtils.isEmpty(present.getStartTime())) {
                    holder.setText(R.id.time, present.getStartTime().substring(0, 10) + "—" + present.getEndTime().substring(0, 10));
                } else {
                    holder.setText(R.id.time, "");
                }
                break;
            case 3:
                //去使用按钮控制 背景色 字体色 字体
                holder.setBackgroundResource(R.id.use, R.drawable.gray_stroke_btn);
                holder.setTextColor(R.id.use, Color.parseColor("#999999"));
                holder.setText(R.id.use, "删除");
                //设置过期图标显示
                holder.getView(R.id.discount).setVisibility(View.VISIBLE);
                String categoryName = present.getCategory().getName();
                //代金券
                if (categoryName.equals("代金券")) {
                    holder.setBackgroundResource(R.id.type_iv, R.mipmap.counp_img01);
                    holder.setText(R.id.describe_tv, present.getPrice() + "");
                    holder.setText(R.id.unit_tv, "元");
                }
                //折扣券
                else if (categoryName.equals("折扣券")) {
                    holder.setBackgroundResource(R.id.type_iv, R.mipmap.counp_img02);
                    holder.setText(R.id.describe_tv, present.getPrice() + "");
                    holder.setText(R.id.unit_tv, "折");
                }
                //礼品券
                else if (categoryName.equals("礼品券") || categoryName.equals("实物礼品")) {
                    holder.setBackgroundResource(R.id.type_iv, R.mipmap.counp_img03);
                    holder.setText(R.id.describe_tv, present.getCategory().getName());
                }

                //活动有效期
                if (!TextUtils.isEmpty(present.getStartTime())) {
                    holder.setText(R.id.time, present.getStartTime().substring(0, 10) + "—" + present.getEndTime().substring(0, 10));
                } else {
                    holder.setText(R.id.time, "");
                }
                break;
            // Other types skip the button, label and face setup.
            default:
                break;
        }
    }
}
