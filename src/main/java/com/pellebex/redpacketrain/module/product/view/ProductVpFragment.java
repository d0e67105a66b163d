/*
 * Shows one filtered page of a product's comments in a recycler list. The base list fragment asks
 * createDataObservable for data; the API response goes through a lifecycle transformer and then
 * CommentsMapper, which calls extractComments to pass the statistics to the registered
 * CommentsStatListener and return the comment list. goodsId and type come from the arguments set
 * by newInstance, and the listener is set afterwards by the owning pager adapter.
 */
package com.pellebex.redpacketrain.module.product.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseRecyclerViewFragment;
import com.pellebex.redpacketrain.module.product.adapter.ProductReviewsAdapter;
import com.pellebex.redpacketrain.module.product.bean.GoodsCommentBean;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;

public class ProductVpFragment extends BaseRecyclerViewFragment {

    private int goodsId;
    private int type;
    /**
     * Package-visible so the static extractComments can read it; it is not saved in the Bundle, so
     * the owner must set it again on restored pages.
     */
    CommentsStatListener statsListener;
    @Override
    protected BaseRecyclerViewAdapter createAdapter() {
        return createReviewsAdapter();
    }

    public static ProductVpFragment newInstance(int goodsId, int type) {
        ProductVpFragment fragment = new ProductVpFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId",goodsId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must come from newInstance; otherwise getArguments is null and onCreate
        // throws.
        goodsId = getArguments().getInt("goodsId");
        type = getArguments().getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }


    @Override
    protected Observable<ArrayList<GoodsCommentBean.CommentsBean>> createDataObservable() {
        // Requests page pageNum of the comments with page size 10 and this page's type, and the
        // lifecycle transformer runs before mapping, so the mapper and the listener see only
        // responses that pass it.
        return ApiClient.getApiService()
                .getGoodsComment(goodsId, pageNum, 10,type)
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .map(CommentsMapper.create(this));
    }

    // Hands the comment statistics to the listener and returns the comment list.
    static ArrayList extractComments(ProductVpFragment fragment, GoodsCommentBean bean) throws Exception {
        // Only the first statistics entry is used, so a non-null statistics list must hold at
        // least one entry or get(0) throws inside the map step; with no listener the statistics
        // are skipped and the comments are still returned.
        if (bean.getCommentsStat() != null && fragment.statsListener != null) {
            fragment.statsListener.onCommentsStatLoaded((GoodsCommentBean.CommentsStatBean) bean.getCommentsStat().get(0));
        }
        return bean.getComments();
    }

    protected ProductReviewsAdapter createReviewsAdapter() {
        return new ProductReviewsAdapter();
    }

    @Override
    protected void onItemClick(RecyclerViewAdapter adapter, View view, int position) {

    }

    public void setStatsListener(CommentsStatListener statsListener) {
        // Null is ignored, so after a listener is set, passing null does not remove it.
        if(statsListener != null){
            this.statsListener = statsListener;
        }
    }

    public interface CommentsStatListener{
        public void onCommentsStatLoaded(GoodsCommentBean.CommentsStatBean data);
    }
}
