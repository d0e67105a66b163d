/*
 * Shows one review row per goods item of an order, lets the user attach photos to each row, and
 * submits the reviews through ReviewPresenter. The order arrives as a fragment argument, and every
 * item gets a fresh five-star Review before the list is built. The package-private order, adapter
 * and selectedGoodsPosition are shared with PhotoActionListener and BitmapSaveCallback. The
 * listener sets the position before starting the picker or preview, and onActivityResult and the
 * callbacks read it to update that item's photos and Base64 strings.
 */
package com.pellebex.redpacketrain.module.orders.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.goods.Goods;
import com.pellebex.redpacketrain.bean.goods.Review;
import com.pellebex.redpacketrain.bean.order.Order;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.utils.BitmapUtils;
import com.pellebex.redpacketrain.framework.utils.ReviewUtil;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.orders.adapter.ReviewAdapter;
import com.pellebex.redpacketrain.module.orders.impl.OrderActionView;
import com.pellebex.redpacketrain.module.orders.presenter.ReviewPresenter;

import java.util.ArrayList;
import java.util.List;

public class WriteReviewsFragment extends BaseMVPFragment implements OrderActionView {

    Order                       order;
    ReviewAdapter               adapter;
    /**
     * Index into the order's goods list of the item whose photos are being picked or previewed; it
     * is read when results and loaded bitmaps come back.
     */
    int                         selectedGoodsPosition;
    @BindView(R.id.list_view) ListView listView;
    private ReviewPresenter presenter;

    public static WriteReviewsFragment newInstance(Order order) {
        WriteReviewsFragment fragment = new WriteReviewsFragment();
        Bundle bundle = new Bundle();
        // Stored under the key "order", which onCreate reads back.
        bundle.putParcelable("order", order);
        fragment.setArguments(bundle);
        return fragment;
    }

    public WriteReviewsFragment() {
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        order = getArguments().getParcelable("order");
        // Runs in onCreate, before onCreateView builds the adapter, so the rows show the default
        // rating.
        setDefaultRatings();
    }

    @Nullable
    @Override public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_write_reviews, container, false);
        // Looked up by hand because setupAdapter runs before ButterKnife.bind below assigns the
        // field.
        listView = (ListView) view.findViewById(R.id.list_view);
        setupAdapter();
        presenter = new ReviewPresenter(this, order);
        unbinder = unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void setDefaultRatings() {
        if (order != null && order.getOrderGoodses() != null && order.getOrderGoodses().size() > 0) {
            for (Goods goods : order.getOrderGoodses()) {
                Review review = new Review();
                review.setCommentRank(5);
                // Replaces any Review the item already carried.
                goods.setComments(review);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setupAdapter() {
        // The adapter shares the order's goods list, so changes made to that list here only need
        // notifyDataSetChanged.
        adapter =  new ReviewAdapter(context, order.getOrderGoodses(), PhotoActionListener.create(this));
        listView.setAdapter(adapter);
    }

    @OnClick({
        R.id.back_btn,
        R.id.commit,
    }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn: {
                pop();
                break;
            }
            case R.id.commit: {
                // When ReviewUtil.hasComments reports true for the order, photos upload first
                // under a loading indicator; otherwise the reviews are committed straight away.
                if (ReviewUtil.hasComments(order)) {
                    ToastUtil.showLoading();
                    presenter.uploadPhotos();
                } else {
                    presenter.commitReviews();
                }
                break;
            }

        }

    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 4097: {
                // -1 is Activity.RESULT_OK.
                if (-1 == resultCode && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra("select_result");
                    if (result != null && result.size() > 0) {
                        for (String path : result) {
                            // Base64 strings are filled in later as each load finishes, so the
                            // photo list below is updated before they exist.
                            BitmapUtils.loadBitmapAsync(path, BitmapSaveCallback.create(this, path));
                        }
                        order.getOrderGoodses().get(selectedGoodsPosition).getComments().addPhoto(result);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            case 4098: {
                if (-1 == resultCode && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra("preview_result");
                    List<String> needClearItems = new ArrayList<>();
                    // Collects old paths missing from the preview result: with photos [a, b, c]
                    // and result [a, c], only b is collected.
                    for (String originPath : order.getOrderGoodses().get(selectedGoodsPosition).getComments().getPhotos()) {
                        boolean isExist = false;
                        for (String resultUri : result) {
                            if (originPath.equals(resultUri)) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            needClearItems.add(originPath);
                        }
                    }
                    for (String path : needClearItems) {
                        // Drops the Base64 entries of removed photos by path before the photo list
                        // is replaced.
                        ReviewUtil.removeByKey(order.getOrderGoodses().get(selectedGoodsPosition).getComments().getBase64s(), path);
                    }
                    order.getOrderGoodses().get(selectedGoodsPosition).getComments().setPhotos(result);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @Override public void reloadOrder() {
        // Reports -1 to the fragment that opened this one, then closes this one.
        setFragmentResult(-1, null);
        pop();
    }

    /**
     * This screen has no pull-to-refresh or recycler view, so both getters return null.
     */
    @Override public SwipeRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override public RecyclerView getRecyclerView() {
        return null;
    }
}
