/*
 * Recycler adapter that renders each Bank as its name, a logo loaded by Glide from a URL built
 * from that name, and a selected marker that is visible only when the item is flagged selected.
 */
package com.pellebex.redpacketrain.module.user.wallet.adapter;

import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Bank;
import com.pellebex.redpacketrain.framework.UrlHelper;
import com.bumptech.glide.Glide;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class BanksAdapter extends BaseRecyclerViewAdapter<Bank> {
    // 列表项布局
    @Override
    protected Object getItemLayout() {
        return R.layout.item_banks;
    }

    // 绑定列表项数据
    @Override
    protected void bindItem(ViewHolder holder, Bank item, int position) {
        ImageView logo = holder.getView(R.id.bank_logo);
        String bankName = item.getBankName();
        holder.setText(R.id.bank_name, bankName);
        // While the logo loads or if it fails, the withdraw wallet icon is shown instead;
        // dontAnimate skips Glide's crossfade.
        Glide.with(context).load(UrlHelper.getBankLogoUrl(bankName)).dontAnimate().placeholder(R.mipmap.wallet_icon_withdraw).error(R.mipmap.wallet_icon_withdraw).into(logo);
        holder.setVisible(R.id.is_selected, item.isSelected());
    }
}
