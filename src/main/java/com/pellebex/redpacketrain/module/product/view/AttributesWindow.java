/*
 * Bottom popup for choosing a product variant and a quantity. Each attribute gets a row of
 * single-choice CheckBox labels. A label click rewrites the selection in the Goods model, looks up
 * the matching Stock by its ';'-joined attribute ids, resets the quantity and swaps the thumbnail.
 * The quantity text field and the add/reduce buttons share amount, which is clamped to the
 * selected stock. Confirm writes amount, stock and thumbnail back into the Goods and then notifies
 * OnConfirmListener; showing the popup dims the activity window and dismissing restores it.
 */
package com.pellebex.redpacketrain.module.product.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.goods.Attribute;
import com.pellebex.redpacketrain.bean.goods.Goods;
import com.pellebex.redpacketrain.bean.goods.Label;
import com.pellebex.redpacketrain.bean.goods.Stock;
import com.pellebex.redpacketrain.framework.ui.FlowLayout;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.SafeParser;
import com.pellebex.redpacketrain.framework.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class AttributesWindow extends PopupWindow implements TextWatcher, PopupWindow.OnDismissListener {

    @BindView(R.id.thumb)
    ImageView thumbImageView;
    /**
     * Image currently shown. It starts as the goods image, can be replaced by a selected label's
     * own thumbnail, and is written back to goods on confirm.
     */
    private String thumbUrl;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.stock)
    TextView stock;
    @BindView(R.id.inspector_contanier)
    LinearLayout inspectorContanier;
    @BindView(R.id.number_editor)
    EditText numberEditor;
    private Activity activity;
    @BindView(R.id.reduce)
    ImageButton reduce;
    @BindView(R.id.add)
    ImageButton add;
    @BindView(R.id.confirm)
    Button confirm;

    private Goods goods;
    /**
     * Product stock entry matching the current selection. When set, its count is the quantity
     * limit instead of the goods-wide store.
     */
    private Stock selectedStock;
    private OnConfirmListener listener;
    /**
     * Quantity shared by the text field, the add/reduce buttons and confirm.
     */
    private int amount;
    /**
     * Maps each attribute index to the FlowLayout holding its labels, so a label listener can
     * update its sibling checkboxes. It is only created when the goods has attributes.
     */
    private SparseArray<FlowLayout> flowLayouts;
    private View contentView;

    public AttributesWindow(Activity activity, Goods goods, OnConfirmListener listener) {
        super();

        this.activity = activity;
        this.goods = goods;
        this.listener = listener;

        contentView = LayoutInflater.from(activity).inflate(R.layout.window_product_attributes, null, false);
        ButterKnife.bind(this, contentView);

        thumbUrl = goods.getGoodsImg();
        ImageLoader.loadImage(activity, thumbUrl, thumbImageView);

        name.setText(goods.getGoodsName());
        price.setText("积分" + activity.getString(R.string.no_points_double, SafeParser.parseDoubleSafe(goods.getSalesPrice())));
        // The watcher is attached only after the initial text is set, so this first value is not
        // clamped.
        amount = goods.getGoodsAmount();
        numberEditor.setText(String.valueOf(amount));
        stock.setText("库存" + goods.getGoodsStore() + goods.getAsUnit());
        numberEditor.addTextChangedListener(this);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(UiUtils.dpToPx(400));

        if (goods.getAttributes() != null && goods.getAttributes().size() > 0) {
            flowLayouts = new SparseArray<>();

            // With a preselected stock, its attribute ids mark the labels first, and then the
            // stock lookup runs on that selection and resets the quantity. This happens before the
            // label views are built, so their checked states reflect it.
            if (goods.getStock() != null) {
                syncSelectedAttributes();
                updateStockForSelection();
            }

            for (int i = 0; i < goods.getAttributes().size(); i++) {
                Attribute attr = goods.getAttributes().get(i);
                View attributeLayout = LayoutInflater.from(activity).inflate(R.layout.item_inspector, null, false);
                TextView attributeName = (TextView) attributeLayout.findViewById(R.id.attribute_name);
                attributeName.setText(attr.getAttrName());
                FlowLayout flowLayout = (FlowLayout) attributeLayout.findViewById(R.id.flow_layout);
                flowLayout.setHorizontalSpacing(UiUtils.dpToPx(8));
                flowLayout.setVerticalSpacing(UiUtils.dpToPx(8));

                for (int j = 0; j < attr.getGoodsAttrList().size(); j++) {
                    Label label = attr.getGoodsAttrList().get(j);
                    CheckBox labelView = (CheckBox) LayoutInflater.from(activity).inflate(R.layout.item_labels, null, false);
                    labelView.setText(label.getAttrValue());
                    labelView.setChecked(label.isSelected());
                    // A checked label is made unclickable so the user cannot clear a row; another
                    // label in the row must be picked instead.
                    labelView.setClickable(!labelView.isChecked());
                    labelView.setOnClickListener(new AttributeLabelListener(i, j));
                    flowLayout.addView(labelView);
                }

                inspectorContanier.addView(attributeLayout);

                flowLayouts.put(i, flowLayout);
            }
        }

        setFocusable(true);
        setOutsideTouchable(true);
        // The background drawable is set together with outside-touchable so that touches outside
        // the popup dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.DialogPopupAnimation);
        setContentView(contentView);
        setOnDismissListener(this);

    }

    private void syncSelectedAttributes() {

        selectedStock = goods.getStock();

        // the stock's attribute key lists one selected attribute id per attribute, separated by ';'
        String[] attrs = selectedStock.getGoodsAttr().split(";");
        List<Integer> selected = new ArrayList<>();
        for (String a : attrs) {
            // Each part must be a plain integer, or Integer.parseInt throws NumberFormatException.
            // Example: "12;30" gives [12, 30].
            selected.add(Integer.parseInt(a));
        }

        for (int i = 0; i < selected.size(); i++) {
            // The i-th id selects a label within the i-th attribute, and every other label in that
            // row is deselected. Ids beyond the attribute count are ignored. Example: with [12,
            // 30], id 12 in row 0 and id 30 in row 1 become selected.
            if (goods.getAttributes().size() > i) {
                for (Label l : goods.getAttributes().get(i).getGoodsAttrList()) {
                    if (selected.get(i) == l.getGoodsAttrId()) {
                        l.setSelected(true);
                    } else {
                        l.setSelected(false);
                    }
                }
            }
        }

        stock.setText("库存" + selectedStock.getProductStore() + goods.getAsUnit());
        confirm.setEnabled(selectedStock.getProductStore() > 0);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

        // Setting the text runs afterTextChanged while the watcher is attached, which re-derives
        // amount and the button states. The lines after this then set the buttons from the goods
        // amount directly.
        if (goods != null) {
            numberEditor.setText(String.valueOf(goods.getGoodsAmount()));
            Selection.setSelection(numberEditor.getText(), numberEditor.getText().length());
            reduce.setEnabled(1 != goods.getGoodsAmount());
            if (selectedStock != null) {
                add.setEnabled(goods.getGoodsAmount() == selectedStock.getProductStore() ? false : true);
            }
        }

        setWindowAlpha(.5f);
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1f);
    }

    @OnClick({R.id.top_view, R.id.close, R.id.reduce, R.id.add, R.id.confirm, R.id.thumb})
    public void onClick(View view) {
        final int id = view.getId();

        switch (id) {
            // top_view and close both just dismiss. A thumb click reaches default and does
            // nothing.
            case R.id.top_view:
            case R.id.close:
                dismiss();
                break;
            case R.id.reduce:
                decreaseAmount();
                break;
            case R.id.add:
                increaseAmount();
                break;
            case R.id.confirm:
                // Goods is updated before onConfirm so the listener reads the chosen amount, stock
                // and image.
                goods.setGoodsAmount(amount);
                goods.setStock(selectedStock);
                goods.setGoodsImg(thumbUrl);
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    private void decreaseAmount() {
        // refreshButtonStates disables reduce and add at the limits, which bounds these steps.
        // Setting the text also goes through afterTextChanged when the watcher is attached.
        amount--;

        numberEditor.setText(String.valueOf(amount));

        refreshButtonStates();

    }

    private void increaseAmount() {
        amount++;
        numberEditor.setText(String.valueOf(amount));

        refreshButtonStates();

    }

    private void updateStockForSelection() {
        // join the selected attribute ids with ';' and look up the matching product stock
        StringBuilder keyBuilder = new StringBuilder();
        for (Attribute attr : goods.getAttributes()) {
            for (Label label : attr.getGoodsAttrList()) {
                if (label.isSelected()) {
                    // Only the first selected label of each attribute is used. Example: ids 12 and
                    // 30 build "12;30;", which is trimmed below to "12;30".
                    keyBuilder.append(label.getGoodsAttrId()).append(";");
                    break;
                }
            }
        }

        // Drops the trailing ';'. As a precondition, at least one attribute must have a selected
        // label.
        StringBuilder selectedAttributeKey = new StringBuilder(keyBuilder.substring(0, keyBuilder.length() - 1));

        int stockForSelection = 0;
        // Products are compared by attribute key, ignoring case. The first match becomes the
        // selected stock and is also stored on goods. With no match, the count stays 0 and the
        // earlier selectedStock is kept.
        for (Stock stock : goods.getProducts()) {
            if (selectedAttributeKey.toString()
                    .equalsIgnoreCase(stock.getGoodsAttr())) {
                stockForSelection = stock.getProductStore();
                this.selectedStock = stock;
                goods.setStock(this.selectedStock);
                break;
            }
        }

        stock.setText("库存" + stockForSelection + goods.getAsUnit());
        confirm.setEnabled(stockForSelection > 0);

        // A new selection always restarts the quantity at 1, or at 0 when nothing is in stock.
        amount = stockForSelection > 0 ? 1 : 0;

        // The watcher is removed so this programmatic text change skips clamping. It is
        // re-attached only when amount is positive, so an out-of-stock selection leaves the field
        // disabled and unwatched.
        numberEditor.removeTextChangedListener(this);
        numberEditor.setText(String.valueOf(amount));
        Selection.setSelection(numberEditor.getText(), numberEditor.getText().length());
        refreshButtonStates();

        if (amount > 0) {
            numberEditor.addTextChangedListener(this);
            numberEditor.setEnabled(true);
        } else {
            numberEditor.setEnabled(false);
        }
    }

    private void updateThumbFromSelection() {
        for (Attribute attr : goods.getAttributes()) {
            for (Label label : attr.getGoodsAttrList()) {
                if (label.isSelected() &&
                        label.getGoodsAttrThumb() != null &&
                        !"".equals(label.getGoodsAttrThumb())) {
                    this.thumbUrl = label.getGoodsAttrThumb();
                    // break leaves only the inner loop, so a later attribute's selected thumbnail
                    // overrides an earlier one. If no selected label has a thumbnail, the previous
                    // thumbUrl stays.
                    break;
                }
            }
        }


        ImageLoader.loadImage(activity, thumbUrl, thumbImageView);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        String oldValue = numberEditor.getText().toString();

        // A lone "0" becomes "1". That setText re-enters this method with "1", which parses
        // without further change. Empty text leaves amount as it was.
        if (1 == oldValue.length() && "0".equals(oldValue)) {
            numberEditor.setText("1");
            amount = 1;
        } else if (oldValue.length() > 0) {
            amount = Integer.parseInt(oldValue);
            // validate amount with stock and goods
            if (null != selectedStock &&
                    amount > selectedStock.getProductStore()) {
                // The value is clamped to the selected stock's count if it exceeds it; otherwise
                // it is clamped to the goods-wide store. Example: a product store of 5 with 8
                // typed gives the text "5" and an amount of 5.
                numberEditor.setText(String.valueOf(selectedStock.getProductStore()));
                amount = selectedStock.getProductStore();
            } else if (amount > goods.getGoodsStore()) {
                numberEditor.setText(String.valueOf(goods.getGoodsStore()));
                amount = goods.getGoodsStore();
            }
        }

        refreshButtonStates();

        Selection.setSelection(numberEditor.getText(), numberEditor.getText().length());
    }

    private void refreshButtonStates() {
        // add is disabled only when amount equals the limit exactly, and reduce is disabled at 1
        // or below. Example: stock 5 with amount 5 disables add, and amount 1 disables reduce.
        if (selectedStock != null) {
            add.setEnabled(selectedStock.getProductStore() == amount ? false : true);
        } else {
            add.setEnabled(goods.getGoodsStore() == amount ? false : true);
        }
        reduce.setEnabled(1 >= amount ? false : true);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Click handler for label valueIndex of attribute attributeIndex. It relies on the FlowLayout
     * children being in the same order as the label list, as the constructor builds them.
     */
    private final class AttributeLabelListener implements View.OnClickListener {
        private int attributeIndex;
        private int valueIndex;

        public AttributeLabelListener(int attributeIndex, int valueIndex) {
            this.attributeIndex = attributeIndex;
            this.valueIndex = valueIndex;
        }

        @Override
        public void onClick(View view) {
            for (int i = 0; i < goods.getAttributes().get(attributeIndex).getGoodsAttrList().size(); i++) {
                // Makes the row single-choice by setting the model and the checkboxes together;
                // only the chosen label becomes unclickable.
                goods.getAttributes().get(attributeIndex).getGoodsAttrList().get(i).setSelected(i == valueIndex);
                CheckBox cb = (CheckBox) flowLayouts.get(attributeIndex).getChildAt(i);
                cb.setChecked(i == valueIndex);
                cb.setClickable(i != valueIndex);
            }

            updateStockForSelection();

            updateThumbFromSelection();
        }
    }
}
