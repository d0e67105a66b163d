/*
 * Builds and drives the home screen header: a banner sized from the screen width, shortcut buttons
 * that open other screens, and a carousel of activities. The constructor inflates the layout and
 * binds views through ButterKnife. setActivities pads and doubles the list before feeding the
 * carousel, which it builds on first use. onCarouselItemClick turns a tapped card into a start of
 * the details screen.
 */
package com.pellebex.redpacketrain.module.main.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.home.Activity;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.ui.banner.BannersView;
import com.pellebex.redpacketrain.framework.ui.carousellayoutmanager.CarouselClickSupport;
import com.pellebex.redpacketrain.framework.ui.carousellayoutmanager.CarouselLayoutManager;
import com.pellebex.redpacketrain.framework.ui.carousellayoutmanager.CarouselTransformer;
import com.pellebex.redpacketrain.framework.ui.carousellayoutmanager.CenterScrollListener;
import com.pellebex.redpacketrain.framework.utils.RxBus;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.info.view.InfoActivity;
import com.pellebex.redpacketrain.module.activities.view.RedEnvelopesRainActivity;
import com.pellebex.redpacketrain.module.activities.view.RedEnvelopesRainDetailsActivity;
import com.pellebex.redpacketrain.module.pointsmall.CopyPointsMallActivity;

import java.util.ArrayList;
import java.util.List;

public class Header {
    /**
     * These fields are filled by Header_ViewBinding during ButterKnife.bind and nulled by its
     * unbind, so they are valid only in between.
     */
    @BindView(R.id.banners_view)
    BannersView bannersView;
    @BindView(R.id.activities_header)
    RelativeLayout activitiesHeader;
    @BindView(R.id.activities_container)
    FrameLayout activitiesContainer;
    @BindView(R.id.activities_recycler_view)
    RecyclerView activitiesView;

    View rootView;
    /**
     * The owner calls unbind() when done, and a second call throws IllegalStateException.
     */
    public Unbinder unbinder;
    /**
     * Null until the first setActivities call builds the carousel.
     */
    CarouselLayoutAdapter carouselAdapter;

    public Header(HomeFragment fragment) {
        rootView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.fragment_home_header, null, false);
        unbinder = ButterKnife.bind(this, rootView);

        // 调整轮播图高度
        adjustBannerHeight();
    }

    private void adjustBannerHeight() {
        LinearLayout.LayoutParams bannerLayoutParams = (LinearLayout.LayoutParams) bannersView.getLayoutParams();
        // Height is 7/15 of the screen width in integer math; for example, 1080 px gives 1080*7/15
        // = 504. The cast needs the banner's parent to be a LinearLayout, and the existing params
        // object is edited in place.
        bannerLayoutParams.height = UiUtils.screenWidth * 7 / 15;
    }

    @OnClick({R.id.street, R.id.points_mall, R.id.red_activity, R.id.vitality, R.id.guide, R.id.strategy, R.id.scenery, R.id.hotel, R.id.more, R.id.merchant_more})
    public void onClick(View view) {
        // Each listed id opens a fixed screen. Both RedEnvelopesRainActivity cases post a sticky
        // string on the bus before starting it.
        switch (view.getId()) {
            case R.id.street:
                ActivityStack.startActivityWithFlags(InfoActivity.class, 1);
                break;
            case R.id.points_mall:
                ActivityStack.startActivity2(CopyPointsMallActivity.class);
                break;
            case R.id.red_activity:
                RxBus.getInstance().postSticky("redActivity");
                ActivityStack.startActivity2(RedEnvelopesRainActivity.class);
                break;
            case R.id.vitality:
                ActivityStack.startActivityWithFlagAndString(InfoActivity.class, 0, null);
                break;
            case R.id.guide:
                ActivityStack.startActivityWithFlags(InfoActivity.class, 2);
                break;
            case R.id.strategy:
                ActivityStack.startActivityWithFlags(InfoActivity.class, 6);
                break;
            case R.id.scenery:
                ActivityStack.startActivityWithFlagAndString(InfoActivity.class, 0, "");
                break;
            case R.id.hotel:
                ActivityStack.startActivityWithFlagAndString(InfoActivity.class, 0, "");
                break;
            case R.id.more:
                RxBus.getInstance().postSticky("all");
                ActivityStack.startActivity2(RedEnvelopesRainActivity.class);
                break;
            case R.id.merchant_more:
                ActivityStack.startActivity2(MerchantActivity.class);
                break;
        }
    }

    /**
     * Mutates the caller's list in place and hands that same list to the adapter.
     */
    public void setActivities(List<Activity> activities) {
        // Lists of 1 or 2 are padded to 3 with placeholder activities of type -1, which the click
        // handler ignores.
        if (1 == activities.size() || 2 == activities.size()) {
            int size = activities.size();
            for (int i = 0; i < 3 - size; i++) {
                Activity activity = new Activity();
                activity.setActivityType(-1);
                activities.add(activity);
            }
        }

        // Any list of 1 to 4 items, counted after padding, is then doubled by appending field
        // copies. For example, 2 items become 3 and then 6, and 4 become 8, while 0 or 5 or more
        // pass through unchanged.
        if (activities.size() > 0 && 5 > activities.size()) {
            List<Activity> moreActivities = new ArrayList<>();
            // Copies are collected first and appended after the loop, because adding to activities
            // while iterating it would throw ConcurrentModificationException.
            for (Activity activity : activities) {
                Activity copy = new Activity();
                copy.setActivityRedrainId(activity.getActivityRedrainId());
                copy.setActivityMeetingId(activity.getActivityMeetingId());
                copy.setActivityType(activity.getActivityType());
                copy.setActivityName(activity.getActivityName());
                copy.setPageUrl(activity.getPageUrl());
                copy.setPropagandaUrl(activity.getPropagandaUrl());
                moreActivities.add(copy);
            }
            activities.addAll(moreActivities);
        }

        // The carousel is wired once, and later calls only replace the items.
        if (null == carouselAdapter) {
            setupCarousel();
        }
        carouselAdapter.setItems(activities);
    }

    private void setupCarousel() {
        carouselAdapter = new CarouselLayoutAdapter();
        CarouselLayoutManager layoutManager = new CarouselLayoutManager(0, true);
        layoutManager.setItemTransformer(new CarouselTransformer());
        layoutManager.setMaxVisibleItems(1);
        activitiesView.setFocusable(false);
        activitiesView.setLayoutManager(layoutManager);
        activitiesView.setHasFixedSize(true);
        activitiesView.setAdapter(carouselAdapter);
        activitiesView.addOnScrollListener(new CenterScrollListener());
        CarouselClickSupport.setOnItemClickListener(HeaderCarouselListener.create(this), activitiesView, layoutManager);
    }

    /**
     * The tapped child's layout position indexes the adapter's items, which include the padding
     * and the copies. The copies carry the same ids, so tapping one opens the same details.
     */
    static void onCarouselItemClick(Header header, RecyclerView recyclerView, CarouselLayoutManager layoutManager, View child) {
        int position = recyclerView.getChildLayoutPosition(child);
        Activity activity = (Activity) header.carouselAdapter.getItems().get(position);
        // 类型为 -1 的是补位用的空活动，不响应点击
        if (-1 != activity.getActivityType()) {
            int activityRedrainId = activity.getActivityRedrainId();
            // Type 2 uses the meeting id and every other type uses the red rain id. The screen
            // gets the type minus one, so type 1 sends 0 with the red rain id and type 2 sends 1
            // with the meeting id.
            int id = 2 == activity.getActivityType() ? activity.getActivityMeetingId() : activityRedrainId;
            ActivityStack.startActivityWithArgs(RedEnvelopesRainDetailsActivity.class,
                    activity.getActivityType() - 1, id);
        }
    }
}
