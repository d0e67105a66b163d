/*
 * Helpers over an order's reviews and their pending Base64 images. firstComments scans the order's
 * goods in order and returns the first review that still has entries. firstBase64 and hasComments
 * build on it, so images can be sent one at a time by reading the first value, removing it and
 * asking again until hasComments is false.
 */
package com.pellebex.redpacketrain.framework.utils;

import com.pellebex.redpacketrain.bean.goods.Goods;
import com.pellebex.redpacketrain.bean.goods.Review;
import com.pellebex.redpacketrain.bean.order.Base64Bean;
import com.pellebex.redpacketrain.bean.order.Order;

import java.util.Iterator;
import java.util.List;

/**
 * 评价图片：本地路径与 Base64 的对应，逐张上传
 */
public class ReviewUtil {

    public static void addBase64(Review review, String path, String base64) {
        // The review's Base64 list must already exist; unlike firstComments, this does not check
        // for null.
        review.getBase64s().add(new Base64Bean(path, base64));
    }

    /**
     * 第一个还有图片待上传的评价
     */
    public static Review firstComments(Order order) {
        for (Goods goods : order.getOrderGoodses()) {
            Review review = goods.getComments();
            if (review != null && review.getBase64s() != null && !review.getBase64s().isEmpty()) {
                return review;
            }
        }
        return null;
    }

    public static String firstBase64(Order order) {
        Review review = firstComments(order);
        // Always the entry at index 0 of the first review that still has entries.
        return review == null ? null : review.getBase64s().get(0).getValue();
    }

    public static boolean hasComments(Order order) {
        return firstComments(order) != null;
    }

    public static void removeAt(List list, int index) {
        // Out-of-range indexes, including negative ones, are ignored instead of throwing.
        if (index >= 0 && index < list.size()) {
            list.remove(index);
        }
    }

    public static void removeByKey(List<Base64Bean> list, String key) {
        // Removes every entry with the key, not just the first, through the iterator so the list
        // can change while it is walked.
        Iterator<Base64Bean> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getKey().equals(key)) {
                iterator.remove();
            }
        }
    }
}
