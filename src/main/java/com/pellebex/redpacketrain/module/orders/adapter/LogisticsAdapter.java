/*
 * Section adapter for an order's shipment tracking. The first section has a header showing
 * carrier, tracking number, an order-status line and a copy button. Each tracking entry is drawn
 * as a timeline row. setLogisticsInfo supplies the carrier data. It can arrive after the header is
 * bound, in which case the header keeps its previous text until it is bound again. The copy button
 * goes through LogisticsCopyListener back to copyShippingSn.
 */
package com.pellebex.redpacketrain.module.orders.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.LogisticsInfo;
import com.pellebex.redpacketrain.bean.order.Order;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.talmevan.recyclerviewadapter.SectionRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

public class LogisticsAdapter extends SectionRecyclerViewAdapter<LogisticsInfo.Bean>{
    /**
     * Package-visible and may be null until setLogisticsInfo is called; both the header binding
     * and copyShippingSn check for null before using it.
     */
    LogisticsInfo logisticsInfo;
    /**
     * Read on each header bind to choose the status line.
     */
    private Order order;

    public LogisticsAdapter(Order order){
        this.order = order;
    }
    public void setLogisticsInfo(LogisticsInfo logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }


    @Override
    protected int getItemCountInSection(int position) {
        return 1;
    }

    @Override
    protected boolean hasFooterInSection(int position) {
        return false;
    }

    @Override
    protected boolean hasHeaderInSection(int position) {
        // Only the first section gets the header, so carrier details appear once, at the top.
        return position == 0;
    }

    @Override
    protected ViewHolder onCreateSectionHeader(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.logistics_header,parent,false);
        return new ViewHolder(view);
    }

    @Override
    protected ViewHolder onCreateSectionFooter(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected ViewHolder onCreateSectionItem(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_logistics,parent,false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindSectionHeader(ViewHolder holder, int position) {
        // Nothing is drawn if the holder is null.
        if(holder == null) return;
        if(logisticsInfo != null){
            holder.setText(R.id.logistics_company,logisticsInfo.getShippingName());
            holder.setText(R.id.tracking_no,"运单号：" + logisticsInfo.getShippingSn());
        }
        // Only statuses 3 and 4 set the status text; any other status leaves the view's existing
        // text unchanged.
        switch (order.getOrderStatus()){
            case 3:
                holder.setText(R.id.status,"物流状态：待收货");
                break;
            case 4:
                holder.setText(R.id.status,"物流状态：已签收");
                break;
        }
        // A fresh listener is attached on each bind; it reads logisticsInfo when clicked, not at
        // bind time.
        holder.getView(R.id.copy).setOnClickListener(LogisticsCopyListener.create(this));

    }

    void copyShippingSn() {
        // Does nothing if no logistics data has been set yet, so tapping copy early shows no
        // toast.
        if(logisticsInfo == null) return;
        UiUtils.copyToClipboard(context,logisticsInfo.getShippingSn());
        ToastUtil.showToast("已复制到剪贴板");
    }

    @Override
    protected void onBindSectionFooter(ViewHolder holder, int position) {

    }

    /**
     * The index is mirrored: if getSectionCount() is 5, rows 0 to 4 read list indices 4 to 0.
     */
    @Override
    protected void onBindSectionItem(ViewHolder holder, int relativePosition, int absolutePosition) {
        // Items are shown in reverse list order
        int i =  getSectionCount() - 1 -relativePosition;
        LogisticsInfo.Bean data = getItems().get(i);
        // The first row is highlighted and has no top line. It loses its bottom line only when getSectionCount()
        // is 1.
        if(relativePosition == 0){
            // The selected state plus the red text marks the first row as the current point on the
            // timeline.
            holder.setSelected(R.id.selection,true);
            holder.setTextColor(R.id.message,Color.parseColor("#ff3355"));
            holder.setTextColor(R.id.time,Color.parseColor("#ff3355"));
            holder.setVisible(R.id.top_line,false);
            holder.setVisible(R.id.bottom_line,1 == getSectionCount() ? false : true);
        }else if(getItems().size() - 1 == relativePosition){
            // Here the row is grey, with a top line and no bottom line, which closes the timeline.
            holder.setSelected(R.id.selection,false);
            holder.setTextColor(R.id.message,Color.parseColor("#999999"));
            holder.setTextColor(R.id.time,Color.parseColor("#999999"));
            holder.setVisible(R.id.top_line,true);
            holder.setVisible(R.id.bottom_line,false);
        }else{
            // Middle rows are grey and have lines on both sides, so the timeline runs through
            // them.
            holder.setSelected(R.id.selection,false);
            holder.setTextColor(R.id.message,Color.parseColor("#999999"));
            holder.setTextColor(R.id.time,Color.parseColor("#999999"));
            holder.setVisible(R.id.top_line,true);
            holder.setVisible(R.id.bottom_line,true);
        }
        holder.setText(R.id.message,data.getContext());
        holder.setText(R.id.time,data.getTime());
    }

}
