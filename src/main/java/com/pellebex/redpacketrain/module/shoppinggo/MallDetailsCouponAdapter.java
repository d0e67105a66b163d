/*
 * Binds each coupon into one cell of the mall coupon grid: the logo of the coupon's shop, the
 * coupon name, and a type icon chosen from the coupon's category name. Clicks on the claim button
 * are forwarded to the adapter's child-click listener.
 */
package com.pellebex.redpacketrain.module.shoppinggo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.shoppinggo.CouponBean;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class MallDetailsCouponAdapter extends BaseRecyclerViewAdapter<CouponBean> {
    @Override
    protected Object getItemLayout() {
        return R.layout.item_favorable;
    }

    @Override
    protected void bindItem(ViewHolder holder, CouponBean data, int position) {
        // The image is the logo of the coupon's shop, not of the coupon. getShop() must not be
        // null here.
        ImageLoader.loadImage(context,data.getShop().getLogoUrl(),(ImageView) holder.getView(R.id.image));
        holder.setText(R.id.name_tv,data.getName());
        ImageView typeIv = (ImageView) holder.getView(R.id.type_iv);
        TextView typeTv = (TextView) holder.getView(R.id.type_tv);
        TextView priceTv = (TextView) holder.getView(R.id.price_tv);
        // Registers the claim button for child clicks, which MallDetailsFragment handles in
        // onItemChildClick, separately from a tap on the whole cell.
        holder.addOnClickListener(R.id.receive_btn);

        // Matches the category name exactly. The first two cases show the type and price texts and
        // the third hides them. A name that matches none of the three cases changes neither the
        // icon nor the visibility.
        switch (data.getCategory().getName()) {
            case "代金券":
                typeIv.setImageResource(R.mipmap.counp_img01);
                typeTv.setVisibility(View.VISIBLE);
                priceTv.setVisibility(View.VISIBLE);
                break;
            case "折扣券":
                typeIv.setImageResource(R.mipmap.counp_img02);
                typeTv.setVisibility(View.VISIBLE);
                priceTv.setVisibility(View.VISIBLE);
                break;
            case "礼品券":
                typeIv.setImageResource(R.mipmap.counp_img03);
                typeTv.setVisibility(View.GONE);
                priceTv.setVisibility(View.GONE);
                break;
        }
    }
}
