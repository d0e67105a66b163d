/*
 * Shows a paged list of malls that a region dropdown and a category dropdown can filter, each
 * opened from a tab above the list. One params map feeds every list request and is also handed to
 * both popup windows. Each popup is built only after its option list loads. A selection comes back
 * through onPopupResult, which relabels the tab and refreshes the list, so the request goes out
 * with whatever params holds at that moment. Tapping a row hands a details screen to the parent
 * fragment, and tapping one of its child views starts navigation to that mall's coordinates.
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

public class MallFragment extends BaseRvFragment<MallAdapter, MallBean> implements PopupCallback {
    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    /**
     * Both stay null until their option requests succeed, and onViewClicked checks for null, so a
     * tab tapped before then does nothing.
     */
    RegionPopupWindow regionPopup;
    CategoryPopupWindow categoryPopup;

    /**
     * Sent with every page request and passed to both popups, with "categoryId" given to the
     * category popup as its key.
     */
    Map<String, String> params = new HashMap<>();

    @Override
    protected MallAdapter createAdapter() {
        // Delegates to a protected factory so a subclass can supply a different MallAdapter.
        return createMallAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Coordinates are copied once, as text, from LocationHelper when the fragment is created.
        // For example, a latitude of 23.1 is stored as "23.1", and later location changes are not
        // copied in.
        params.put("type", "1");
        params.put("lat", LocationHelper.getInstance().latitude + "");
        params.put("lng", LocationHelper.getInstance().longitude + "");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The two option requests run independently, so either popup can become usable before the
        // other.
        ApiClient.getApiService().getRegionsOfGuangZhou()
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .subscribe(new ApiObserver2<List<Region>>() {
                    @Override
                    public void onSuccess(@NonNull List<Region> regions) {
                        regionPopup = new RegionPopupWindow(context, MallFragment.this, regions, params);
                        // restore the tab's normal look when the popup closes
                        regionPopup.setOnDismissListener(() -> {
                            btn1.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                            btn1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_icon, 0);
                        });
                    }
                });

        ApiClient.getApiService().getCategory(5)
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .subscribe(new ApiObserver2<List<Category>>() {
                    @Override
                    public void onSuccess(@NonNull List<Category> categories) {
                        // The list's height is read at the moment the response arrives and passed
                        // to the popup.
                        categoryPopup = new CategoryPopupWindow(mRecyclerView.getHeight(), context, MallFragment.this, params, "categoryId");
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
        // Page size is fixed at 10, and pageNum comes from the base list fragment, which calls
        // this for each load.
        return ApiClient.getApiService().getShopOrStore(params, pageNum, 10)
                .compose(ObservableTransformers.lifecycleTransformer(this));
    }

    protected MallAdapter createMallAdapter() {
        return new MallAdapter();
    }

    /**
     * The cast requires this fragment to be hosted inside a ShoppingGoFragment. The details screen
     * for the tapped row's shop id is started through that parent rather than through this
     * fragment.
     */
    @Override
    protected void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
        ((ShoppingGoFragment) getParentFragment()).start(MallDetailsFragment.newInstance(dataList.get(position).getShopId()));
    }

    @Override
    public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
        // The row is read from the adapter's own item list. Any child click on the row opens
        // navigation, whichever child view sent it.
        MallBean data = ((MallAdapter) this.adapter).getItems().get(position);
        // Arguments are passed in the order address, name, lng, lat.
        ActivityStack.startNavigationActivity(new BaseStringLocation(data.getAddress(), data.getName(), data.getLng(), data.getLat()));
    }

    /**
     * Each tab toggles its popup: tapping while the popup is showing dismisses it, and the dismiss
     * listener then restores the gray look.
     */
    @OnClick({R.id.tab1, R.id.tab2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                if (regionPopup != null) {
                    if (regionPopup.isShowing()) {
                        regionPopup.dismiss();
                    } else {
                        // The red text and up arrow set here are reverted only by the dismiss
                        // listener installed in onViewCreated.
                        btn1.setTextColor(ContextCompat.getColor(context, R.color.red));
                        btn1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_icon, 0);
                        // Places the popup directly under the button, 0.5 dp lower.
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
    public void onPopupResult(PopupWindow popupWindow, String text) {
        // The sender is matched by reference against the stored popups. A popup that matches
        // neither still triggers the refresh below.
        if (regionPopup == popupWindow) {
            btn1.setText(text);
        } else if (categoryPopup == popupWindow) {
            // When the popup reports "全部", the tab shows "全部分类" instead of the raw text.
            if ("全部".equals(text)) {
                btn2.setText("全部分类");
            } else {
                btn2.setText(text);
            }
        }
        // The spinner is shown only if the refresh layout exists, but the reload happens either
        // way, using params as they now stand.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
        onRefresh();
    }
}
