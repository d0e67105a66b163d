/*
 * Shows the home screen: a header with banners, adverts and activities above a paged list of
 * nearby shops, with swipe-to-refresh and a title bar whose colour follows the scroll offset.
 * onCreateView binds the views, builds the adapter and header, creates the HomePresenter, then
 * calls loadData(). loadData() asks the presenter for banners, adverts and activities, and starts
 * the shop list through resetPaging() and requestLocation(). Each location fix sends lat, lng,
 * pageNum and pageSize to the presenter, which answers through the IHomeView callbacks such as
 * showShops(). The shared pageNum and refreshType fields decide whether a shop result replaces or
 * extends the list.
 */
package com.pellebex.redpacketrain.module.main.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.BaseStringLocation;
import com.pellebex.redpacketrain.bean.Upgrade;
import com.pellebex.redpacketrain.bean.home.Activity;
import com.pellebex.redpacketrain.bean.home.Advert;
import com.pellebex.redpacketrain.bean.info.foodstreet.Shop;
import com.pellebex.redpacketrain.bean.pointsmall.Banner;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.base.RefreshType;
import com.pellebex.redpacketrain.framework.utils.DialogUtils;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.LocationHelper;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.activities.view.RedEnvelopesRainDetailsActivity;
import com.pellebex.redpacketrain.module.common.view.UpgradePopupWindow;
import com.pellebex.redpacketrain.module.delicacies.adapter.DelicaciesAdapter;
import com.pellebex.redpacketrain.module.info.view.InfoActivity;
import com.pellebex.redpacketrain.module.main.impl.IHomeView;
import com.pellebex.redpacketrain.module.main.presenter.HomePresenter;
import com.pellebex.redpacketrain.module.redrain.capture.view.CaptureActivity;
import com.pellebex.redpacketrain.module.user.account.view.AccountActivity;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends BaseMVPFragment implements IHomeView, RecyclerViewAdapter.OnLoadMoreListener {
    /**
     * Footer for error and empty messages. showStatus() creates it on first use, and
     * onDestroyView() drops it.
     */
    TextView emptyView;
    private DelicaciesAdapter adapter;
    private Header header;
    /**
     * Read from the "flags" argument. When true, the first onCreateView() skips the upgrade check
     * and then clears the flag.
     */
    private boolean skipInitialLoad;
    /**
     * Running sum of vertical scroll deltas, used to fade the title bar.
     */
    private int scrollY;
    /**
     * Set by a first title-bar tap and cleared either by the second tap or after 500 ms.
     */
    boolean titleTapped;
    /**
     * Top advert popup. Once it exists, loadData() stops requesting advert 4.
     */
    PopupWindow adPopup;
    HomePresenter presenter;
    /**
     * One-based page index sent with each shop request. resetPaging() resets it, onLoadMore()
     * raises it and a failed load lowers it again.
     */
    int pageNum;
    int pageSize;
    /**
     * Set by the location error callback so that the next showStatus(0) shows the failure text
     * instead of the permission prompt.
     */
    boolean locationFailed;
    /**
     * Touch-down coordinates kept for the ACTION_UP comparison in onAdvertTouch().
     */
    float downX;
    float downY;
    @BindView(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.red_button) ImageButton redButton;
    @BindView(R.id.title_bar) LinearLayout titleBar;

    /**
     * The flag is stored under the "flags" key that onCreate() reads back. Fragment arguments
     * survive recreation.
     */
    public static HomeFragment newInstance(boolean skipInitialLoad) {
        final HomeFragment f = new HomeFragment();
        final Bundle args = new Bundle();
        args.putBoolean("flags", skipInitialLoad);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance(), which sets the arguments.
        skipInitialLoad = getArguments().getBoolean("flags");
        pageNum = 1;
        pageSize = 10;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // ButterKnife fills the @BindView fields and wires the @OnClick handler through
        // HomeFragment_ViewBinding. The unbinder comes from the base class.
        unbinder = ButterKnife.bind(this, view);
        initViews();

        // Must exist before loadData(), which calls the presenter at once.
        presenter = new HomePresenter(this);

        // The upgrade check runs unless the flag asked to skip it. Skipping clears the flag, so a
        // later view creation does check.
        if (!skipInitialLoad) {
            presenter.loadUpgrade();
        } else {
            skipInitialLoad = false;
        }

        loadData();
        return view;
    }

    private void initViews() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.parseColor("#ff3355"));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY = scrollY + dy;

                // Up to 250 px the bar shows its image background. From 251 to 505 px the alpha
                // equals scrollY - 250, and beyond that the colour is fully opaque. For example,
                // scrollY 350 gives alpha 100 and 506 gives 0xffff3355.
                if (scrollY > 250) {
                    if (scrollY - 250 > 255) {
                        titleBar.setBackgroundColor(0xffff3355);
                    } else {
                        titleBar.setBackgroundColor(Color.argb(scrollY - 250, 255, 51, 85));
                    }
                } else {
                    titleBar.setBackgroundResource(R.mipmap.nav_bg_color);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new DelicaciesAdapter();
        recyclerView.setAdapter(adapter);
        // Registers onLoadMore() for the adapter's load-more requests.
        adapter.setOnLoadMoreListener(this);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View itemView, int position) {
                // Opens InfoActivity for the tapped shop, passing 3 and the shop's consultation
                // id.
                ActivityStack.startActivityWithArgs(InfoActivity.class, 3, HomeFragment.this.adapter.getItems().get(position).getConsultationShopId());
            }

            @Override
            public void onItemChildClick(RecyclerViewAdapter adapter, View itemView, int position) {
                // A child click starts navigation to the shop from its address, name and
                // coordinates.
                Shop shop = HomeFragment.this.adapter.getItems().get(position);
                ActivityStack.startNavigationActivity(new BaseStringLocation(shop.getAddress(), shop.getShopName(), shop.getLng(), shop.getLat()));
            }
        });
        // The header holds the banner, advert and activity views and has its own unbinder, which
        // is released in onDestroyView().
        header = new Header(this);
        adapter.addHeaderView(header.rootView);
    }

    @OnClick({R.id.search, R.id.scan, R.id.title_bar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                ActivityStack.startSearchActivity(0);
                break;
            case R.id.scan:
                // Without camera permission only a message is shown; no permission is requested
                // here.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showLongToast(getString(R.string.app_name) + "\u9700\u8981\u76f8\u673a\u6743\u9650,\u8bf7\u5728\u8bbe\u7f6e\u6253\u5f00");
                    return;
                }
                // Scanning also needs a signed-in user, and checkSignedIn() shows a sign-in dialog
                // otherwise.
                if (checkSignedIn()) {
                    ActivityStack.startActivity2(CaptureActivity.class);
                }
                break;
            case R.id.title_bar:
                // A second tap within 500 ms scrolls the list back to the top.
                if (titleTapped) {
                    titleTapped = false;
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    titleTapped = true;

                    // After 500 ms the timer clears the flag on the main thread, so a later single
                    // tap starts over. Errors are ignored.
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(t -> {
                                if (titleTapped) {
                                    titleTapped = false;
                                }
                            }, throwable -> {
                            });
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Auto-scroll runs only while the fragment is started, matching stopAutoScroll() in
        // onStop().
        if (header.bannersView != null) {
            header.bannersView.startAutoScroll();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (header.bannersView != null) {
            header.bannersView.stopAutoScroll();
        }
    }

    @Override
    public void onDestroyView() {
        // The page listener is detached before super.onDestroyView() tears down the views.
        if (header.bannersView != null) {
            header.bannersView.detachPageListener();
        }

        super.onDestroyView();
        // The header's bindings are released separately. emptyView is dropped so that showStatus()
        // inflates a new footer for the next view.
        header.unbinder.unbind();
        emptyView = null;
    }

    @Override
    public void showBanners(List<Banner> banners) {
        // A null or empty list hides the banner strip.
        if (banners == null || banners.size() == 0) {
            header.bannersView.setVisibility(View.GONE);
        } else {
            header.bannersView.setVisibility(View.VISIBLE);
            header.bannersView.setBanners(banners);
            header.bannersView.startAutoScroll();
            // The listener reads from this call's banners list. A click opens the site only when
            // that banner's URL is non-empty.
            header.bannersView.setOnItemClickListener((view, position) -> {
                if (!TextUtils.isEmpty(banners.get(position).getAdUrl())) {
                    ActivityStack.startSiteActivityByUrl(banners.get(position).getAdName(), banners.get(position).getAdUrl());
                }
            });
        }
    }

    @Override
    public void showShops(List<Shop> shops) {
        // REFRESH replaces the list and LOAD appends to it. resetPaging() sets REFRESH and onLoadMore()
        // sets LOAD.
        switch (refreshType) {
            case REFRESH:
                // On refresh, null shows status 1 (load failed, tap to retry) and an empty list
                // shows status 2 (no content).
                if (shops == null) {
                    showStatus(1);
                } else if (shops.size() == 0) {
                    showStatus(2);
                } else {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }

                    adapter.setItems(shops);

                    // The check compares the expected count against adapter.getCount(). For example, page
                    // 2 of size 10 expects 20. If getCount() is below that, loadMoreEnd() is called.
                    if (pageNum * pageSize > adapter.getCount()) {
                        adapter.loadMoreEnd();
                    }
                }

                break;
            case LOAD:
                if (shops == null) {
                    // Stepping back after a failed page means the next onLoadMore() asks for the same page
                    // again. A failure on page 3 returns to 2, and the next call requests 3 once
                    // more.
                    pageNum--;
                    adapter.loadMoreFailed();
                } else if (shops.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.addItems(shops);
                    adapter.loadMoreComplete();

                    // The same end-of-data check as on refresh, made after appending. For example,
                    // page 3 of size 10 with only 25 items ends loading.
                    if (pageNum * pageSize > adapter.getCount()) {
                        adapter.loadMoreEnd();
                    }
                }

                break;
        }
    }

    /**
     * Shows a footer message: 0 for a location problem, 1 for a failed load with tap-to-retry, and
     * 2 for no content. The footer is inflated and added once, then reused and made visible again.
     */
    void showStatus(int status) {
        if (emptyView == null) {
            // The list's parent supplies layout params but the view is not attached; the adapter
            // adds it as a footer.
            emptyView = (TextView) LayoutInflater.from(context).inflate(R.layout.permission_denied_layout, (ViewGroup) recyclerView.getParent(), false);
            adapter.addFooterView(emptyView);
        }

        emptyView.setVisibility(View.VISIBLE);

        switch (status) {
            case 0:
                // After a location error the failure text is shown once and the flag is cleared.
                // Otherwise the text asks for location permission, and a tap requests it with code
                // 1, handled in onRequestPermissionsResult().
                if (locationFailed) {
                    emptyView.setText("(\u2299o\u2299)\u5b9a\u4f4d\u5931\u8d25,\u8bf7\u68c0\u67e5\u624b\u673a\u7f51\u7edc\u6216\u6388\u4e88app\u5b9a\u4f4d\u6743\u9650\u518d\u8bd5...");
                    locationFailed = false;
                } else {
                    emptyView.setText("(\u2299o\u2299)\u5e94\u7528\u8bf7\u6c42\u5b9a\u4f4d\u6743\u9650\u88ab\u62d2\u7edd\uff0c\u8bf7\u70b9\u51fb\u8bbe\u7f6e\u6743\u9650");
                    emptyView.setOnClickListener(view -> requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1));
                }

                break;
            case 1:
                emptyView.setText("(\u2299o\u2299)\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u70b9\u51fb\u91cd\u8bd5\uff01");
                // A tap shows a loading text and reloads the shops from page 1.
                emptyView.setOnClickListener(view -> {
                    emptyView.setText("\u6b63\u5728\u52a0\u8f7d\u4e2d...");
                    resetPaging();
                    requestLocation();
                });
                break;
            case 2:
                emptyView.setText("(\u2299o\u2299)\u6682\u65e0\u5185\u5bb9");
                break;
        }
    }

    @Override
    public void showUpgrade(Upgrade upgrade) {
        // Shown only when the server's versionCode string differs from AppContext.versionName and
        // isShow is 1.
        if (upgrade != null && !upgrade.getVersionCode().equals(AppContext.versionName) && 1 == upgrade.getIsShow()) {
            showUpgradeDialog(upgrade);
        }
    }

    @Override
    public void showTopAdvert(Advert advert) {
        if (advert != null) {
            showAdPopup(advert);
        }
    }

    @Override
    public void showBottomAdvert(Advert advert) {
        if (advert != null) {
            // The bottom advert appears as the red button and opens the advert's red-rain details.
            // A null advert hides the button.
            redButton.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, advert.getAdImg(), redButton);
            redButton.setOnClickListener(view -> ActivityStack.startActivityWithArgs(RedEnvelopesRainDetailsActivity.class, 0, advert.getActivityRedrainId()));
        } else {
            redButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showActivities(List<Activity> activities) {
        // A null or empty list hides all three activity views; otherwise they are shown and
        // filled.
        if (activities != null && activities.size() > 0) {
            header.activitiesHeader.setVisibility(View.VISIBLE);
            header.activitiesContainer.setVisibility(View.VISIBLE);
            header.activitiesView.setVisibility(View.VISIBLE);

            header.setActivities(activities);
        } else {
            header.activitiesHeader.setVisibility(View.GONE);
            header.activitiesContainer.setVisibility(View.GONE);
            header.activitiesView.setVisibility(View.GONE);
        }
    }

    private void showAdPopup(Advert advert) {
        // Inflated with no parent because the PopupWindow holds it. The window fills the screen
        // and is focusable, per its last constructor argument.
        View popup = LayoutInflater.from(activity).inflate(R.layout.window_home, null, false);
        adPopup = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.findViewById(R.id.cancel).setOnClickListener(view -> adPopup.dismiss());

        ImageView imageView = (ImageView) popup.findViewById(R.id.image_view);
        // The image height is set to the screen width before the image loads.
        imageView.getLayoutParams().height = UiUtils.screenWidth;
        ImageLoader.loadImage(context, advert.getAdImg(), imageView);
        // A touch that moves less than 5 px counts as a click on the advert.
        imageView.setOnTouchListener((view, event) -> onAdvertTouch(advert, event));

        adPopup.setAnimationStyle(R.style.HomePopupAnimation);
        // header.bannersView only supplies the window to attach to; the popup is centred.
        adPopup.showAtLocation(header.bannersView, Gravity.CENTER, 0, 0);
    }

    /**
     * Returns true for every event so that the view receives the whole gesture. On ACTION_UP, a
     * move under 5 px on both axes opens the details and dismisses the popup. For example, down at
     * (100,200) and up at (103,198) counts as a click, while up at (106,200) does not.
     */
    boolean onAdvertTouch(Advert advert, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (Math.abs(downX - event.getX()) < 5.0F && Math.abs(downY - event.getY()) < 5.0F) {
                        ActivityStack.startActivityWithArgs(RedEnvelopesRainDetailsActivity.class, 0, advert.getActivityRedrainId());
                        adPopup.dismiss();
                    }
                    break;
                default:
                    break;
            }
            return true;
    }

    private void showUpgradeDialog(Upgrade upgrade) {
        UpgradePopupWindow popupWindow = new UpgradePopupWindow(activity, upgrade);

        try {
            popupWindow.showAtLocation(header.bannersView, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            // Ignored; the upgrade window is simply not shown.
        }

        // When isUpdate is 1, dismissing the window shows a message and finishes the host
        // activity.
        if (1 == upgrade.getIsUpdate()) {
            popupWindow.setOnDismissListener(() -> {
                ToastUtil.showToast("\u60a8\u5fc5\u987b\u5347\u7ea7" + getString(R.string.app_name) + "\u624d\u80fd\u7ee7\u7eed\u4f7f\u7528");
                activity.finish();
            });
        }
    }

    /**
     * Advert 4 is requested only while no popup has been created, so refreshes do not reopen it.
     * Banners, advert 5 and activities are requested on every call.
     */
    private void loadData() {
        presenter.loadBanners();

        if (adPopup == null) {
            presenter.loadAdvert(4);
        }

        presenter.loadAdvert(5);
        presenter.loadActivities();

        resetPaging();
        requestLocation();
    }

    /**
     * Call before requestLocation() for a fresh list, because showShops() uses refreshType to
     * choose between replacing and appending.
     */
    public void resetPaging() {
        pageNum = 1;
        refreshType = RefreshType.REFRESH;
    }

    /**
     * pageNum is read when the location fix arrives, not when the request is made. Without fine
     * location permission, the permission footer is shown instead.
     */
    public void requestLocation() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationHelper.getInstance().getLocation(new LocationHelper.LocationCallback() {
                @Override
                public void onLocation(double latitude, double longitude, String addrStr) {
                    Map<String, String> params = new HashMap<>();
                    params.put("lat", String.valueOf(latitude));
                    params.put("lng", String.valueOf(longitude));
                    params.put("pageNum", String.valueOf(pageNum));
                    params.put("pageSize", String.valueOf(pageSize));

                    presenter.loadDeliciousShops(params);
                }

                @Override
                public void onError(String msg) {
                    ToastUtil.showToast(msg);
                    locationFailed = true;

                    // showStatus() is posted through the RecyclerView so that the footer changes
                    // on the UI thread.
                    recyclerView.post(() -> {
                        showStatus(0);
                    });
                }
            });
        } else {
            showStatus(0);
        }
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // loadMoreComplete() is called before reloading, and only once the adapter exists.
            adapter.loadMoreComplete();
        }

        loadData();
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission is re-checked instead of reading grantResults. If it is granted, the list
        // reloads from page 1.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            resetPaging();
            requestLocation();
        }
    }

    // Load-more callback from the adapter.
    @Override
    public void onLoadMore() {
        // Advances to the next page. If that page fails, showShops() steps pageNum back.
        pageNum++;
        refreshType = RefreshType.LOAD;
        requestLocation();
    }

    /**
     * Returns false and offers a sign-in dialog leading to AccountActivity when no user is stored
     * in AppContext.
     */
    private boolean checkSignedIn() {
        if (AppContext.currentUser == null) {
            DialogUtils.showResIdDialog(context, R.string.sign_in_prompt, R.string.not_signed_in_msg, R.string.sign_in, (dialog, which) -> {
                dialog.dismiss();
                ActivityStack.startActivityWithFlags(AccountActivity.class, 0);
            });
            return false;
        }

        return true;
    }
}
