/*
 * Shows a paged list of screens sorted by distance from the device, filtered by a typed keyword
 * and by a region picked from a drop-down popup. onCreate fills the shared params map with type
 * and coordinates, and initViews fetches the region list and builds the popup only once that list
 * arrives. loadScreens fetches page one and builds a new adapter, which setupRecyclerView then
 * attaches, while onLoadMore appends later pages to that adapter. Search and region selection both
 * reset paging and call loadScreens, and tapping a row opens navigation to that screen's location.
 */
package com.pellebex.redpacketrain.module.baidumap;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.BaseStringLocation;
import com.pellebex.redpacketrain.bean.FindScreen;
import com.pellebex.redpacketrain.bean.info.Region;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseFragment;
import com.pellebex.redpacketrain.framework.ui.SuperEditText;
import com.pellebex.redpacketrain.framework.utils.DensityUtil;
import com.pellebex.redpacketrain.framework.utils.LocationHelper;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.info.listener.PopupCallback;
import com.pellebex.redpacketrain.module.info.view.RegionPopupWindow;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindScreenFragment extends BaseFragment implements PopupCallback, RecyclerViewAdapter.OnLoadMoreListener {
    @BindView(R.id.btn_operate)
    TextView btnOperate;
    Unbinder unbinder;
    RegionPopupWindow regionPopup;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.search_et)
    SuperEditText searchEt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Request parameters sent with every list query; the same instance is passed to
     * RegionPopupWindow, so anything that popup puts in it reaches the next query.
     */
    Map<String, String> params = new HashMap<>();
    /**
     * Null means no keyword filter; the search box sets it and a region change clears it.
     */
    String keyword = null;
    /**
     * 1-based page number; onLoadMore advances it before requesting and steps it back when the
     * request fails with anything but an empty result.
     */
    private int page = 1;
    private int pageSize = 20;
    private FindScreenAdapter adapter;
    /**
     * Rows from the latest first-page load, indexed by the item click listener with the tapped
     * adapter position.
     */
    private List<FindScreen> screens;

    public static FindScreenFragment newInstance() {
        FindScreenFragment fragment = new FindScreenFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Coordinates are captured once here as strings; loadScreens also passes the helper's
        // coordinates at call time as separate arguments.
        params.put("type", "1");
        params.put("lat", LocationHelper.getInstance().latitude + "");
        params.put("lng", LocationHelper.getInstance().longitude + "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_screen, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        // loadScreens answers asynchronously, so adapter is still null here and setupRecyclerView
        // only styles the region button; the success callback calls setupRecyclerView again once
        // an adapter exists.
        loadScreens();
        setupRecyclerView();
        return view;
    }

    private void initViews() {
        title.setText("找云屏");
        btnOperate.setText("全城");
        // The region popup exists only after this request succeeds, so until then the region
        // button does nothing when tapped.
        ApiClient.getApiService().getRegionsOfGuangZhou()
                .compose(ObservableTransformers.lifecycleTransformer(this)).subscribe(new ApiObserver2<List<Region>>() {
            @Override
            public void onSuccess(@NonNull List<Region> regions) {
                regionPopup = new RegionPopupWindow(context, FindScreenFragment.this, regions, params);
                regionPopup.setOnDismissListener(() -> onRegionPopupDismiss());
            }
        });
        // send/done action or the enter key starts a search
        searchEt.setOnEditorActionListener((textView, actionId, event) -> onSearchAction(textView, actionId, event));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View view, int holderPosition) {
                // holderPosition is used directly as the index into screens, so the list and the
                // adapter rows must line up.
                FindScreen screen = screens.get(holderPosition);
                BaseStringLocation location = new BaseStringLocation(screen.getAddress(),
                        screen.getName(),
                        screen.getLng(),
                        screen.getLat());
                ActivityStack.startNavigationActivity(location);
            }
        });
    }

    void onRegionPopupDismiss() {
        btnOperate.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tab_btn_arrow_pop_down, 0, 0, 0);
    }

    /**
     * Acts on the send and done IME actions and on an Enter key-down. Blank input, for example "
     * " trimmed to "", sets keyword to null so the list is unfiltered; otherwise the trimmed text
     * becomes the keyword. Either way page returns to 1 before reloading. Returns true for every
     * event, including those it ignores.
     */
    boolean onSearchAction(TextView textView, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                    || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                String input = searchEt.getText().toString().trim();
                page = 1;
                if (TextUtils.isEmpty(input)) {
                    keyword = null;
                    loadScreens();
                } else {
                    keyword = input;
                    loadScreens();
                }
            }
            return true;
    }

    /**
     * On success replaces screens and builds a fresh adapter instead of updating the old one. An
     * error carrying the empty-result message shows a no-data toast and empties any existing
     * adapter; other errors get only ApiObserver2's default handling.
     */
    final void loadScreens() {
        ApiClient.getApiService().getScreensByDistance(params, keyword, LocationHelper.getInstance().latitude + "",
                LocationHelper.getInstance().longitude + "", page, pageSize)
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .subscribe(new ApiObserver2<List<FindScreen>>() {
                    @Override
                    public void onSuccess(@NonNull List<FindScreen> screens) {
                        FindScreenFragment.this.screens = screens;
                        adapter = new FindScreenAdapter();
                        adapter.setItems(screens);
                        setupRecyclerView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if ("数据源返回的数据为空".equals(e.getMessage())) {
                            ToastUtil.showToast("暂无数据");
                            if (adapter != null) {
                                adapter.clearItems();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    private void setupRecyclerView() {
        // Bounds are set by hand because setCompoundDrawables draws nothing for a drawable whose
        // bounds are unset.
        Drawable drawable = getResources().getDrawable(R.mipmap.tab_btn_arrow_pop_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnOperate.setCompoundDrawables(drawable, null, null, null);
        btnOperate.setCompoundDrawablePadding(DensityUtil.dpToPx(7.0f));
        // A new layout manager and adapter are attached on each call after a load, so the list
        // starts again from its first row.
        if (adapter != null) {
            adapter.setOnLoadMoreListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the binding throws if unbind runs a second time.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_operate, R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_operate:
                // Null until the region list has loaded.
                if (regionPopup != null) {
                    if (regionPopup.isShowing()) {
                        regionPopup.dismiss();
                    } else {
                        // The arrow points up while the popup is open; the dismiss listener set in
                        // initViews turns it back down.
                        btnOperate.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tab_btn_arrow_pop_top, 0, 0, 0);
                        regionPopup.showAsDropDown(btnOperate, 0, DensityUtil.dpToPx(0.5f));
                    }
                }
                break;
            case R.id.back_btn:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onPopupResult(PopupWindow popupWindow, String text) {
        // Only results from the region popup are handled; the all-regions choice shows the
        // whole-city label instead. Keyword and paging are reset, though the search box keeps its
        // text.
        if (regionPopup == popupWindow) {
            if (!text.equals("所有区域")) {
                btnOperate.setText(text);
            } else {
                btnOperate.setText("全城");
            }
            keyword = null;
            page = 1;
            pageSize = 20;
            loadScreens();
        }
    }

    @Override
    public void onLoadMore() {
        // Advanced before the call so the request asks for the following page, for example 1
        // becomes 2.
        page++;
        ApiClient.getApiService().getScreensByDistance(params, keyword, LocationHelper.getInstance().latitude + "",
                LocationHelper.getInstance().longitude + "", page, pageSize)
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .subscribe(new ApiObserver2<List<FindScreen>>() {
                    @Override
                    public void onSuccess(@NonNull List<FindScreen> screens) {
                        // Appends the new rows to the existing adapter and clears its loading
                        // footer.
                        adapter.addItems(screens);
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An empty result means no further pages, so page stays advanced and the
                        // footer shows the end; any other failure steps page back, 2 to 1, so the
                        // next load-more asks for page 2 again.
                        if ("数据源返回的数据为空".equals(e.getMessage())) {
                            adapter.loadMoreEnd();
                        } else {
                            page--;
                            adapter.loadMoreFailed();
                        }
                    }
                });
    }

    /**
     * Row adapter showing each screen's address and its distance value with " km" appended.
     */
    public static class FindScreenAdapter extends BaseRecyclerViewAdapter<FindScreen> {
        @Override
        protected Object getItemLayout() {
            return R.layout.item_find_screen;
        }

        @Override
        protected void bindItem(ViewHolder holder, FindScreen item, int position) {
            holder.setText(R.id.screen_address, item.getAddress());
            holder.setText(R.id.screen_range, item.getDistance() + " km");
        }
    }
}
