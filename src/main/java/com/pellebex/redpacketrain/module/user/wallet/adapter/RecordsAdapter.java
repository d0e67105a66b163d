/*
 * Recycler adapter for withdrawal records; each row shows a status label, the creation time and
 * the amount.
 */
package com.pellebex.redpacketrain.module.user.wallet.adapter;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.module.user.wallet.bean.Record;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class RecordsAdapter extends BaseRecyclerViewAdapter<Record> {
    // 列表项布局
    @Override
    protected Object getItemLayout() {
        return R.layout.item_take_cash_records;
    }

    // 绑定列表项数据
    @Override
    protected void bindItem(ViewHolder holder, Record item, int position) {
        // Status codes map as 0 applying, 1 withdrawing, 2 succeeded, 3 rejected, 4 failed; any
        // other code sets no status text on this bind.
        switch (item.getStatus()) {
            case 0:
                holder.setText(R.id.status, "申请中");
                break;
            case 1:
                holder.setText(R.id.status, "提现中");
                break;
            case 2:
                holder.setText(R.id.status, "提现成功");
                break;
            case 3:
                holder.setText(R.id.status, "被驳回");
                break;
            case 4:
                holder.setText(R.id.status, "提现失败");
                break;
        }
        holder.setText(R.id.time, item.getCreateTime());
        // The amount goes through the R.string.amount format resource, so how it is presented is
        // set by that resource.
        holder.setText(R.id.amount, context.getString(R.string.amount, item.getMoney()));
    }
}
