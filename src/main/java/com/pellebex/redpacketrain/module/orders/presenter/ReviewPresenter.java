/*
 * Submits reviews for all goods in an order, uploading pending photos first. uploadPhotos asks
 * ReviewUtil for the first pending base64 image and its review, uploads it, and on success moves
 * it from the pending list to the review's links. It then calls itself while
 * ReviewUtil.hasComments reports more, and otherwise calls commitReviews. Uploads run one after
 * another, each starting from the previous one's success callback. commitReviews posts one JSON
 * object per goods and asks the view to reload the order.
 */
package com.pellebex.redpacketrain.module.orders.presenter;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.goods.Goods;
import com.pellebex.redpacketrain.bean.goods.Review;
import com.pellebex.redpacketrain.bean.order.Order;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.BitmapUtils;
import com.pellebex.redpacketrain.framework.utils.ReviewUtil;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.orders.impl.OrderActionView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewPresenter extends BasePresenter<OrderActionView> {

    /**
     * review is reassigned on every uploadPhotos call and read in that call's callback, which
     * works only because uploads never overlap.
     */
    private Review review;
    private Order order;

    public ReviewPresenter(OrderActionView view, Order order) {
        super(view);
        this.order = order;
    }

    public void uploadPhotos() {
        String base64 = ReviewUtil.firstBase64(order);
        review = ReviewUtil.firstComments(order);
        request(apiService.uploadReviewPhotos(base64), new PageApiObserver<String>() {
            @Override
            protected void handleData(String data) {
                // The uploaded image leaves the pending list and its returned link is appended, so
                // links build up in upload order.
                ReviewUtil.removeAt(review.getBase64s(), 0);
                review.getLinks().add(data);
                if (ReviewUtil.hasComments(order)) {
                    // For example, three pending images lead to three chained uploads, and only
                    // the last success triggers commitReviews.
                    uploadPhotos();
                } else {
                    commitReviews();
                }
            }
        });
    }

    public void commitReviews() {
        JSONArray commentsArray = new JSONArray();
        for (Goods goods : order.getOrderGoodses()) {
            Review review = goods.getComments();
            JSONObject commentsMap = new JSONObject();
            try {
                commentsMap.put("goodsId", goods.getGoodsId());
                commentsMap.put("orderId", order.getOrderId());
                commentsMap.put("commentRank", review.getCommentRank());
                String comment = review.getComment();
                // A null or empty comment is replaced by a fixed default text, so every goods
                // sends a non-empty comment.
                if (comment == null || comment.length() == 0) comment = "该用户没有评论";
                commentsMap.put("comment", comment);

                // A goods whose review has no uploaded links gets no commentImgs key at all.
                if (review.getLinks() != null && review.getLinks().size() > 0) {
                    JSONArray imgArray = new JSONArray();
                    for (int i = 0; i < review.getLinks().size(); i++) {
                        JSONObject img = new JSONObject();
                        img.put("imgUrl", review.getLinks().get(i));
                        // Link i is paired with local photo i to read its size, with imgSize[0] as
                        // the width and imgSize[1] as the height.
                        int[] imgSize = BitmapUtils.getImageSize((String) review.getPhotos().get(i));
                        img.put("imgWidth", imgSize[0]);
                        img.put("imgHeight", imgSize[1]);
                        imgArray.put(img);
                    }
                    commentsMap.put("commentImgs", imgArray);
                }
                commentsArray.put(commentsMap);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // All goods' reviews go in one request, sent as a JSON array string together with the
        // order id.
        request(apiService.commitReviews(order.getOrderId(), commentsArray.toString()), new PageApiObserver<String>() {
            @Override
            protected void handleData(String s) {
                ToastUtil.showIconToast(R.mipmap.succeed_icon, "提交评价成功");
                view.reloadOrder();
            }
        });

    }
}
