/*
 * Shows a two-column grid of activities fetched for a type and activityType pair, and opens the
 * details screen for the card that is tapped. newInstance stores both values as arguments, and
 * onCreate reads them back so createDataObservable can send them with the list request. Each
 * loaded list goes through addData. For type 1 with activityType 1 it builds a period filter shown
 * in a bottom popup. For type 0 with activityType 1 it hides the list and shows the first
 * activity's image as a tappable banner. The popup choice is kept in selectedIndex, which both
 * narrows the adapter to one activity and tells onItemClick which dataList entry a tap means.
 */
package com.pellebex.redpacketrain.module.activities.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.PopupWindowItem;
import com.pellebex.redpacketrain.bean.home.Activity;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseRecyclerViewFragment;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.activities.adapter.RedEnvelopesRainItemAdapter;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopesRainItemFragment extends BaseRecyclerViewFragment<RedEnvelopesRainItemAdapter, Activity> {

    /**
     * Coordinates of the last ACTION_DOWN on the banner image. onRedImageTouch compares them with
     * ACTION_UP to tell a tap from a drag. They are package-private so that static method can
     * write them.
     */
    float touchDownX;
    float touchDownY;

    /**
     * Null until the first showChoosePopup builds it, which is why addData checks it before
     * pushing rebuilt items.
     */
    private PopupWindowAdapter popupAdapter;
    /**
     * Filter entries. Index 0 is the all entry, and index p for p of 1 or more stands for dataList
     * entry size minus p.
     */
    private List<PopupWindowItem> popupItems = new ArrayList<>();
    /**
     * Index of the selected popup entry, where 0 means all. addData resets it to 0 whenever it
     * rebuilds the filter.
     */
    private int selectedIndex;

    /**
     * Built lazily by showChoosePopup and reused on later shows. It is package-private so the
     * cancel click listener can dismiss it.
     */
    PopupWindow popupWindow;
    @BindView(R.id.choose)
    TextView mChoose;
    @BindView(R.id.red_image)
    ImageView mRedImage;
    @BindView(R.id.bg_view)
    RelativeLayout mLayout;

    /**
     * Together with type, taken from the arguments. They choose which addData branch runs and are
     * passed straight into the list request.
     */
    private int activityType;
    private int type;


    /**
     * The values go into the argument Bundle, which Android restores when it recreates the
     * fragment. onCreate reads them back under the same keys.
     */
    public static RedEnvelopesRainItemFragment newInstance(int activityType, int type) {
        RedEnvelopesRainItemFragment fragment = new RedEnvelopesRainItemFragment();
        Bundle args = new Bundle();
        args.putInt("activityType", activityType);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on creation through newInstance, because otherwise getArguments() returns null.
        activityType = getArguments().getInt("activityType");
        type = getArguments().getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_special_rv;
    }

    @Override
    protected RedEnvelopesRainItemAdapter createAdapter() {
        return createItemAdapter();
    }

    /**
     * Example: with 4 activities and selectedIndex 1, the single card shown maps to dataList index
     * 3, and the tapped position is ignored.
     */
    @Override
    protected void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
        // With a period chosen the grid holds only that one activity, found in reverse order
        openDetails(selectedIndex != 0 ? dataList.size() - selectedIndex : position);
    }

    @OnClick(R.id.choose)
    public void onClick() {
        showChoosePopup();
    }

    /**
     * Type 2 activities are identified by their meeting id, and all other types by their red-rain
     * id. The details screen gets the type minus one, so type 2 arrives as 1.
     */
    private void openDetails(int position) {
        int id;
        if (2 == dataList.get(position).getActivityType())
            id = dataList.get(position).getActivityMeetingId();
        else
            id = dataList.get(position).getActivityRedrainId();
        ActivityStack.startActivityWithArgs(
                RedEnvelopesRainDetailsActivity.class, dataList.get(position).getActivityType() - 1, id);
    }

    /**
     * Calls the base addData first, then reads this.dataList rather than the parameter.
     */
    @Override
    public void addData(ArrayList<Activity> dataList) {
        super.addData(dataList);
        if (type == 1 && activityType == 1 && this.dataList != null && this.dataList.size() > 0) {
            mChoose.setVisibility(View.VISIBLE);
            // Rebuilding the filter resets the choice to all, because old indices may no longer
            // match the new list.
            selectedIndex = 0;
            if (popupItems.size() > 0)
                popupItems.clear();
            popupItems.add(new PopupWindowItem("全部", 0, true));
            // Walks backwards so the latest entry is listed first. For codes 5, 6 and 7, the popup
            // shows all, then periods 7, 6 and 5.
            for (int i = this.dataList.size()-1; i >= 0; i--) {
                popupItems.add(new PopupWindowItem("第" + this.dataList.get(i).getActivityCode() + "期", i));
            }
            // Before the popup is first shown there is no adapter yet; showChoosePopup builds one
            // from popupItems at that point.
            if (null != popupAdapter)
                popupAdapter.setItems(popupItems);
        }
        // Banner mode hides the list and refresh views and shows only the first activity's page
        // image. Each call sets a fresh touch listener.
        if (type == 0 && activityType == 1 && this.dataList != null && this.dataList.size() > 0) {
            mRedImage.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            ImageLoader.loadImage(context, this.dataList.get(0).getPageUrl(), mRedImage);
            mRedImage.setOnTouchListener(RedEnvelopesRainItemTouchListener.create(this));
        }
    }

    // A touch on the banner image that barely moves counts as a tap and opens the first activity
    static boolean onRedImageTouch(RedEnvelopesRainItemFragment fragment, View view, MotionEvent event) {
        // Always returns true, so the image keeps receiving the gesture through ACTION_UP.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.touchDownX = event.getX();
                fragment.touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // The tolerance is 5 pixels on each axis. Down at (100, 200) and up at (103, 198)
                // opens details, while up at (106, 200) does not.
                float load = 5;
                if (Math.abs(fragment.touchDownX - event.getX()) < load && Math.abs(fragment.touchDownY - event.getY()) < load) {
                    fragment.openDetails(0);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(context, 2);
    }

    @Override
    protected Observable<ArrayList<Activity>> createDataObservable() {
        // Asks for page pageNum with a page size of 1000. The lifecycle transformer ties the
        // request to this fragment.
        return ApiClient.getApiService().getActivityList(type, activityType, pageNum, 1000)
                .compose(ObservableTransformers.lifecycleTransformer(this));
    }

    protected RedEnvelopesRainItemAdapter createItemAdapter() {
        return new RedEnvelopesRainItemAdapter();
    }

    /**
     * With nothing loaded, it shows a toast and no popup.
     */
    private void showChoosePopup() {
        if (dataList == null || dataList.size() == 0) {
            ToastUtil.showToast("暂时没有数据!");
            return;
        }

        // Later calls reuse the window; only the first call inflates the content and attaches
        // listeners.
        if (popupWindow != null) {
            setBackgroundAlpha(0.5f);
            popupWindow.showAtLocation(mChoose, Gravity.BOTTOM, 0, 0);
            return;
        }

        final View contentView = LayoutInflater.from(activity).inflate(R.layout.window_special, null);
        // The true argument makes the window focusable. With a transparent background and outside
        // touches enabled, a tap outside closes it and fires the dismiss listener.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        contentView.findViewById(R.id.cancel).setOnClickListener(RedEnvelopesRainItemClickListener.create(this));
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(popupAdapter = new PopupWindowAdapter(popupItems));


        popupWindow.setAnimationStyle(R.style.SpecialPopupAnimation);
        popupWindow.setOnDismissListener(RedEnvelopesRainItemDismissListener.create(this));
        // Dims the background to half alpha while the popup shows; the dismiss listener restores
        // it.
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(mChoose, Gravity.BOTTOM, 0, 0);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                // Clears the old selection and marks the new one, refreshing only those two rows.
                popupItems.get(selectedIndex).setSelected(false);
                adapter.notifyItemChanged(selectedIndex);
                popupItems.get(position).setSelected(true);
                adapter.notifyItemChanged(position);
                selectedIndex = position;

                if (position!=0){
                    // Popup entries after "all" list the activities in reverse order
                    List<Activity> activityList = new ArrayList<>();
                    // Example: with 3 activities, position 1 picks dataList index 2, which matches
                    // the entry built for i equal to 2.
                    activityList.add(dataList.get(dataList.size() - position));
                    ((RedEnvelopesRainItemAdapter) RedEnvelopesRainItemFragment.this.adapter).setItems(activityList);
                }else {
                    // The all entry puts the full list back in the grid.
                    RedEnvelopesRainItemFragment.this.adapter.setItems(dataList);
                }

                popupWindow.dismiss();
            }
        });
    }

    /**
     * Runs however the popup closes, whether by cancel, an outside tap or a filter choice, and
     * undoes the dimming.
     */
    static void onPopupDismissed(RedEnvelopesRainItemFragment fragment) {
        fragment.setBackgroundAlpha(1f);
    }

    /**
     * Draws each filter entry as a rounded button: red with white text when selected, gray with
     * dark text otherwise.
     */
    private static final class PopupWindowAdapter extends BaseRecyclerViewAdapter<PopupWindowItem> {
        public PopupWindowAdapter(List<PopupWindowItem> items) {
            super(items);
        }

        @Override
        protected Object getItemLayout() {
            return R.layout.item_special_window;
        }

        @Override
        protected void bindItem(ViewHolder holder, PopupWindowItem item, int position) {
            holder.getView(R.id.name).setBackgroundResource(item.isSelected() ? R.drawable.red_3_radius_btn : R.drawable.gray_3_radius_btn);
            holder.setText(R.id.name, item.getName());
            holder.setTextColor(R.id.name, item.isSelected() ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        }
    }
}
