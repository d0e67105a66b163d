/*
 * Tests of DetailsActivity for goods 1, which the shared details() helper reaches through the
 * vacuum flask row of the points mall. details() waits until the review header shows three
 * reviews. chooseColourAndBuy uses the served data as it is. chosenColourBringsItsOwnImage first
 * edits the fake server's goods JSON, so the stock and attribute image the app sees come from
 * those edits. Both tests check the Goods parcel handed to PlaceActivity under the extra arg.
 */
package com.pellebex.redpacketrain.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.goods.Goods;
import com.pellebex.redpacketrain.module.main.view.MainActivity;
import com.pellebex.redpacketrain.module.orders.view.PlaceActivity;
import com.pellebex.redpacketrain.module.pointsmall.CopyPointsMallActivity;
import com.pellebex.redpacketrain.module.product.view.DetailsActivity;
import com.pellebex.redpacketrain.server.Data;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** J34: a goods' details: price, newest review, colour and stock, all reviews, buy it, all reviews. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductDetailsTest extends AppTest {

    /** The points mall's goods 1 once its details have come. */
    static DetailsActivity details() {
        signIn();
        MainActivity main = launcher();
        click(main.findViewById(R.id.points_mall));
        CopyPointsMallActivity mall = next(main, CopyPointsMallActivity.class);
        waitFor(() -> texts(mall).contains("保温杯"));
        click(row((RecyclerView) mall.findViewById(R.id.recycler_view), "保温杯"));
        DetailsActivity details = next(mall, DetailsActivity.class);
        // Waiting for 商品评价(3) makes sure the details, reviews included, are on screen before any
        // test reads them.
        waitFor(() -> texts(details).contains("商品评价(3)"));
        return details;
    }

    @Test
    public void chooseColourAndBuy() {
        DetailsActivity details = details();
        String texts = texts(details);
        assertTrue(texts, texts.contains("积分99") && texts.contains("保温效果很好") && texts.contains("已选择：白色 1件"));

        // black is out of stock; white has 8
        click(details.findViewById(R.id.attrs));
        click(text("黑色"));
        assertTrue(text("库存0件") != null);
        // With stock at 0 the confirm button is disabled, so black cannot be chosen.
        assertFalse(text("确定").isEnabled());
        click(text("白色"));
        assertTrue(text("库存8件") != null);
        click(text("确定"));

        click(details.findViewById(R.id.exchange_now));
        Intent place = started(details, PlaceActivity.class);
        // The parcel sent to the order screen carries goods id 1, product id 1 for the white
        // choice and amount 1, which match the 已选择：白色 1件 shown at the start.
        Goods goods = place.getParcelableExtra("arg");
        assertEquals(1, goods.getGoodsId());
        assertEquals(1, goods.getStock().getProductId());
        assertEquals(1, goods.getGoodsAmount());

        click(details.findViewById(R.id.tv_view_all_reviews));
        // The reviews view opens inside the same activity, so the counts are read from the details
        // screen's own views: 3 in all and 1 negative.
        waitFor(() -> text("评论详情") != null && "3".contentEquals(((TextView) details.findViewById(R.id.all_count)).getText()));
        assertEquals("1", ((TextView) details.findViewById(R.id.negative_count)).getText().toString());
    }

    @Test
    public void chosenColourBringsItsOwnImage() {
        // These edits run before details() opens the screen. The first product loses its stock,
        // the second gets 8, and the second attribute value gets its own thumbnail, so the
        // preselected choice becomes black.
        JsonObject goods = Data.find(server.list("goods"), "goodsId", 1);
        goods.getAsJsonArray("products").get(0).getAsJsonObject().addProperty("productStore", 0);
        goods.getAsJsonArray("products").get(1).getAsJsonObject().addProperty("productStore", 8);
        goods.getAsJsonArray("attributes").get(0).getAsJsonObject().getAsJsonArray("goodsAttrList").get(1)
                .getAsJsonObject().addProperty("goodsAttrThumb", "/images/goods-1-black.png");
        DetailsActivity details = details();
        assertTrue(texts(details).contains("已选择：黑色 1件"));
        click(details.findViewById(R.id.exchange_now));
        Goods chosen = started(details, PlaceActivity.class).getParcelableExtra("arg");
        // The image sent on is the chosen attribute's thumbnail, not the main picture of the
        // goods.
        assertEquals("/images/goods-1-black.png", chosen.getGoodsImg());
    }
}
