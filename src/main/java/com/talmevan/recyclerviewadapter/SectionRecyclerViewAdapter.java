/*
 * Flattens a list of sections into one run of rows for the base RecyclerViewAdapter and maps each
 * flat position back to a section and a row inside it. Subclasses answer, per section, whether it
 * has a header or a footer and how many items it holds. getDataCount sums these counts, and locate
 * walks the sections in order to place a position. The base class's header, footer and item hooks
 * are answered from where a position lands within its section, then forwarded to the section-level
 * create and bind methods. No count is cached, so every query asks the subclass again.
 */
package com.talmevan.recyclerviewadapter;

import android.view.ViewGroup;

import java.util.List;

/**
 * Each list element is a section: an optional header row, its item rows, and an optional footer
 * row.
 */
public abstract class SectionRecyclerViewAdapter<T> extends RecyclerViewAdapter {

    /**
     * Every data row reports this one type, so every item row is created by onCreateSectionItem.
     */
    private static final int TYPE_SECTION_ITEM = 1;

    private List<T> items;

    /**
     * Stores the list as given and redraws every row, so later changes to the same list show only
     * after another notify call.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Throws if items is null or section is out of range, whereas getSectionCount treats a null
     * list as zero sections.
     */
    protected T getItem(int section) {
        return items.get(section);
    }

    protected int getSectionCount() {
        return items == null ? 0 : items.size();
    }

    protected abstract int getItemCountInSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract boolean hasHeaderInSection(int section);

    protected abstract ViewHolder onCreateSectionHeader(ViewGroup parent, int viewType);

    protected abstract ViewHolder onCreateSectionFooter(ViewGroup parent, int viewType);

    protected abstract ViewHolder onCreateSectionItem(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeader(ViewHolder holder, int section);

    protected abstract void onBindSectionFooter(ViewHolder holder, int section);

    protected abstract void onBindSectionItem(ViewHolder holder, int section, int position);

    @Override
    protected int getDataCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += getSectionRowCount(section);
        }
        return count;
    }

    /**
     * For example, a section with a header, 3 items and no footer spans 1 + 3 + 0 = 4 rows.
     */
    private int getSectionRowCount(int section) {
        return (hasHeaderInSection(section) ? 1 : 0) + getItemCountInSection(section)
                + (hasFooterInSection(section) ? 1 : 0);
    }

    /**
     * Returns {section, row in section}, where row 0 is the header when the section has one.
     */
    private int[] locate(int position) {
        // Subtracts each section's row count until the position falls inside a section. With
        // sections of 4 and 2 rows, position 5 is not below 4, so it becomes 1 in section 1,
        // giving {1, 1}. A position past the last row gives {-1, -1}.
        for (int section = 0; section < getSectionCount(); section++) {
            int rows = getSectionRowCount(section);
            if (position < rows) {
                return new int[]{section, position};
            }
            position -= rows;
        }
        return new int[]{-1, -1};
    }

    @Override
    protected int getItemType(int position) {
        return TYPE_SECTION_ITEM;
    }

    @Override
    protected boolean isHeaderPosition(int position) {
        int[] place = locate(position);
        // Row 0 is the header only when the section has one; otherwise row 0 is the first item.
        return place[0] >= 0 && place[1] == 0 && hasHeaderInSection(place[0]);
    }

    @Override
    protected boolean isFooterPosition(int position) {
        int[] place = locate(position);
        // The footer is the section's last row, rowCount - 1: in a 4-row section with a footer,
        // that is row 3.
        return place[0] >= 0 && hasFooterInSection(place[0]) && place[1] == getSectionRowCount(place[0]) - 1;
    }

    @Override
    protected ViewHolder onCreateHeader(ViewGroup parent, int viewType) {
        return onCreateSectionHeader(parent, viewType);
    }

    @Override
    protected ViewHolder onCreateFooter(ViewGroup parent, int viewType) {
        return onCreateSectionFooter(parent, viewType);
    }

    @Override
    protected ViewHolder onCreateItem(ViewGroup parent, int viewType) {
        return onCreateSectionItem(parent, viewType);
    }

    @Override
    protected void onBindHeader(ViewHolder holder, int position) {
        onBindSectionHeader(holder, locate(position)[0]);
    }

    @Override
    protected void onBindFooter(ViewHolder holder, int position) {
        onBindSectionFooter(holder, locate(position)[0]);
    }

    @Override
    protected void onBindItem(ViewHolder holder, int position, int type) {
        int[] place = locate(position);
        int section = place[0];
        // Removes the header's row so items count from 0 within their section: in a section with a
        // header, row 1 becomes item 0.
        onBindSectionItem(holder, section, place[1] - (hasHeaderInSection(section) ? 1 : 0));
    }
}
