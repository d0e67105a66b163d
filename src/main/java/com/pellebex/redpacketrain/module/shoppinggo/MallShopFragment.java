/*
 * Lists the shops of one mall, chosen by the shopId passed to newInstance, with a category
 * dropdown and a floor dropdown above the list. onCreate reads shopId from the arguments into the
 * params map. Every page request sends that map, and both popups receive it under their own keys,
 * "categoryId" and "floor". Both option lists load in onLazyInitView. Each choice returns through
 * onPopupResult, which relabels its tab and reloads the list. Rows open shop details, their
 * activity and coupon buttons open matching screens, and the header offers back and search.
 */
package com.pellebex.redpacketrain.module.shoppinggo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.Category;
import com.pellebex.redpacketrain.bean.shoppinggo.FloorBean;
import com.pellebex.redpacketrain.bean.shoppinggo.ShopBean;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseRvFragment;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.info.listener.PopupCallback;
import com.pellebex.redpacketrain.module.info.view.CategoryPopupWindow;
import com.pellebex.redpacketrain.module.search.ShoppingGoSearchFragment;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城商铺页
 */
public class MallShopFragment extends BaseRvFragment<MallShopFragment.MallShopAdapter, ShopBean> implements PopupCallback {
    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.opt_btn)
    ImageButton optBtn;
    private int shopId;
    /**
     * Two instances of the same popup class, told apart only by reference in onPopupResult.
     */
    CategoryPopupWindow categoryPopup, floorPopup;
    Map<String, String> params = new HashMap<>();

    @Override
    protected MallShopAdapter createAdapter() {
        return createMallShopAdapter();
    }

    /**
     * The id travels in the fragment's arguments and is read back in onCreate. A fragment not
     * created here has no arguments, so onCreate cannot read an id.
     */
    public static MallShopFragment newInstance(int shopId) {
        Bundle args = new Bundle();
        MallShopFragment fragment = new MallShopFragment();
        args.putInt("shopId", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_coupons;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, a shopId of 42 puts "42" into params under "shopId", so every request is
        // scoped to that shop.
        shopId = getArguments().getInt("shopId");
        params.put("shopId", shopId + "");
    }

    @Override
    protected void initView() {
        super.initView();
        // Sets the header title, and gives opt_btn the search icon that matches its handling in
        // onViewClicked.
        titleTv.setText("店铺");
        optBtn.setImageResource(R.mipmap.nav_icon_search);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // The two requests are independent, and each tab stays inert until its popup has been
        // built.
        ApiClient.getApiService().getCategories(1)
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .subscribe(new ApiObserver2<List<Category>>() {
                    @Override
                    public void onSuccess(@NonNull List<Category> categories) {
                        categoryPopup = new CategoryPopupWindow(mRecyclerView.getHeight(), context,
                                MallShopFragment.this, params, "categoryId");
                        categoryPopup.setCategories(categories);
                        // restore the tab's normal look when the popup closes
                        categoryPopup.setOnDismissListener(() -> {
                            btn1.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                            btn1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_icon, 0);
                        });
                    }
                });

        ApiClient.getApiService().getAllFloors()
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .subscribe(new ApiObserver2<List<FloorBean>>() {
                    @Override
                    public void onSuccess(@NonNull List<FloorBean> floorBeanList) {
                        // Built against the same params map as the category popup, but with
                        // "floor" as its key.
                        floorPopup = new CategoryPopupWindow(mRecyclerView.getHeight(), context,
                                MallShopFragment.this, params, "floor");
                        // Each floor's key and value become a Category so the category popup can
                        // list floors. For example, a FloorBean with key K and value V yields new
                        // Category(K, V), in the floors' original order.
                        List<Category> categories = new ArrayList<>();
                        for (FloorBean floorBean : floorBeanList) {
                            Category category = new Category(floorBean.getKey(), floorBean.getValue());
                            categories.add(category);
                        }
                        floorPopup.setCategories(categories);
                        floorPopup.setOnDismissListener(() -> {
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
    protected Observable<List<ShopBean>> createDataObservable() {
        // Ten shops per page. params always carries shopId, plus any filters set since.
        return ApiClient.getApiService().getShopByShopId(params, pageNum, 10)
                .compose(ObservableTransformers.lifecycleTransformer(this));
    }

    protected MallShopAdapter createMallShopAdapter() {
        return new MallShopAdapter();
    }

    @Override
    protected void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
        // The tapped row's shop id and name both go to the details screen.
        start(ShopDetailsFragment.newInstance(dataList.get(position).getShopId(),dataList.get(position).getName()));
    }

    @Override
    public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
        // Only the two button ids registered in bindItem are handled, and clicks from any other
        // child fall through the switch.
        ShopBean shopBean = dataList.get(position);
        switch (view.getId()) {
            case R.id.activities_btn:
                start(MallActivitiesFragment.newInstance(shopBean.getShopId()));
                break;
            case R.id.coupons_btn:
                start(MallCouponsFragment.newInstance(shopBean.getShopId()));
                break;
        }
    }

    @OnClick({R.id.tab1, R.id.tab2, R.id.back_btn, R.id.opt_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // Closes this screen via pop().
                pop();
                break;
            case R.id.tab1:
                if (categoryPopup != null) {
                    if (categoryPopup.isShowing()) {
                        categoryPopup.dismiss();
                    } else {
                        // The highlight is set before showing, and only the dismiss listener from
                        // onLazyInitView restores it.
                        btn1.setTextColor(ContextCompat.getColor(context, R.color.red));
                        btn1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_icon, 0);
                        categoryPopup.showAsDropDown(btn1, 0, UiUtils.dpToPx(0.5f));
                    }
                }
                break;
            case R.id.tab2:
                if (floorPopup != null) {
                    if (floorPopup.isShowing()) {
                        floorPopup.dismiss();
                    } else {
                        btn2.setTextColor(ContextCompat.getColor(context, R.color.red));
                        btn2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_icon, 0);
                        floorPopup.showAsDropDown(btn2, 0, UiUtils.dpToPx(0.5f));
                    }
                }
                break;
            case R.id.opt_btn:
                start(new ShoppingGoSearchFragment());
                break;
        }
    }

    @Override
    public void onPopupResult(PopupWindow popupWindow, String text) {
        if (categoryPopup == popupWindow) {
            if ("全部".equals(text)) {
                btn1.setText("全部行业");
            } else {
                btn1.setText(text);
            }
        } else if (floorPopup == popupWindow) {
            // For the floor popup, "全部" also removes "floor" from params so the next request is
            // not filtered by floor. The category branch above changes only the label.
            if ("全部".equals(text)) {
                params.remove("floor");
                btn2.setText("全部楼层");
            } else {
                btn2.setText(text);
            }
        }
        // The spinner is shown only when the refresh layout exists. onRefresh then reloads using
        // the updated params.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
        onRefresh();
    }

    /**
     * Binds each ShopBean into the item_shop layout. It is an inner class of the fragment and is
     * created by createMallShopAdapter.
     */
    public class MallShopAdapter extends BaseRecyclerViewAdapter<ShopBean> {
        @Override
        protected Object getItemLayout() {
            return R.layout.item_shop;
        }

        @Override
        protected void bindItem(ViewHolder holder, ShopBean item, int position) {
            ImageLoader.loadImage(context, item.getLogoUrl(), (ImageView) holder.getView(R.id.image));
            holder.setText(R.id.name_tv,item.getName());
            // Builds the floor, "F" and two spaces, then the region or nothing. For example, floor
            // 3 with region "East" gives "3F  East", and a null or empty region gives "3F  ".
            holder.setText(R.id.address_tv,item.getFloor() + "F  " + (TextUtils.isEmpty(item.getRegion()) ? "" : item.getRegion()));
            // Visibility is set on every bind, in both directions, because row views are reused.
            holder.setVisible(R.id.activities_btn,item.isHasEvent());
            holder.setVisible(R.id.coupons_btn,item.isHasCoupon());
            // Registering these buttons is what routes their taps to onItemChildClick.
            holder.addOnClickListener(R.id.activities_btn);
            holder.addOnClickListener(R.id.coupons_btn);
            // A null category clears the text so a reused row does not show the previous shop's
            // category.
            if (null != item.getCategory()){
                holder.setText(R.id.shop_name_tv,item.getCategory().getName());
            } else {
                holder.setText(R.id.shop_name_tv,"");
            }
        }
    }
}
