/*
 * Recycler adapter for saved bank cards, drawn in one of two modes fixed at construction. In mode
 * 0 the row icon is a delete button that asks for confirmation before telling the fragment's
 * presenter to delete the card by its bind id and row position. In any other mode the whole row is
 * selectable: tapping it returns the card to the page that asked for it and refreshes the
 * fragment's list. Each row shows a bank logo, the cardholder, a masked account number and the
 * full bank name.
 */
package com.pellebex.redpacketrain.module.user.wallet.adapter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Card;
import com.pellebex.redpacketrain.framework.UrlHelper;
import com.pellebex.redpacketrain.framework.utils.DialogUtils;
import com.pellebex.redpacketrain.module.user.wallet.view.CardsFragment;
import com.bumptech.glide.Glide;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class CardsAdapter extends BaseRecyclerViewAdapter<Card>{

    CardsFragment fragment;

    private int mode;

    public CardsAdapter(CardsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    // 列表项布局
    @Override
    protected Object getItemLayout() {
        return R.layout.item_cards;
    }

    // 绑定列表项数据
    @Override
    protected void bindItem(ViewHolder holder, final Card item, final int position) {

        ImageView logo = holder.getView(R.id.bank_logo);
        String bankName = item.getBankName();
        // Only the logo lookup uses the shortened name: names longer than four characters drop the
        // 中国 prefix, e.g. 中国工商银行 becomes 工商银行, while 中国银行 (four characters) stays whole.
        if(bankName.length() > 4 && bankName.startsWith("中国")){
            bankName = bankName.replace("中国", "");
        }
        Glide.with(context).load(UrlHelper.getBankLogoUrl(bankName)).dontAnimate().placeholder(R.mipmap.wallet_icon_withdraw).error(R.mipmap.wallet_icon_withdraw).into(logo);
        holder.setText(R.id.owner, item.getBankCardholder());
        StringBuilder stringBuilder = new StringBuilder();
        // Masks all but the last three characters; e.g. a ten-digit account gives seven asterisks
        // followed by its final three digits.
        for(int i = 0; i < item.getBankAccount().length() - 3; i ++){
            stringBuilder.append("*");
        }
        holder.setText(R.id.card_no, stringBuilder.append(item.getBankAccount().substring(item.getBankAccount().length() - 3, item.getBankAccount().length())).toString());
        holder.setText(R.id.bank_name, item.getBankName());

        if(mode == 0){
            holder.setImageResource(R.id.delete, R.mipmap.delete_icon);
            holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showConfirmDialog(context, "温馨提示", "您确定要删除这张银行卡吗？", "删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // position is the index captured when this row was bound.
                            fragment.presenter.deleteCard(item.getBankBindId(), position);
                        }
                    });
                }
            });
        } else {
            holder.setImageResource(R.id.delete, R.mipmap.item_selected);
            // In selection mode the tick icon shows only on the card flagged selected.
            holder.setVisible(R.id.delete, item.isSelected());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("card", item);
                    // Passes the card under key "card" with code -1, then returns to the page that asked for it.
                    fragment.setFragmentResult(-1, bundle);
                    fragment.refreshCards();
                }
            });
        }
    }
}
