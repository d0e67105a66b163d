/*
 * Robolectric tests of the points screens reached from the Mine page. Each test starts with
 * myPoints(), which signs in, opens MyPointsActivity and waits for the balance. It then follows
 * one entry (rules, daily history, exchange records or purchase records) to the activity that
 * entry starts, using next(...). Every assertion waits first on a waitFor(...) condition over the
 * screen text, so that the served data is on screen before it is checked. Order is checked by
 * comparing indexOf positions in the collected text.
 */
package com.pellebex.redpacketrain.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.module.orders.RecordDetailsActivity;
import com.pellebex.redpacketrain.module.orders.view.IntergralRecordActivity;
import com.pellebex.redpacketrain.module.pointsmall.ExchangeRecordActivity;
import com.pellebex.redpacketrain.module.pointsmall.MyPointsActivity;
import com.pellebex.redpacketrain.module.pointsmall.PointsDetailActivity;
import com.pellebex.redpacketrain.module.pointsmall.WebViewActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** J35-J38: my points, the rules page, the history by day, exchange records, purchase records and one's details. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyPointsTest extends AppTest {

    @Test
    public void balanceAndRules() {
        MyPointsActivity points = myPoints();
        assertEquals("734", ((TextView) points.findViewById(R.id.points)).getText().toString());

        click(points.findViewById(R.id.opt_btn));
        WebViewActivity rules = next(points, WebViewActivity.class);
        WebView web = rules.findViewById(R.id.webview);
        // The URL is polled until some page has been loaded. Only the suffix is compared, so the
        // host the fake server runs on does not matter. The URL is passed as the message, so a
        // failure shows what was loaded instead.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/pages/points-rules.html"));
    }

    @Test
    public void historyByDay() {
        MyPointsActivity points = myPoints();
        click(points.findViewById(R.id.tv_points_detail));
        PointsDetailActivity history = next(points, PointsDetailActivity.class);
        // The red-rain reward entry appearing is the sign that the history list has been filled.
        waitFor(() -> texts(history).contains("红包雨奖励"));
        String texts = texts(history);
        // Days come newest first: the 2026-12-05 header comes before the tea gift box exchange,
        // which comes before the 2026-12-01 header, so each entry sits under its own day.
        assertTrue(texts, texts.indexOf("2026-12-05") < texts.indexOf("兑换茶叶礼盒") && texts.indexOf("兑换茶叶礼盒") < texts.indexOf("2026-12-01"));
        // Spent points carry a minus sign and earned points a plus sign, and times show as hour
        // and minute.
        assertTrue(texts, texts.contains("-128") && texts.contains("+1000") && texts.contains("20:00"));
    }

    @Test
    public void exchangeRecordsOfPaidOrders() {
        MyPointsActivity points = myPoints();
        click(points.findViewById(R.id.tv_exchange_records));
        ExchangeRecordActivity records = next(points, ExchangeRecordActivity.class);
        waitFor(() -> texts(records).contains("蓝牙耳机"));
        String texts = texts(records);
        // The tea box comes before the canvas bag, and 合计：199积分 is the total line of the listed
        // orders.
        assertTrue(texts, texts.indexOf("茶叶礼盒") < texts.indexOf("帆布袋") && texts.contains("合计：199积分"));
        // The test name ties these two goods to orders that are not paid, and the check expects
        // both to be absent from the records.
        assertTrue(texts, !texts.contains("保温杯") && !texts.contains("雨伞"));
    }

    @Test
    public void purchaseRecordAndItsDetails() {
        MyPointsActivity points = myPoints();
        click(points.findViewById(R.id.tv_purchase_history));
        IntergralRecordActivity records = next(points, IntergralRecordActivity.class);
        waitFor(() -> texts(records).contains("购买100积分"));
        assertTrue(texts(records).contains("购买记录"));

        // The purchase row is found by its text and tapped. The order number appearing on the
        // details screen is the sign that the details have loaded.
        tap(row((RecyclerView) records.findViewById(R.id.recycler_view), "购买100积分"));
        RecordDetailsActivity details = next(records, RecordDetailsActivity.class);
        waitFor(() -> texts(details).contains("PT2026113000001"));
        String texts = texts(details);
        assertTrue(texts, texts.contains("余额") && texts.contains("交易成功") && texts.contains("购买100积分"));
    }

    /** Signed in, from the launcher: Mine › 我的积分, once the balance has come. */
    static MyPointsActivity myPoints() {
        signIn();
        MyPointsActivity points = fromMine(R.id.integral, MyPointsActivity.class);
        // Waits until the balance text is no longer 0, the value it holds before the served figure
        // arrives. Callers then see the real balance (734 in balanceAndRules).
        waitFor(() -> !"0".contentEquals(((TextView) points.findViewById(R.id.points)).getText()));
        return points;
    }
}
