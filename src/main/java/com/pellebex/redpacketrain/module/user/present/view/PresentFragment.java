/*
 * Shows one pageable list of coupons, chosen by type or by shop. The user can pull to refresh,
 * load more, filter by category, open a detail screen, delete a coupon or show its QR code.
 * onCreateView builds the list and asks PresentPresenter for page one. showPresents then clears or
 * appends items depending on refreshType and the refreshing flag. Showing a QR code starts a
 * PollingThread that asks the presenter each second whether the coupon was used. showUseSuccess
 * stops the thread, closes the popup, removes the item and opens ResultFragment. Polling is also
 * stopped in onPause, onDestroyView and onRefresh2.
 */
package com.pellebex.redpacketrain.module.user.present.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.base.RefreshType;
import com.pellebex.redpacketrain.framework.utils.DialogUtils;
import com.pellebex.redpacketrain.framework.utils.QrCodeUtil;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.user.present.adapter.PresentAdapter;
import com.pellebex.redpacketrain.module.user.present.presenter.PresentPresenter;
import com.pellebex.redpacketrain.module.user.present.bean.Present;
import com.pellebex.redpacketrain.module.user.present.impl.IPresentView;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.SpacesItemDecoration;

import java.util.List;

/**
 * 优惠券项
 */
public class PresentFragment extends BaseMVPFragment implements IPresentView {

    /**
     * Also decides the child-click action, where 0 and 1 show a QR code and 3 offers deletion. It
     * is copied into each item's status.
     */
    private int presentType;
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    PresentAdapter adapter;
    PresentPresenter presenter;
    /**
     * One-based number of the last page requested. It is raised before loading more and lowered
     * again if that load fails.
     */
    private int pageNum;
    /**
     * Page size, set to 30 in onCreate. It is also used to detect when no further page exists.
     */
    private int pageSize;
    private String shopId;
    /**
     * A value of 0 means no category filter and is sent as null.
     */
    private int typeId;
    /**
     * Set by pull-to-refresh so the next successful result replaces the adapter contents instead
     * of appending.
     */
    private boolean refreshing = false;
    PresentsFragment parentFragment;
    /**
     * Public so PresentPresenter can mark that a polling timeout has already been shown.
     */
    public boolean timeoutNotified;
    private QrCodePopup qrPopup;
    /**
     * The thread started for the currently shown QR code. showUseSuccess reads its coupon id to
     * find the item to remove.
     */
    private PollingThread pollingThread;

    /**
     * Leaves shopId unset, so it reads as null in onCreate.
     */
    public static PresentFragment newInstance(int presentType) {
        PresentFragment fragment = new PresentFragment();
        Bundle args = new Bundle();
        args.putInt("type", presentType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No type is stored, so Bundle.getInt returns 0 and the list behaves as type 0.
     */
    public static PresentFragment newInstance(String shopId) {
        PresentFragment fragment = new PresentFragment();
        Bundle args = new Bundle();
        args.putString("shopId", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presentType = getArguments().getInt("type");
        shopId = getArguments().getString("shopId");
        pageNum = 1;
        pageSize = 30;
        // The parent is kept only when nested in PresentsFragment. Otherwise the register,
        // unregister and resetFilter calls are skipped.
        if (getParentFragment() != null && getParentFragment() instanceof PresentsFragment) {
            parentFragment = (PresentsFragment) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout root is the SwipeRefreshLayout itself, and ButterKnife binds recyclerView
        // from inside it.
        swipeRefreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.fragment_present, container, false);
        ButterKnife.bind(this, swipeRefreshLayout);

        initRecyclerView();

        presenter = new PresentPresenter(this, context);
        // refreshType holds the refresh mode; REFRESH makes showPresents take its refresh
        // branch for the first page.
        refreshType = RefreshType.REFRESH;
        // typeId is still 0 on first creation, so no category filter is sent.
        presenter.loadPresents(presentType, pageNum, pageSize, (typeId == 0 ? null : String.valueOf(typeId)), shopId);
        if (parentFragment != null) {
            parentFragment.register(this);
        }
        return swipeRefreshLayout;
    }

    private void initRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#ff3355"));
        adapter = new PresentAdapter(presentType);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Adds 8dp spacing between items.
        recyclerView.addItemDecoration(new SpacesItemDecoration(UiUtils.dpToPx(8.0f), 1));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                if(getParentFragment() != null && (getParentFragment() instanceof PresentsFragment)) {
                    ((PresentsFragment) getParentFragment()).startForResult(ProfileFragment.newInstance(PresentFragment.this.adapter.getItems().get(position), presentType), 0x101);
                } else {
                    PresentFragment.this.startForResult(ProfileFragment.newInstance(PresentFragment.this.adapter.getItems().get(position), presentType), 0x101);
                }
            }

            @Override
            public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
                // Types other than 0, 1 and 3 ignore child clicks.
                switch (presentType) {
                    case 0:
                    case 1:
                        showQrCode(position);
                        break;
                    case 3:
                        confirmDelete(position);
                        break;
                }
            }
        });
    }

    @Override
    public void showPresents(List<Present> presents) {
        if (presents != null) {
            for (Present present : presents) {
                present.setStatus(presentType);
            }
            // A first load or filter (REFRESH), or a pull-to-refresh, clears old items before the
            // new page is added. Loading more only appends.
            if (RefreshType.REFRESH == refreshType || refreshing) {
                adapter.clearItems();
                refreshing = false;
            }
            adapter.addItems(presents);
        } else if (RefreshType.LOAD == refreshType) {
            // A failed load-more restores the page number so the same page is requested next time.
            // It returns before the empty-view check. A failed refresh falls through and only
            // completes the loading state.
            pageNum--;
            adapter.loadMoreFailed();
            return;
        }
        adapter.loadMoreComplete();
        // The empty layout depends on whether the list is limited to a shop.
        if (adapter.getCount() == 0) {
            View view;
            if (shopId == null || shopId.length() <= 0) {
                view = LayoutInflater.from(context).inflate(R.layout.search_empty_layout, (ViewGroup) recyclerView.getParent(), false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.shop_search_empty_layout, (ViewGroup) recyclerView.getParent(), false);
            }
            adapter.setEmptyView(view);
        } else if (pageNum * pageSize > adapter.getCount()) {
            // Fewer items than full pages means the server ran out. For example, on page 2 with
            // size 30, 60 > 45 loaded items stops further loading.
            adapter.loadMoreEnd();
        }
    }

    public void showQrCode(int position) {
        Present item = adapter.getItems().get(position);
        // The QR side is four fifths of the screen width minus 116dp. For example, a 1080px screen
        // starts from 864px before the dp margin is subtracted.
        int width = UiUtils.screenWidth * 4 / 5 - UiUtils.dpToPx(116.0f);
        Bitmap qrcode = QrCodeUtil.createQrCode(item.getSn(), width, width);
        qrPopup = new QrCodePopup(activity, item.getSn(), qrcode, this);
        qrPopup.showAtLocation(recyclerView, Gravity.CENTER, 0, 0);
        qrPopup.setWindowAlpha(0.5f);
        // Polls for this coupon's prizeId until showUseSuccess, onPause, onDestroyView or
        // onRefresh2 stops it.
        pollingThread = new PollingThread(item.getPrizeId());
        pollingThread.start();
    }

    public void confirmDelete(int position) {
        DialogUtils.showConfirmDialog(context, "删除礼品券", "您确定要删除这张礼品券吗？", "删除", (dialog, which) -> {
            dialog.dismiss();
            // The item is looked up by position when the user confirms, not when the dialog opens.
            presenter.removePresent(adapter.getItems().get(position).getPrizeId());
            if (parentFragment != null) {
                parentFragment.resetFilter();
            }
        });
    }

    @Override
    public void showUseSuccess() {
        if(pollingThread != null) {
            pollingThread.stopPolling();
        }
        if(qrPopup != null && qrPopup.isShowing()) {
            qrPopup.dismiss();
        }
        for (Present item : adapter.getItems()) {
            // Matches on the polled coupon id. The break is required because removing during a
            // for-each and then continuing would throw ConcurrentModificationException.
            if(pollingThread.getCouponId() == item.getPrizeId()) {
                adapter.getItems().remove(item);
                break;
            }
        }
        adapter.notifyDataSetChanged();
        if (getParentFragment() instanceof PresentsFragment) {
            ((PresentsFragment) getParentFragment()).startForResult(new ResultFragment(), 0x102);
        } else {
            startForResult(new ResultFragment(), 0x102);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops any category filter, restarts at page one and asks the parent to
        // reset its filter.
        refreshType = RefreshType.REFRESH;
        typeId = 0;
        pageNum = 1;
        refreshing = true;
        presenter.loadPresents(presentType, pageNum, pageSize, null, shopId);
        if (parentFragment != null) {
            parentFragment.resetFilter();
        }
    }

    public void filterByType(int typeId) {
        this.typeId = typeId;
        pageNum = 1;
        refreshType = RefreshType.REFRESH;
        // REFRESH alone makes showPresents clear the old items, even though refreshing stays
        // false.
        presenter.loadPresents(presentType, pageNum, pageSize, (typeId == 0 ? null : String.valueOf(typeId)), null);
    }

    @Override
    public void onRefresh2() {
        // Stops polling and re-arms the one-time timeout toast for the next QR display.
        if(pollingThread != null) {
            pollingThread.stopPolling();
        }
        timeoutNotified = false;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; showPresents lowers it again if the page fails.
        pageNum++;
        refreshType = RefreshType.LOAD;
        presenter.loadPresents(presentType, pageNum, pageSize, (typeId == 0 ? null : String.valueOf(typeId)), shopId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops background requests once the fragment leaves the foreground.
        if(pollingThread != null) {
            pollingThread.stopPolling();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (parentFragment != null) {
            // Unregisters so the parent stops calling into a fragment whose view is gone.
            parentFragment.unregister(this);
        }
        if (pollingThread != null) {
            pollingThread.stopPolling();
        }
    }

    /**
     * Asks the server once a second whether the shown coupon has been used.
     */
    private final class PollingThread extends Thread {
        /**
         * Also read by showUseSuccess to find which list item to remove.
         */
        private int couponId;
        /**
         * Written by stopPolling on another thread and read by the loop. volatile makes the loop
         * see the change.
         */
        private volatile boolean running;

        public PollingThread(int couponId) {
            this.couponId = couponId;
            this.running = true;
        }

        public int getCouponId() {
            return couponId;
        }

        public void stopPolling() {
            running = false;
        }

        @Override
        public void run() {
            super.run();
            // The flag is checked only between sleeps, so polling ends up to about one second
            // after stopPolling. Each pass sends one request.
            while (running) {
                presenter.checkUsePresent(couponId, PresentFragment.this);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt is only logged and the loop continues, so stopPolling is the
                    // only way to end it.
                    e.printStackTrace();
                }
            }
        }
    }
}
