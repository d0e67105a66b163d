/*
 * Lists recommended coupons and lets the user open one or claim it straight from the list. It
 * plugs into BaseRvFragment by supplying the layout, a vertical linear layout manager, a
 * RecommendAdapter and an Observable from getPushCoupons that is bound to the fragment's
 * lifecycle. Row positions index the inherited dataList. A tap on a row opens
 * RecommendDetailFragment with that item's prize config id, and a tap on the row's receive button
 * claims the coupon by its sn. The adapter chooses the amount text, unit and badge image from the
 * item's category name.
 */
package com.pellebex.redpacketrain.module.user;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Recommend;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseRvFragment;
import com.pellebex.redpacketrain.framework.utils.AppLog;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

/**
 * 推荐卷包
 */

public class RecommendFragment extends BaseRvFragment<RecommendFragment.RecommendAdapter, Recommend> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @Override
    protected RecommendAdapter createAdapter() {
        // Delegates to newAdapter so a subclass can swap the adapter without overriding the base
        // hook.
        return newAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_coupons;
    }

    @Override
    protected void initView() {
        // The base setup runs first, then this screen hides the ll container and sets its own
        // title.
        super.initView();
        ll.setVisibility(View.GONE);
        title.setText("推荐券包");
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected Observable<List<Recommend>> createDataObservable() {
        // The emitted list supplies the rows, and the lifecycle transformer ties the request to
        // this fragment.
        return ApiClient.getApiService()
                .getPushCoupons()
                .compose(ObservableTransformers.lifecycleTransformer(this));
    }

    protected RecommendAdapter newAdapter() {
        return new RecommendAdapter();
    }

    @Override
    protected void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
        // Example: a tap on the third row reads dataList.get(2) and passes its prize config id to
        // newInstance; if that id is 0 the detail screen skips loading.
        AppLog.logError("" + dataList.get(position).getPrizeConfigId());
        start(RecommendDetailFragment.newInstance(dataList
                .get(position)
                .getPrizeConfigId()));
    }

    @Override
    public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
        ApiClient.getApiService()
                .getCouponToUser(dataList.get(position).getSn())
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .subscribe(new ApiObserver2() {
                    @Override
                    public void onSuccess(@NonNull Object o) {
                        onCouponReceived((String) o);
                    }

                    public void onCouponReceived(@NonNull String s) {
                        ToastUtil.showToast("领取成功!");
                    }

                    @Override
                    public void onEmpty() {
                        ToastUtil.showToast("领取成功!");
                    }
                });
    }

    @OnClick({R.id.back_btn})
    public void onViewClicked() {
        getActivity().finish();
    }

    public static class RecommendAdapter extends BaseRecyclerViewAdapter<Recommend> {
        @Override
        protected Object getItemLayout() {
            return R.layout.item_recommend_coupons;
        }

        @Override
        protected void bindItem(ViewHolder holder, Recommend item, int position) {
            AppLog.logError(item.toString());
            ImageLoader.loadImage(context,
                    item
                            .getShop()
                            .getLogoUrl(),
                    (ImageView) holder.getView(R.id.image));
            holder.setText(R.id.name_tv, item.getName());
            holder.setText(R.id.shop_name_tv, item
                    .getShop()
                    .getName());
            // Registers the receive button so its taps reach onItemChildClick along with this
            // row's position.
            holder.addOnClickListener(R.id.receive_ib);
            ImageView typeIv = (ImageView) holder.getView(R.id.type_iv);
            TextView unitTv = (TextView) holder.getView(R.id.unit_tv);
            TextView describeTv = (TextView) holder.getView(R.id.describe_tv);
            // The category name picks the layout of the amount area. For example, an item in the
            // first category with price 5 shows "5" next to the first unit text, with the unit
            // visible and the first badge image.
            switch (item
                    .getCategory()
                    .getName()) {
                case "代金券":
                    describeTv.setText(item.getPrice() + "");
                    unitTv.setText("元");
                    typeIv.setImageResource(R.mipmap.counp_img01);
                    unitTv.setVisibility(View.VISIBLE);
                    break;
                case "折扣券":
                    describeTv.setText(item.getPrice() + "");
                    unitTv.setText("折");
                    typeIv.setImageResource(R.mipmap.counp_img02);
                    unitTv.setVisibility(View.VISIBLE);
                    break;
                // The two gift names share one branch, which shows fixed text and hides the unit
                // because no amount applies.
                case "实物礼品":
                case "礼品券":
                    describeTv.setText("礼品券");
                    typeIv.setImageResource(R.mipmap.counp_img03);
                    unitTv.setVisibility(View.GONE);
                    break;
                // Other names clear these three views so the holder shows nothing from before.
                default:
                    describeTv.setText("");
                    unitTv.setVisibility(View.GONE);
                    typeIv.setImageDrawable(null);
                    break;
            }
        }
    }

}
