/*
 * Maps each adapter position to one of four sections: fixed header views, subclass rows, fixed
 * footer views and the load-more row. getItemViewType and onBindViewHolder both subtract
 * headerViews.size() and then the data-row count from the position, so they must agree with
 * getItemCount on section sizes. Fixed views are wrapped in FrameLayout rows, while subclass rows
 * go through the abstract hooks using positions relative to the first data row. A four-state field
 * drives paging; it is changed by the load-more binding and by the public loadMore* methods.
 */
package com.talmevan.recyclerviewadapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows in order: header views, the data rows (or the empty view while there is no data), footer
 * views, and the load-more footer. Subclasses supply the data rows through the hooks below.
 */
public abstract class RecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * These six types are reserved for the adapter's own rows. getItemType must return other
     * values, or subclass rows would be sent to the wrong create and bind branches.
     */
    private static final int TYPE_HEADER_VIEW = 0x10000111;
    private static final int TYPE_FOOTER_VIEW = 0x10000222;
    private static final int TYPE_EMPTY_VIEW = 0x10000333;
    private static final int TYPE_LOAD_MORE = 0x10000444;
    private static final int TYPE_HEADER = 0x10000555;
    private static final int TYPE_FOOTER = 0x10000666;

    /**
     * IDLE means the next bind of the load-more row requests a page. LOADING means a request is
     * out, FAILED waits for a tap, and END stops requests.
     */
    private static final int LOAD_MORE_IDLE = 0;
    private static final int LOAD_MORE_LOADING = 1;
    private static final int LOAD_MORE_FAILED = 2;
    private static final int LOAD_MORE_END = 3;

    protected Context context;

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private View emptyView;

    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = true;
    private int loadMoreState = LOAD_MORE_IDLE;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    protected abstract int getDataCount();

    /**
     * Subclasses may override this to hide the load-more row; isLoadMoreShown reads it on every
     * count.
     */
    protected boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    protected abstract int getItemType(int position);

    /**
     * The section header and footer hooks take positions relative to the first data row. In a
     * grid, any row they claim spans the full width.
     */
    protected abstract boolean isHeaderPosition(int position);

    protected abstract boolean isFooterPosition(int position);

    protected abstract ViewHolder onCreateHeader(ViewGroup parent, int viewType);

    protected abstract ViewHolder onCreateFooter(ViewGroup parent, int viewType);

    protected abstract ViewHolder onCreateItem(ViewGroup parent, int viewType);

    protected abstract void onBindHeader(ViewHolder holder, int position);

    protected abstract void onBindFooter(ViewHolder holder, int position);

    protected abstract void onBindItem(ViewHolder holder, int position, int type);

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        notifyDataSetChanged();
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // Notifies only on a real change, because this flag changes the row count.
        if (this.loadMoreEnabled != loadMoreEnabled) {
            this.loadMoreEnabled = loadMoreEnabled;
            notifyDataSetChanged();
        }
    }

    /**
     * The page has arrived: the footer goes back to idle, so showing it again asks for the next
     * page. This also clears the end and failed states.
     */
    public void loadMoreComplete() {
        loadMoreState = LOAD_MORE_IDLE;
        notifyLoadMoreChanged();
    }

    /**
     * There are no more pages: the footer shows no_more and the listener is not called again
     * until loadMoreComplete.
     */
    public void loadMoreEnd() {
        loadMoreState = LOAD_MORE_END;
        notifyLoadMoreChanged();
    }

    /**
     * The page failed: the footer shows load_failed, and a tap on it asks for the page again.
     */
    public void loadMoreFailed() {
        loadMoreState = LOAD_MORE_FAILED;
        notifyLoadMoreChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void addHeaderView(View header) {
        addHeaderView(header, headerViews.size());
    }

    public void addHeaderView(View header, int index) {
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // An index past the end is clamped so the header is appended. For example, with 2 headers,
        // index 5 inserts at 2.
        headerViews.add(Math.min(index, headerViews.size()), header);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View header) {
        if (headerViews.remove(header)) {
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View footer) {
        footerViews.add(footer);
        notifyDataSetChanged();
    }

    /**
     * The load-more row is always the last position, so only that row is rebound. Nothing is
     * notified while the row is hidden, for example when there is no data.
     */
    private void notifyLoadMoreChanged() {
        if (isLoadMoreShown()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private boolean isLoadMoreShown() {
        // An empty list never shows the load-more row, so an empty view is never followed by a
        // page request.
        return onLoadMoreListener != null && isLoadMoreEnabled() && getDataCount() > 0;
    }

    private int getDataRowCount() {
        int dataCount = getDataCount();
        if (dataCount > 0) {
            return dataCount;
        }
        // With no data, the empty view counts as one row if it is set; otherwise the data section
        // has zero rows.
        return emptyView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 5 data rows, 1 footer and load more shown give 2 + 5 + 1 + 1 = 9.
        // With no data and an empty view, the same setup gives 2 + 1 + 1 = 4, because load more is
        // hidden.
        return headerViews.size() + getDataRowCount() + footerViews.size() + (isLoadMoreShown() ? 1 : 0);
    }

    /**
     * Turns an adapter position into a data index, or -1 for header, footer, empty and
     * load-more rows.
     */
    int getDataPosition(int adapterPosition) {
        // For example, with 2 headers, position 3 maps to data index 1 and position 1 maps to -1.
        int position = adapterPosition - headerViews.size();
        if (position < 0 || position >= getDataCount()) {
            return -1;
        }
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return TYPE_HEADER_VIEW;
        }
        position -= headerViews.size();
        int dataCount = getDataCount();
        if (dataCount > 0 && position < dataCount) {
            // The section-header check runs before the section-footer check, so a position that
            // both hooks claim is treated as a header.
            if (isHeaderPosition(position)) {
                return TYPE_HEADER;
            }
            if (isFooterPosition(position)) {
                return TYPE_FOOTER;
            }
            return getItemType(position);
        }
        if (dataCount == 0 && emptyView != null && position == 0) {
            return TYPE_EMPTY_VIEW;
        }
        // Positions after the data or empty row land here. With 2 headers, 5 rows and 1 footer,
        // position 7 becomes 7 - 2 - 5 = 0, a footer view, and position 8 becomes 1, the load-more
        // row.
        position -= getDataRowCount();
        if (position < footerViews.size()) {
            return TYPE_FOOTER_VIEW;
        }
        return TYPE_LOAD_MORE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        switch (viewType) {
            case TYPE_HEADER_VIEW:
            case TYPE_FOOTER_VIEW:
            case TYPE_EMPTY_VIEW:
                // Fixed views get an empty FrameLayout here. The actual view is placed into it
                // during binding, because which view a row shows depends on its position.
                return new ViewHolder(new FrameLayout(context));
            case TYPE_LOAD_MORE:
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.load_more_layout, parent, false));
            case TYPE_HEADER:
                return onCreateHeader(parent, viewType);
            case TYPE_FOOTER:
                return onCreateFooter(parent, viewType);
            default:
                return onCreateItem(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        switch (type) {
            case TYPE_HEADER_VIEW:
                bindFixedView(holder, headerViews.get(position));
                break;
            case TYPE_EMPTY_VIEW:
                bindFixedView(holder, emptyView);
                break;
            case TYPE_FOOTER_VIEW:
                // Uses the same offsets as getItemViewType, so footer 0 sits directly after the
                // data or empty row.
                bindFixedView(holder, footerViews.get(position - headerViews.size() - getDataRowCount()));
                break;
            case TYPE_LOAD_MORE:
                bindLoadMore(holder);
                break;
            case TYPE_HEADER:
                onBindHeader(holder, position - headerViews.size());
                break;
            case TYPE_FOOTER:
                onBindFooter(holder, position - headerViews.size());
                break;
            default:
                onBindItem(holder, position - headerViews.size(), type);
                break;
        }
    }

    /**
     * Header, footer and empty views sit in a FrameLayout row, so a view can move between rows
     * and be swapped without a new view type.
     */
    private void bindFixedView(ViewHolder holder, View view) {
        FrameLayout container = (FrameLayout) holder.itemView;
        // Returns early when the row already holds this view, which avoids a detach and re-add on
        // every rebind.
        if (container.getChildCount() == 1 && container.getChildAt(0) == view) {
            return;
        }
        container.removeAllViews();
        // A View can have only one parent, so it is removed from its previous row first; addView
        // would throw otherwise.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The row copies the wrapped view's width and height. When the view has no params, as with
        // footers added without them, it defaults to MATCH_PARENT wide and WRAP_CONTENT high.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.width;
        int height = params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height;
        container.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    private void bindLoadMore(ViewHolder holder) {
        // The loading indicator shows in IDLE as well as LOADING, because binding in IDLE starts a
        // request right away.
        holder.setVisible(R.id.loading_view, loadMoreState == LOAD_MORE_IDLE || loadMoreState == LOAD_MORE_LOADING);
        holder.setVisible(R.id.failed_view, loadMoreState == LOAD_MORE_FAILED);
        holder.setVisible(R.id.end_view, loadMoreState == LOAD_MORE_END);
        // The listener is set on every bind but only matters while the failed view is visible. A
        // tap resets the state to IDLE and rebinds the row, which starts the request again.
        holder.getView(R.id.failed_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMoreState = LOAD_MORE_IDLE;
                notifyLoadMoreChanged();
            }
        });
        if (loadMoreState == LOAD_MORE_IDLE) {
            // The state moves to LOADING before the post, so a rebind before the page arrives does
            // not request it twice.
            loadMoreState = LOAD_MORE_LOADING;
            // Called after this layout pass, so the listener may update the adapter at once.
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the runnable because the listener can be cleared
                    // between posting and running.
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
        // The span lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches. A grid manager set later gets no full-span rows.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Fixed rows and section headers and footers take the whole width; subclass
                    // items take one span.
                    return isFullSpanType(getItemViewType(position)) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    private boolean isFullSpanType(int type) {
        return type == TYPE_HEADER_VIEW || type == TYPE_FOOTER_VIEW || type == TYPE_EMPTY_VIEW
                || type == TYPE_LOAD_MORE || type == TYPE_HEADER || type == TYPE_FOOTER;
    }
}
