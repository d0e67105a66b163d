/*
 * Binds MallBean rows into the item_shop layout: logo, name, address, the activity and coupon
 * buttons shown according to their flags, and an optional store name. The two buttons and the
 * address text are registered as clickable children, so their taps reach the list's child-click
 * handling.
 */
package com.pellebex.redpacketrain.module.shoppinggo;

import android.text.TextUtils;
import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.shoppinggo.MallBean;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class ShopAdapter extends BaseRecyclerViewAdapter<MallBean> {
    @Override
    protected Object getItemLayout() {
        return R.layout.item_shop;
    }

    @Override
    protected void bindItem(ViewHolder holder, MallBean item, int position) {
        ImageLoader.loadImage(context, item.getLogoUrl(), (ImageView) holder.getView(R.id.image));
        holder.setText(R.id.name_tv, item.getName());
        holder.setText(R.id.address_tv, item.getAddress());
        holder.setVisible(R.id.activities_btn, item.isHasEvent());
        holder.setVisible(R.id.coupons_btn, item.isHasCoupon());

        // shop_name_tv is shown only when the bean has a store with a non-empty name. Visibility
        // is set explicitly in each branch because row views are reused.
        if (null != item.getStore()) {
            if (TextUtils.isEmpty(item.getStore().getName())) {
                holder.setVisible(R.id.shop_name_tv, false);
            } else {
                holder.setVisible(R.id.shop_name_tv, true);
                holder.setText(R.id.shop_name_tv, item.getStore().getName());
            }
        } else {
            holder.setVisible(R.id.shop_name_tv, false);
        }
        holder.addOnClickListener(R.id.activities_btn);
        holder.addOnClickListener(R.id.coupons_btn);
        // The address text is registered as a clickable child too, unlike the buttons alone in
        // MallShopAdapter.
        holder.addOnClickListener(R.id.address_tv);
    }
}
