/*
 * Section adapter for the place-order screen. Each section holds one goods line, with a header
 * showing a fixed shop name and a footer with a remark box, the line total and an item count.
 * Typing in the remark box updates the shared Order through RemarkWatcher. Each footer bind swaps
 * the watcher so that loading the saved remark into the box does not echo back into the order.
 */
package com.pellebex.redpacketrain.module.orders.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.goods.Goods;
import com.pellebex.redpacketrain.bean.order.Order;
import com.pellebex.redpacketrain.framework.ui.SuperEditText;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.SafeParser;
import com.talmevan.recyclerviewadapter.SectionRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class PlaceAdapter extends SectionRecyclerViewAdapter<Goods> {

    /**
     * The Order shared with the caller; RemarkWatcher writes its remark here as the user types.
     */
    private Order order;

    /**
     * Holds the watcher from the most recent footer bind so it can be detached before the next
     * bind.
     */
    private RemarkWatcher remarkWatcher;

    public PlaceAdapter(Order order) {
        this.order = order;
    }

    @Override
    protected int getItemCountInSection(int position) {
        // One goods entry per section.
        return 1;
    }

    @Override
    protected boolean hasFooterInSection(int position) {
        // Every section has both a footer and a header.
        return true;
    }

    @Override
    protected boolean hasHeaderInSection(int position) {
        return true;
    }

    @Override
    protected ViewHolder onCreateSectionHeader(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_place_order_header, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected ViewHolder onCreateSectionFooter(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_place_order_footer, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected ViewHolder onCreateSectionItem(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_place_order, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindSectionHeader(ViewHolder holder, int position) {
        holder.setText(R.id.shop_name, "示例商店");
    }

    @Override
    protected void onBindSectionFooter(ViewHolder holder, int position) {
        // The footer reads the goods at the section's position to compute that line's total.
        Goods data = getItems().get(position);

        SuperEditText remark = holder.getView(R.id.remark);
        // The old watcher is removed before setText; otherwise setting the saved remark would fire
        // it and write the text back into the order.
        if(remarkWatcher != null) {
            remark.removeTextChangedListener(remarkWatcher);
        }
        // The new watcher is attached only after the text is set, so it reacts to user edits only.
        remarkWatcher = new RemarkWatcher(remark);
        remark.setText(order.getRemark());
        remark.addTextChangedListener(remarkWatcher);

        double salesPrice = SafeParser.parseDoubleSafe(data.getSalesPrice());
        // Line total is unit price times quantity: a sales price of "12.5" with amount 2 gives
        // 25.0, which is then formatted through no_points_double.
        double total = salesPrice * data.getGoodsAmount();
        holder.setText(R.id.total, "积分" + context.getString(R.string.no_points_double, total));
        // Quantity, then the unit from getAsUnit, then "商品".
        holder.setText(R.id.count, data.getGoodsAmount() + data.getAsUnit() + "商品");
    }

    @Override
    protected void onBindSectionItem(ViewHolder holder, int relativePosition, int absolutePosition) {
        // The item is indexed by relativePosition within its section.
        Goods data = getItems().get(relativePosition);

        holder.setText(R.id.count, "x" + data.getGoodsAmount());
        // The attribute label comes from the selected stock entry; with no stock it is hidden, so
        // a recycled row never shows a stale label.
        if(data.getStock() == null) {
            holder.setVisible(R.id.attrs, false);
        } else {
            holder.setVisible(R.id.attrs, true);
            holder.setText(R.id.attrs, data.getStock().getAttrName());
        }
        ImageView thumb = holder.getView(R.id.thumb);
        ImageLoader.loadImage(context, data.getGoodsImg(), thumb);
        holder.setText(R.id.name, data.getGoodsName());
        holder.setText(R.id.price, "积分" + context.getString(R.string.no_points_double,
                SafeParser.parseDoubleSafe(data.getSalesPrice())));
    }

    /**
     * Copies the whole edit box text into the order after every change.
     */
    private final class RemarkWatcher implements TextWatcher {

        private SuperEditText et;

        public RemarkWatcher(SuperEditText et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is read from the EditText it was built with, not from the Editable
            // argument.
            order.setRemark(et.getText().toString());
        }
    }
}
