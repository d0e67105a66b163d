/*
 * Feeds a list of regions to a ListView-style adapter, with one row per region showing its name
 * and, when the region has children, an arrow. setRegions swaps the backing list and notifies
 * observers, so one adapter can show provinces, cities or districts in turn. Rows are recycled
 * through a holder kept in each view's tag.
 */
package com.pellebex.redpacketrain.module.user.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.address.Region;

import java.util.List;

/**
 * 地区信息列表的适配器
 */

public class RegionAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must be non-null while the adapter is attached, because getCount and getView read it
     * directly.
     */
    private List<Region> regions;

    public RegionAdapter(Context context, List<Region> regions) {
        this.context = context;
        this.regions = regions;
    }

    public void setRegions(List<Region> regions) {
        this.regions = regions;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return regions.size();
    }

    @Override
    public Object getItem(int position) {
        return regions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across setRegions calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RegionViewHolder viewHolder = null;
        // A row is inflated only when there is no view to recycle. The holder is stored in the tag
        // so reused rows skip findViewById.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_region, parent, false);
            viewHolder = new RegionViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RegionViewHolder) convertView.getTag();
        }

        if (regions.get(position).isShowChildren()) {
            viewHolder.arrowView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so rows without children give the arrow's space back to
            // the name.
            viewHolder.arrowView.setVisibility(View.GONE);
        }
        viewHolder.nameView.setText(regions.get(position).getName());
        return convertView;
    }

    private static final class RegionViewHolder {

        private TextView nameView;
        private ImageView arrowView;

        public RegionViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.name);
            arrowView = (ImageView) view.findViewById(R.id.arrow);
        }

    }

}
