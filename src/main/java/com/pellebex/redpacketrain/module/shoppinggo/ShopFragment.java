/*
 * Shows a paged list of shops that can be filtered by region and by category through two drop-down
 * popups above the list. A single queryParams map, seeded in onCreate with a type and the current
 * coordinates, is handed to both popups and is read by createDataObservable each time it builds a
 * request. The popups are built only when their network lists arrive in onViewCreated, so tab
 * clicks before then do nothing. When a popup reports a choice, onPopupResult updates the matching
 * tab label and forces a refresh. Item and child clicks either push screens through the parent
 * ShoppingGoFragment or open navigation.
 */
package com.pellebex.redpacketrain.module.shoppinggo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.BaseStringLocation;
import com.pellebex.redpacketrain.bean.info.Category;
import com.pellebex.redpacketrain.bean.info.Region;
import com.pellebex.redpacketrain.bean.shoppinggo.MallBean;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseRvFragment;
import com.pellebex.redpacketrain.framework.utils.LocationHelper;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.info.listener.PopupCallback;
import com.pellebex.redpacketrain.module.info.view.CategoryPopupWindow;
import com.pellebex.redpacketrain.module.info.view.RegionPopupWindow;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopFragment extends BaseRvFragment<ShopAdapter, MallBean> implements PopupCallback {
    @Override
    protected ShopAdapter createAdapter() {
        // Delegates to createShopAdapter, so a subclass can swap the adapter by overriding that
        // protected method alone.
        return createShopAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }


    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    /**
     * Shared by reference with both popups, so any key they put into it is seen by
     * createDataObservable without copying. It starts with "type", "lat" and "lng".
     */
    Map<String, String> queryParams = new HashMap<>();
    /**
     * Null until the region list loads, which is why onViewClicked checks it before showing it.
     */
    RegionPopupWindow regionPopup;
    CategoryPopupWindow categoryPopup;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Coordinates are read once here and turned into strings by concatenation. Nothing in this
        // class rewrites these entries afterwards.
        queryParams.put("type", "2");
        queryParams.put("lat", LocationHelper.getInstance().latitude + "");
        queryParams.put("lng", LocationHelper.getInstance().longitude + "");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetches the region list for the first tab. The popup and its dismiss listener are
        // created when the list arrives, and the lifecycle transformer ties the request to this
        // fragment.
        ApiClient.getApiService()
                .getRegionsOfGuangZhou()
                .compose(ObservableTransformers.lifecycleTransformer(ShopFragment.this))
                .subscribe(new ApiObserver2<List<Region>>() {
                    @Override
                    public void onNext(@NonNull List<Region> regions) {
                        regionPopup = new RegionPopupWindow(context, ShopFragment.this, regions, queryParams);
                        // Dismissal by any route restores the gray text and down arrow that
                        // onViewClicked switched to red and up.
                        regionPopup.setOnDismissListener(() -> {
                            btn1.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                            btn1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_icon, 0);
                        });
                    }
                });
        ApiClient.getApiService()
                .getCategories(1)
                .compose(ObservableTransformers.lifecycleTransformer(ShopFragment.this))
                .subscribe(new ApiObserver2<List<Category>>() {
                    @Override
                    public void onNext(@NonNull List<Category> categories) {
                        // The popup height is the list's height when the response arrives, so it
                        // is 0 if the list has not been laid out yet.
                        categoryPopup = new CategoryPopupWindow(mRecyclerView.getHeight(), context, ShopFragment.this, queryParams, "categoryId");
                        categoryPopup.setCategories(categories);
                        categoryPopup.setOnDismissListener(() -> {
                            btn2.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                            btn2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_icon, 0);
                        });
                    }
                });

    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected Observable<List<MallBean>> createDataObservable() {
        // Sends the current queryParams together with pageNum and a fixed 10, so a filter change
        // made through a popup is picked up by the next request.
        return ApiClient.getApiService().getShopOrStore(queryParams, pageNum, 10)
                .compose(ObservableTransformers.lifecycleTransformer(this));
    }

    protected ShopAdapter createShopAdapter() {
        return new ShopAdapter();
    }

    /**
     * getParentFragment must be a ShoppingGoFragment, otherwise the cast throws
     * ClassCastException. The detail screen receives the shop id and the name of the tapped row.
     */
    @Override
    protected void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
        ((ShoppingGoFragment) getParentFragment()).start(ShopDetailsFragment
                .newInstance(dataList.get(position).getShopId(), dataList.get(position).getName()));
    }

    @Override
    public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
        MallBean mallBean = dataList.get(position);
        // Only the three listed child views react; clicks on any other id fall through with no
        // action.
        switch (view.getId()) {
            case R.id.address_tv:
                BaseStringLocation location = new BaseStringLocation(mallBean.getAddress(), mallBean.getName(),
                        mallBean.getLng(),mallBean.getLat());
                ActivityStack.startNavigationActivity(location);
                break;
            case R.id.activities_btn:
                ((ShoppingGoFragment) getParentFragment()).start(MallActivitiesFragment.newInstance(mallBean.getShopId()));
                break;
            case R.id.coupons_btn:
                ((ShoppingGoFragment) getParentFragment()).start(MallCouponsFragment.newInstance(mallBean.getShopId()));
                break;
        }
    }

    @OnClick({R.id.tab1, R.id.tab2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                if (regionPopup != null) {
                    // Tapping an open tab closes it and leaves the colour reset to the dismiss
                    // listener. Tapping a closed tab highlights the button and drops the popup
                    // half a dp below it.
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
                if (categoryPopup != null) {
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
    public void onPopupResult(PopupWindow popup, String result) {
        // An identity comparison decides which tab label changes. A popup that matches neither
        // leaves both labels alone but still triggers the refresh below.
        if (regionPopup == popup) {
            btn1.setText(result);
        } else if (categoryPopup == popup) {
            // The category popup's "全部" choice is shown on the button as "全部分类" rather than as the
            // bare word.
            if ("全部".equals(result)) {
                btn2.setText("全部分类");
            } else {
                btn2.setText(result);
            }
        }
        // The spinner is shown only when the refresh layout exists; onRefresh runs either way.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
        onRefresh();
    }
}
