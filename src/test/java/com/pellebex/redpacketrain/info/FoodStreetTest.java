package com.pellebex.redpacketrain.info;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pellebex.redpacketrain.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Checks the food street list of nearby shops ordered by distance after location is granted, a
 * seller's detail and dish article, and the strategy list with its banner article. It also checks
 * the no-data toast when the server's strategy list is empty.
 */
public class FoodStreetTest extends GuideTest {

    @Test
    public void nearbyShopsSellerAndDishArticle() {
        // Location is granted before the screen opens, so the shop list is ordered from the
        // location fix.
        grantLocation();
        Activity info = openFromHome(R.id.street);
        waitText(info, "陶陶居");
        String screen = texts(info);
        // nearest first from the fix at 23.13, 113.26: 点都德 (北京路) before 陶陶居 (天河路)
        assertTrue(screen.indexOf("点都德") < screen.indexOf("陶陶居"));
        tapText(info, "陶陶居");
        waitText(info, "虾饺");
        assertNavigatesTo(info, "广州市天河区天河路208号");
        tapText(info, "虾饺");
        assertHas("皮薄馅鲜的虾饺", openedArticle(info));
    }

    @Test
    public void strategyListAndArticle() {
        Activity info = openFromHome(R.id.strategy);
        waitText(info, "早茶攻略");
        assertHas("夜宵攻略", texts(info));
        info.findViewById(R.id.banners_view).performClick();
        waitFor(() -> webContent(info).contains("早茶攻略的攻略正文"));
    }

    @Test
    public void noStrategiesShowsNoData() {
        // The strategy list is replaced by an empty array before the screen loads, so the request
        // returns no items.
        server.data().add("foodStrategies", new com.google.gson.JsonArray());
        openFromHome(R.id.strategy);
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
