/*
 * Shows a two-column grid of merchant coupons with region and category filter dropdowns and
 * pull-to-refresh. loadData gives the adapter an empty list with a loading view, then requests the
 * region and category lists. Each response builds its popup, and until then the matching filter
 * tab does nothing. Both popups receive the same filterParams map. Tapping a grid item opens
 * MerchantDetailsActivity with that item, and tapping its button marks the item claimed once.
 */
package com.pellebex.redpacketrain.module.main.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.Category;
import com.pellebex.redpacketrain.bean.info.Region;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.info.listener.PopupCallback;
import com.pellebex.redpacketrain.module.info.view.CategoryPopupWindow;
import com.pellebex.redpacketrain.module.info.view.RegionPopupWindow;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, PopupCallback {

    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Stays null until its request returns; onClick checks for null before showing it.
     */
    RegionPopupWindow regionPopup;
    CategoryPopupWindow categoryPopup;
    /**
     * A single map shared by both popups. It is created in loadData before either request starts,
     * so each popup receives the same instance.
     */
    Map<String, String> filterParams;
    /**
     * The same list object is handed to the adapter, so a click position indexes it directly.
     */
    private List<MerchantBean> merchantList;
    private MerchantAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant);
        ButterKnife.bind(this);
        initViews();
        loadData();
    }

    private void initViews() {
        title.setText("商家优惠");
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter = new MerchantAdapter());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.parseColor("#ff3355"));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View itemView, int position) {
                Intent intent = new Intent(context, MerchantDetailsActivity.class);
                // The bean is put into the extra as a Parcelable, so MerchantBean must implement
                // Parcelable or this cast throws ClassCastException.
                intent.putExtra("MerchantBean", (Parcelable) merchantList.get(position));
                activity.startActivity(intent);
            }

            @Override
            public void onItemChildClick(RecyclerViewAdapter adapter, View itemView, int position) {
                super.onItemChildClick(adapter, itemView, position);
                // Only the first tap on an unclaimed item acts. itemView is cast to Button because
                // MerchantAdapter registers only R.id.btn for child clicks. The style set here
                // matches the adapter's selected style, so a later rebind keeps the same look.
                if (!merchantList.get(position).isSelected()) {
                    Button btn = (Button) itemView;
                    btn.setBackgroundResource(R.drawable.gray_3_radius_stroke_btn);
                    btn.setTextColor(Color.parseColor("#999999"));
                    ToastUtil.showToast("领取成功");
                    merchantList.get(position).setSelected(true);
                }
            }
        });
    }

    private void loadData() {
        // Each call makes a new list and map. The adapter holds this empty list while the loading
        // layout below is its empty view.
        merchantList = new ArrayList<>();
        filterParams = new HashMap<>();
        adapter.setItems(merchantList);
        adapter.setOnLoadMoreListener(() -> {
        });
        // Inflated with the recycler as parent so it gets layout params, but not attached to it.
        adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.request_loading_layout, recyclerView, false));
        ApiClient.getApiService().getRegionsOfGuangZhou()
                .compose(ObservableTransformers.ioScheduler())
                .subscribe(new PageApiObserver<List<Region>>() {
                    @Override
                    protected void handleData(List<Region> regions) {
                        // The popup gets this activity as its callback and the shared filter map.
                        regionPopup = new RegionPopupWindow(context, MerchantActivity.this, regions, filterParams);
                        // Closing the popup undoes the red text and up arrow that onClick sets on
                        // btn1.
                        regionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                btn1.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                                btn1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_icon, 0);
                            }
                        });
                    }
                });
        ApiClient.getApiService().getCategories(8)
                .compose(ObservableTransformers.ioScheduler())
                .subscribe(new PageApiObserver<List<Category>>() {
                    @Override
                    protected void handleData(List<Category> categoryList) {
                        // The height is read when the response arrives; before the recycler has
                        // been laid out, getHeight returns 0. The category popup is given
                        // "categoryId" as its key name.
                        categoryPopup = new CategoryPopupWindow(recyclerView.getHeight(), context, MerchantActivity.this,
                                filterParams, "categoryId");
                        categoryPopup.setCategories(categoryList);
                        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // Same restore as the region popup, applied to btn2.
                                btn2.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                                btn2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_icon, 0);
                            }
                        });
                    }
                });
    }

    @OnClick({R.id.back_btn, R.id.tab1, R.id.tab2})
    public void onClick(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tab1:
                // A tap before the region list has loaded does nothing. After that the tab toggles
                // the popup, turning btn1 red with an up arrow before dropping the popup half a dp
                // below it.
                if (null != regionPopup) {
                    if (regionPopup.isShowing()) {
                        regionPopup.dismiss();
                    } else {
                        btn1.setTextColor(ContextCompat.getColor(context, R.color.red));
                        btn1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_icon, 0);
                        regionPopup.showAsDropDown(btn1, 0, UiUtils.dpToPx(0.5f));
                    }
                }
                break;
            case R.id.tab2:
                // Same toggle for the category popup, anchored to btn2.
                if (null != categoryPopup) {
                    if (categoryPopup.isShowing()) {
                        categoryPopup.dismiss();
                    } else {
                        btn2.setTextColor(ContextCompat.getColor(context, R.color.red));
                        btn2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_icon, 0);
                        categoryPopup.showAsDropDown(btn2, 0, UiUtils.dpToPx(0.5f));
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Hides the spinner 2000 ms after a pull; posting on the recycler runs this on the UI
        // thread.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        }, 2000L);
    }

    @Override
    public void onPopupResult(PopupWindow popupWindow, String result) {

    }
}
