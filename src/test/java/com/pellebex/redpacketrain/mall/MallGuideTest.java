/*
 * Opens the mall guide from the home page's guide entry and works through malls, shops, filters,
 * mall and shop details, coupon claims and navigation. openGuide is shared by all three tests and
 * returns the guide screen once the mall list is shown. Claims are checked on the server's lists:
 * a successful one adds a presents record for user 1 and raises the coupon's receive count, while
 * a signed-out or sold-out claim adds nothing and shows a prompt or toast.
 */
package com.pellebex.redpacketrain.mall;

import static com.pellebex.redpacketrain.mall.Screen.rows;
import static com.pellebex.redpacketrain.mall.Screen.shown;
import static com.pellebex.redpacketrain.mall.Screen.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.BaseStringLocation;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.module.baidumap.NavigationActivity;
import com.pellebex.redpacketrain.module.info.view.InfoActivity;
import com.pellebex.redpacketrain.module.main.view.MainActivity;
import com.pellebex.redpacketrain.server.Data;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J52-J54: the mall guide from the home page's guide entry. */
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class MallGuideTest extends AppTest {

    /** Home › guide → InfoActivity(2), the mall list loaded. */
    static InfoActivity openGuide() {
        MainActivity main = launcher();
        waitFor(() -> main.findViewById(R.id.guide) != null);
        main.findViewById(R.id.guide).performClick();
        Intent intent = started(main, InfoActivity.class);
        // The guide entry opens InfoActivity with flags 2.
        assertEquals(2, intent.getIntExtra("flags", -1));
        InfoActivity guide = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
        // Waiting for one known mall name means the list is loaded before any test taps it.
        shown("天河城购物中心");
        return guide;
    }

    @Test
    public void mallsAndShopsWithFiltersAndNavigation() {
        InfoActivity guide = openGuide();
        String texts = texts(guide);
        // malls only, nearest to the phone first
        assertTrue(texts, texts.indexOf("广百百货北京路店") < texts.indexOf("天河城购物中心"));
        assertTrue(texts, texts.indexOf("天河城购物中心") < texts.indexOf("正佳广场"));
        // A shop name must not appear on the malls page.
        assertNull(visible("优衣库"));

        // The address view of that mall's row starts navigation, and the parcelled location
        // carries the mall's name.
        tap(rowOf(visible("正佳广场")).findViewById(R.id.address_tv));
        Intent navigation = started(guide, NavigationActivity.class);
        assertEquals("正佳广场", ((BaseStringLocation) navigation.getParcelableExtra("BaseStringLocation")).getName());

        // category filter
        visible(R.id.tab2).performClick();
        // Choosing the 百货商场 category drops 天河城购物中心 and keeps 广百百货北京路店.
        tap(shown("百货商场"));
        waitFor(() -> visible("天河城购物中心") == null);
        assertTrue(texts(guide).contains("广百百货北京路店"));

        // shops page: each shop with its mall
        visible(R.id.shop_rb).performClick();
        // The shops page shows each shop with its mall and floor, as 天河城购物中心2楼.
        shown("优衣库");
        assertTrue(texts(guide).contains("天河城购物中心2楼"));
        assertTrue(texts(guide).contains("周大福"));
    }

    @Test
    public void mallDetailsClaimCouponEventsAndShopsByFloor() {
        // Signed in first, so the coupon claim below succeeds.
        signIn();
        InfoActivity guide = openGuide();
        tap(visible("天河城购物中心"));
        shown("天河城周年庆");
        shown("满200减30");

        // The claim button's label must fit the button before it is tapped.
        assertTextFits(rowOf(visible("满200减30")).findViewById(R.id.receive_btn));
        tap(rowOf(visible("满200减30")).findViewById(R.id.receive_btn));
        waitFor(() -> "领取成功!".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject present = Data.find(server.list("presents"), "sn", "MC1001");
        // The claim adds a presents record for user 1 and brings the coupon's receive count to 13.
        assertEquals(1, Data.num(present, "userId"));
        assertEquals(13, Data.num(Data.find(server.list("mallCoupons"), "sn", "MC1001"), "receiveCount"));

        tap(visible("天河城周年庆"));
        shown("周年庆全场满减，抽奖送好礼。");
        // Back and settle return to the mall details before the next tap.
        guide.onBackPressed();
        settle();

        tap(visible(R.id.more_tv));
        // The more link lists two events.
        assertEquals(2, rows().size());
        guide.onBackPressed();
        settle();

        tap(shown("店铺"));
        shown("小米之家");
        visible(R.id.tab2).performClick();
        // Choosing floor 2F drops 小米之家 and keeps 优衣库.
        tap(shown("2F"));
        waitFor(() -> visible("小米之家") == null);
        assertTrue(texts(guide).contains("优衣库"));
    }

    @Test
    public void shopDetailsClaimNeedsSignInAndStockThenCallAndNavigate() {
        AppContext.currentUser = null;
        InfoActivity guide = openGuide();
        visible(R.id.shop_rb).performClick();
        tap(rowOf(shown("优衣库")).findViewById(R.id.coupons_btn));
        // The shop's coupons button lists three coupons.
        assertEquals(3, rows().size());
        guide.onBackPressed();
        settle();
        tap(shown("优衣库"));
        shown("优衣库8折券");
        assertTrue(texts(guide).contains("查看全部"));

        // Signed out, a claim asks to sign in and adds no presents record.
        tap(rowOf(visible("优衣库8折券")).findViewById(R.id.receive_ib));
        shown("您还未登录，是否现在登录？");
        assertNull(Data.find(server.list("presents"), "sn", "MC1102"));

        signIn();
        // The 50 元 coupon is out of stock, so its claim only shows the sold-out toast.
        tap(rowOf(visible("优衣库50元券")).findViewById(R.id.receive_ib));
        waitFor(() -> "优惠券已被领完".equals(ShadowToast.getTextOfLatestToast()));
        tap(rowOf(visible("优衣库8折券")).findViewById(R.id.receive_ib));
        waitFor(() -> "领取成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Data.num(Data.find(server.list("presents"), "sn", "MC1102"), "userId"));

        visible(R.id.phone).performClick();
        // The phone view starts a tel: intent with the shop's number.
        assertEquals("tel:020-85590111", shadowOf(guide).getNextStartedActivity().getData().toString());
        settle();
        // The shop's address starts navigation.
        visible(R.id.location_address_tv).performClick();
        started(guide, NavigationActivity.class);
    }
}
