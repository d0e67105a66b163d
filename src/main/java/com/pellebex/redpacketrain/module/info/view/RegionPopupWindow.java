/*
 * Two-column region picker: the left list shows areas, and the right list shows the business
 * districts of the area at selectedAreaIndex. initData edits the caller's regions list in place,
 * putting an all-areas entry at index 0 and a nearby entry with four distance options at index 1,
 * and giving each real area that has districts an extra first entry covering the whole area. A tap
 * on an area only swaps the right list, except index 0, which clears the filter. A tap on a
 * district writes areaId, businessDistrictId or range into the shared filterParams map, dismisses
 * the popup, and calls onPopupResult only when the filter changed. Both adapters read regions and
 * selectedAreaIndex directly, so every index change must be followed by notifyDataSetChanged on
 * both.
 */
package com.pellebex.redpacketrain.module.info.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.Region;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.info.listener.PopupCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 区域popupWindow
 */
public class RegionPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    private ListView areaListView;
    private ListView businessListView;
    private AreaAdapter areaAdapter;
    private BusinessAdapter businessAdapter;
    private List<Region> regions;
    /**
     * Shared with the caller and edited in place; which of the keys areaId, businessDistrictId and
     * range are present makes up the current filter.
     */
    private Map<String, String> filterParams;
    /**
     * Index into regions of the area whose districts fill the right list; it is 1, the nearby
     * entry, after init and after each reset, and never 0 because a tap on index 0 resets instead
     * of switching.
     */
    private int selectedAreaIndex;
    /**
     * Area shown before the last area switch; 0 until the first switch.
     */
    private int previousAreaIndex;
    private PopupCallback listener;

    public RegionPopupWindow(Context context, PopupCallback listener, List<Region> regions, Map<String, String> filterParams) {
        this.listener = listener;
        this.regions = regions;
        this.filterParams = filterParams;

        // Must run before the adapters are built, since BusinessAdapter.getCount reads
        // regions.get(selectedAreaIndex); regions must be a non-null, mutable list.
        initData();

        // 构造popupWindow的view
        LinearLayout rootView = new LinearLayout(context);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
        rootView.setOrientation(LinearLayout.HORIZONTAL);
        rootView.setLayoutParams(params);
        rootView.setBackgroundColor(0xFFE1E1E1);

        // 左侧区域列表
        areaListView = new ListView(context);
        // Splits the screen one third to two thirds with integer division, e.g. a width of 1080
        // gives 360 for areas and 720 for districts.
        areaListView.setLayoutParams(new AbsListView.LayoutParams(UiUtils.screenWidth / 3, AbsListView.LayoutParams.MATCH_PARENT));
        areaListView.setDivider(new ColorDrawable(0xFFBEBEBE));
        areaListView.setDividerHeight(UiUtils.dpToPx(0.5f));
        areaAdapter = new AreaAdapter(context);
        areaListView.setAdapter(areaAdapter);
        // Both lists share this one onItemClick, which tells them apart by the parent view.
        areaListView.setOnItemClickListener(this);
        rootView.addView(areaListView);

        // 右侧商圈列表
        businessListView = new ListView(context);
        businessListView.setLayoutParams(new AbsListView.LayoutParams(UiUtils.screenWidth * 2 / 3, AbsListView.LayoutParams.MATCH_PARENT));
        businessListView.setBackgroundColor(0xFFFFFFFF);
        businessListView.setDividerHeight(0);
        businessAdapter = new BusinessAdapter(context);
        businessListView.setAdapter(businessAdapter);
        businessListView.setOnItemClickListener(this);
        rootView.addView(businessListView);

        setContentView(rootView);    // 显示的view
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);    // 宽
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);    // 高
        setFocusable(true);    // 可聚焦
        // A background drawable is set so that touches outside the popup can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());    // 背景drawable
    }

    private void initData() {
        Region region = new Region();
        region.setAreaName("附近");
        List<Region.Business> list = new ArrayList<>();
        // Builds four nearby options with ids 1 to 4 and names "1km" to "4km"; the id later
        // becomes the range filter value.
        for (int i = 1; i < 5; i++) {
            Region.Business business = new Region.Business();
            business.setBusinessDistrictId(i);
            business.setName(i + "km");
            list.add(business);
        }
        region.setBusinessDistrict(list);
        // Two inserts at index 0 leave the all-areas entry at 0 and nearby at 1; building a second
        // popup on the same list would insert them again.
        regions.add(0, region);

        // This entry gets no district list, which is harmless because a tap on index 0 never
        // selects it.
        region = new Region();
        region.setAreaName("所有区域");
        regions.add(0, region);

        // Starts at 2 to skip the two inserted entries; areas with a null or empty district list
        // get no whole-area entry and show an empty right list.
        for (int i = 2; i < regions.size(); i++) {
            List<Region.Business> businessDistrict = regions.get(i).getBusinessDistrict();
            if (businessDistrict != null && businessDistrict.size() > 0) {
                Region.Business business = new Region.Business();
                business.setName("所有" + regions.get(i).getAreaName());
                businessDistrict.add(0, business);
            }
        }

        // Nearby is the area shown when the popup first opens.
        selectedAreaIndex = 1;
        regions.get(selectedAreaIndex).setSelected(true);
    }

    /**
     * Clears every area and district mark and returns to the nearby area, the same state initData
     * leaves.
     */
    private void resetSelection() {
        for (Region region : regions) {
            region.setSelected(false);
            if (region.getBusinessDistrict() != null && region.getBusinessDistrict().size() > 0) {
                for (Region.Business business : region.getBusinessDistrict()) {
                    business.setSelected(false);
                }
            }
        }

        selectedAreaIndex = 1;
        regions.get(selectedAreaIndex).setSelected(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (areaListView == parent) {
            if (position == 0) {
                // All areas: marks go back to nearby and every filter key is removed. The callback
                // fires only if areaId or range was set, since businessDistrictId is only ever
                // written together with areaId.
                resetSelection();
                areaAdapter.notifyDataSetChanged();
                businessAdapter.notifyDataSetChanged();
                dismiss();

                // 所有区域，即不过滤
                String areaId = filterParams.get("areaId");
                String range = filterParams.get("range");
                filterParams.remove("areaId");
                filterParams.remove("businessDistrictId");
                filterParams.remove("range");

                if(areaId != null || range != null) {
                    listener.onPopupResult(this, regions.get(0).getAreaName());
                }
            } else {
                // Switching areas just moves the mark and refreshes both lists; the popup stays
                // open and the filter is unchanged.
                regions.get(selectedAreaIndex).setSelected(false);
                previousAreaIndex = selectedAreaIndex;
                selectedAreaIndex = position;
                regions.get(selectedAreaIndex).setSelected(true);
                areaAdapter.notifyDataSetChanged();
                businessAdapter.notifyDataSetChanged();
            }
        } else if (businessListView == parent) {
            // Nearby area: the tapped option's id becomes range, e.g. tapping "2km" at position 1
            // gives range "2", and area filters are dropped.
            if (1 == selectedAreaIndex) {
                // 附近区域
                String orginalRange = filterParams.get("range");
                String range = String.valueOf(regions.get(selectedAreaIndex).getBusinessDistrict().get(position).getBusinessDistrictId());
                filterParams.remove("areaId");
                filterParams.remove("businessDistrictId");
                filterParams.put("range", range);
                // Fires when there was no range before or a different distance was chosen.
                if(orginalRange == null || !orginalRange.equals(range)) {
                    listener.onPopupResult(this, regions.get(selectedAreaIndex).getBusinessDistrict().get(position).getName());
                }
            } else if (position == 0) {
                // 一级的选中区域
                String orginalAreaId = filterParams.get("areaId");
                String orginalBusinessId = filterParams.get("businessDistrictId");
                String areaId = String.valueOf(regions.get(selectedAreaIndex).getAreaId());
                filterParams.put("areaId", areaId);
                filterParams.remove("businessDistrictId");
                filterParams.remove("range");
                // Fires on a new area, or on the same area when a district filter is being widened
                // to the whole area.
                if(orginalAreaId == null || !orginalAreaId.equals(areaId) || orginalBusinessId != null) {
                    listener.onPopupResult(this, regions.get(selectedAreaIndex).getBusinessDistrict().get(position).getName());
                }
            } else {
                // 二级的选中区域
                String orginalAreaId = filterParams.get("areaId");
                String orginalBusinessId = filterParams.get("businessDistrictId");
                String areaId = String.valueOf(regions.get(selectedAreaIndex).getAreaId());
                String businessId = String.valueOf(regions.get(selectedAreaIndex).getBusinessDistrict().get(position).getBusinessDistrictId());
                filterParams.put("areaId", areaId);
                filterParams.put("businessDistrictId", businessId);
                filterParams.remove("range");
                // Fires when no area or district was set before, or the district id differs from
                // the previous one.
                if(orginalAreaId == null || orginalBusinessId == null || !orginalBusinessId.equals(businessId)) {
                    listener.onPopupResult(this, regions.get(selectedAreaIndex).getBusinessDistrict().get(position).getName());
                }
            }

            // Clears the mark left in any area. Only the first marked entry is
            // cleared, since at most one is marked per area.
            for (Region region : regions) {
                if (region.getBusinessDistrict() != null) {
                    for (Region.Business business : region.getBusinessDistrict()) {
                        if (business.isSelected()) {
                            business.setSelected(false);
                            break;
                        }
                    }
                }
            }

            // Marks only the tapped entry in the current area and clears the rest, so at most one
            // district is marked overall.
            for (int i = 0; i < regions.get(selectedAreaIndex).getBusinessDistrict().size(); i++) {
                regions.get(selectedAreaIndex).getBusinessDistrict().get(i).setSelected(position == i);
            }
            businessAdapter.notifyDataSetChanged();
            // Here the callback runs before dismiss, unlike the all-areas branch, which dismisses
            // first.
            dismiss();
        }
    }

    private final class AreaAdapter extends BaseAdapter {
        private Context context;
        private AbsListView.LayoutParams itemParams;

        public AreaAdapter(Context context) {
            this.context = context;
            itemParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(35.0f));
        }

        @Override
        public int getCount() {
            // Returns 0 when regions is null so the list shows nothing instead of throwing.
            return regions == null ? 0 : regions.size();
        }

        @Override
        public Object getItem(int position) {
            return regions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AreaViewHolder holder;
            // Rows are plain TextViews built once and reused; the holder kept in the tag saves a
            // cast on later binds.
            if (convertView == null) {
                TextView textView = new TextView(context);
                convertView = textView;
                textView.setLayoutParams(itemParams);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(13.0f);

                holder = new AreaViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (AreaViewHolder) convertView.getTag();
            }
            holder.textView.setText(regions.get(position).getAreaName());
            // The selected area gets a white background to match the district list beside it; the
            // others keep the grey of the root view.
            if (regions.get(position).isSelected()) {
                // 选中
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.red));
                holder.textView.setBackgroundColor(0xFFFFFFFF);
            } else {
                holder.textView.setTextColor(0xFF666666);
                holder.textView.setBackgroundColor(0xFFE1E1E1);
            }
            return convertView;
        }

        private final class AreaViewHolder {
            private TextView textView;

            public AreaViewHolder(View itemView) {
                textView = (TextView) itemView;
            }
        }
    }

    private final class BusinessAdapter extends BaseAdapter {
        private Context context;
        private AbsListView.LayoutParams itemParams;

        public BusinessAdapter(Context context) {
            this.context = context;
            itemParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(35.0f));
        }

        @Override
        public int getCount() {
            // Reads selectedAreaIndex on each call, so notifying this adapter after an area switch
            // rebinds it to the new area's districts; a null district list counts as empty.
            return regions.get(selectedAreaIndex).getBusinessDistrict() == null ? 0 : regions.get(selectedAreaIndex).getBusinessDistrict().size();
        }

        @Override
        public Object getItem(int position) {
            return regions.get(selectedAreaIndex).getBusinessDistrict().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BusinessViewHolder holder;
            if (convertView == null) {
                TextView textView = new TextView(context);
                convertView = textView;
                textView.setLayoutParams(itemParams);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(UiUtils.dpToPx(10.0f), 0, UiUtils.dpToPx(10.0f), 0);
                textView.setTextSize(13.0f);

                holder = new BusinessViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (BusinessViewHolder) convertView.getTag();
            }
            holder.textView.setText(regions.get(selectedAreaIndex).getBusinessDistrict().get(position).getName());
            if (regions.get(selectedAreaIndex).getBusinessDistrict().get(position).isSelected()) {
                // 选中
                holder.textView.setTextColor(0xFFFF3355);
                // A selected district shows a check icon at the right edge; unselected rows clear
                // all compound drawables so reused views lose the icon.
                holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.item_selected, 0);
            } else {
                // 未选中
                holder.textView.setTextColor(0xFF333333);
                holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            return convertView;
        }

        private final class BusinessViewHolder {
            private TextView textView;

            public BusinessViewHolder(View itemView) {
                textView = (TextView) itemView;
            }
        }
    }
}
