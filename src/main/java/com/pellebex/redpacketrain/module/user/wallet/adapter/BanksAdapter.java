package com.pellebex.redpacketrain.module.user.wallet.adapter;

import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Bank;
import com.pellebex.redpacketrain.framework.UrlHelper;
import com.bumptech.glide.g_2;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

/**
 * Lists banks with their name, a logo derived from the name, and a selected mark.
 */
public class BanksAdapter extends BaseRecyclerViewAdapter<Bank> {
    // 列表项布局
    @Override
    protected Object a() {
        return R.layout.item_banks;
    }

    // 绑定列表项数据
    @Override
    protected void a(ViewHolder holder, Bank item, int position) {
        ImageView logo = holder.b(R.id.bank_logo);
        String bankName = item.getBankName();
        holder.a(R.id.bank_name, bankName);
        // The logo URL is built from the bank name, so a different name gives a different logo.
        g_2.b(b_3).a(UrlHelper.getBankLogoUrl(bankName)).h().a(R.mipmap.wallet_icon_withdraw).b(R.mipmap.wallet_icon_withdraw).a(logo);
        holder.a(R.id.is_selected, item.isSelected());
    }
}
