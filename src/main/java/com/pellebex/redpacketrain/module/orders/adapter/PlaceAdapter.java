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

/**
 * Order confirmation list: a shop header, the goods rows, and a footer with the remark box, total
 * and count.
 */
public class PlaceAdapter extends SectionRecyclerViewAdapter<Goods> {

    private Order order;

    private RemarkWatcher remarkWatcher;

    public PlaceAdapter(Order order) {
        this.order = order;
    }

    @Override
    protected int a(int position) {
        return 1;
    }

    /**
     * Every section has this slot, as does c below.
     */
    @Override
    protected boolean b(int position) {
        return true;
    }

    @Override
    protected boolean c(int position) {
        return true;
    }

    @Override
    protected ViewHolder a(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(b_3).inflate(R.layout.item_place_order_header, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected ViewHolder b(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(b_3).inflate(R.layout.item_place_order_footer, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected ViewHolder c(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(b_3).inflate(R.layout.item_place_order, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void a(ViewHolder holder, int position) {
        holder.a(R.id.shop_name, "示例商店");
    }

    @Override
    protected void b(ViewHolder holder, int position) {
        Goods data = a().get(position);

        SuperEditText remark = holder.b(R.id.remark);
        // Detach the previous watcher before setText, so restoring the order's remark does not
        // fire it. The new watcher is attached only after the text is set.
        if(remarkWatcher != null) {
            remark.removeTextChangedListener(remarkWatcher);
        }
        remarkWatcher = new RemarkWatcher(remark);
        remark.setText(order.getRemark());
        remark.addTextChangedListener(remarkWatcher);

        double salesPrice = SafeParser.parseDoubleSafe(data.getSalesPrice());
        // The total is unit price times amount. For example, "12.5" x 3 = 37.5, formatted through
        // R.string.no_points_double.
        double total = salesPrice * data.getGoodsAmount();
        holder.a(R.id.total, "积分" + b_3.getString(R.string.no_points_double, total));
        // Amount, unit and "商品" are joined. For example, 3 with unit "件" gives "3件商品".
        holder.a(R.id.count, data.getGoodsAmount() + data.getAsUnit() + "商品");
    }

    @Override
    protected void a(ViewHolder holder, int relativePosition, int absolutePosition) {
        Goods data = a().get(relativePosition);

        holder.a(R.id.count, "x" + data.getGoodsAmount());
        // A null stock takes the false branch. Otherwise the attribute name comes from the stock,
        // not the goods.
        if(data.getStock() == null) {
            holder.a(R.id.attrs, false);
        } else {
            holder.a(R.id.attrs, true);
            holder.a(R.id.attrs, data.getStock().getAttrName());
        }
        ImageView thumb = holder.b(R.id.thumb);
        ImageLoader.loadImage(b_3, data.getGoodsImg(), thumb);
        holder.a(R.id.name, data.getGoodsName());
        holder.a(R.id.price, "积分" + b_3.getString(R.string.no_points_double,
                SafeParser.parseDoubleSafe(data.getSalesPrice())));
    }

    /**
     * Mirrors every edit into the order's remark, so the order holds whatever the box shows.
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
            order.setRemark(et.getText().toString());
            // The box is disabled when the text is exactly 20 characters long. Any other length
            // enables it.
            et.setEnabled(20 != et.getText().toString().length());
        }
    }
}
