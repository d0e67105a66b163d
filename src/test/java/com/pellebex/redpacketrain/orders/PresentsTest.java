/*
 * Checks the gift centre against the server's presents list. It covers the pages by type, the
 * discount filter, the QR dialog, deleting expired presents, retrying a failed next page, a
 * present's details and redemption, presents usable at a scanned shop, and claiming recommended
 * coupons. presents() opens the centre from a main activity and waits for the coupon page, and
 * page() finds the list of a type's PresentFragment. Tests change server data directly through
 * present() and server.route to drive the screens. failedNextPageIsRetried swaps the getPresents
 * route and puts the shared routes back afterwards.
 */
package com.pellebex.redpacketrain.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.BaseStringLocation;
import com.pellebex.redpacketrain.module.main.view.MainActivity;
import com.pellebex.redpacketrain.module.redrain.capture.view.CaptureActivity;
import com.pellebex.redpacketrain.module.user.UserActivity;
import com.pellebex.redpacketrain.module.user.present.view.PresentFragment;
import com.pellebex.redpacketrain.module.user.present.view.PresentsFragment;
import com.pellebex.redpacketrain.module.user.present.view.ShopPresentActivity;
import com.pellebex.redpacketrain.server.Data;
import com.pellebex.redpacketrain.server.Fail;
import com.pellebex.redpacketrain.server.PresentsRoutes;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;

import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J24 gift centre (types, filter, QR, delete), J25 a present's details redeemed at the shop, J26 presents
 * usable at a scanned shop, J27 recommended coupon packs claimed into the gift centre.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PresentsTest extends AppTest {

    /**
     * The server present with this prizeId, or null once it has been deleted.
     */
    static JsonObject present(int prizeId) {
        return Data.find(server.list("presents"), "prizeId", prizeId);
    }

    /** Mine › present: the gift centre once its first page (coupons) has come. */
    static UserActivity presents(MainActivity main) {
        main.findViewById(R.id.present).performClick();
        UserActivity user = next(main, UserActivity.class);
        // Waits for 优衣库9折券 on the type 0 page, so callers can read the coupon list straight away.
        waitFor(() -> row(page(user, 0), "优衣库9折券") != null);
        return user;
    }

    /** The list of the gift centre's page for present type 0, 1 or 3. */
    static RecyclerView page(UserActivity user, int type) {
        PresentsFragment presents = (PresentsFragment) user.getSupportFragmentManager().findFragmentById(R.id.container);
        for (Fragment page : presents.getChildFragmentManager().getFragments()) {
            // Pages without a created view are skipped, so the returned list is one whose view
            // exists.
            if (page instanceof PresentFragment && page.getArguments().getInt("type") == type && page.getView() != null) {
                return ((PresentFragment) page).getRecyclerView();
            }
        }
        return null;
    }

    @Test
    public void giftCentreFilterQrAndDelete() {
        signIn();
        UserActivity user = presents(mine());
        RecyclerView coupons = page(user, 0);
        assertTrue(row(coupons, "天河城满100减20") != null);
        // The coupon page shows neither 点都德虾饺一份 nor 正佳广场50元券; the latter is expired and shows
        // under type 3.
        assertNull(row(coupons, "点都德虾饺一份"));
        assertNull(row(coupons, "正佳广场50元券"));

        click(user.findViewById(R.id.tab_filter));
        // The 折扣券 filter hides the 满减 coupon and keeps the 9折 one.
        tap(text("折扣券"));
        waitFor(() -> row(coupons, "天河城满100减20") == null);
        assertTrue(row(coupons, "优衣库9折券") != null);

        tap(withText(row(coupons, "优衣库9折券"), "立即使用"));
        // 立即使用 opens a code dialog with number PZ0002 for this coupon.
        assertTrue(text("编号:PZ0002") != null);
        click(text("关闭"));

        click(user.findViewById(R.id.tab_expired));
        waitFor(() -> row(page(user, 3), "正佳广场50元券") != null);
        tap(withText(row(page(user, 3), "正佳广场50元券"), "删除"));
        confirm();
        // Both the server record (prizeId 4) and its row must be gone.
        waitFor(() -> present(4) == null && row(page(user, 3), "正佳广场50元券") == null);
    }

    @Test
    public void failedNextPageIsRetried() {
        signIn();
        // Thirty copies of present 1, with prizeIds 100 to 129, make the coupon list long enough
        // to need another page.
        for (int i = 0; i < 30; i++) {
            JsonObject copy = present(1).deepCopy();
            copy.addProperty("prizeId", 100 + i);
            server.list("presents").add(copy);
        }
        RecyclerView coupons = page(presents(mine()), 0);
        BaseRecyclerViewAdapter<?> adapter = (BaseRecyclerViewAdapter<?>) coupons.getAdapter();
        // From here on, every getPresents call throws 网络繁忙, so scrolling to the last row triggers
        // a page load that fails.
        server.route("app/user/getPresents", request -> {
            throw new Fail("网络繁忙");
        });
        try {
            coupons.scrollToPosition(adapter.getItemCount() - 1);
            waitFor(() -> coupons.findViewById(R.id.failed_view) != null && coupons.findViewById(R.id.failed_view).isShown());
        } finally {
            // the class's other tests share the server's routes
            PresentsRoutes.register(server);
        }
        // With the routes restored, tapping the failed view loads the page again, and the adapter
        // grows past 30 items.
        click(coupons.findViewById(R.id.failed_view));
        waitFor(() -> adapter.getCount() > 30);
    }

    @Test
    public void presentDetailsRedeemedAtShop() {
        signIn();
        MainActivity main = mine();
        UserActivity user = presents(main);
        tap(row(page(user, 0), "天河城满100减20"));
        waitFor(() -> text("礼品详情") != null);
        String texts = texts(user);
        // The details show the end of validity and the shop's address.
        assertTrue(texts, texts.contains("使用期限: 2099-12-31 23:59:59") && texts.contains("广州市天河区天河路208号"));

        click(user.findViewById(R.id.icon_guide));
        // The guide icon passes the shop on as a BaseStringLocation extra with its name and its
        // latitude as a string.
        BaseStringLocation place = shadowOf(user).getNextStartedActivity().getParcelableExtra("BaseStringLocation");
        assertEquals("天河城购物中心", place.getName());
        assertEquals("23.1322", place.getLat());

        click(text("立即使用"));
        assertTrue(text("编号:PZ0001") != null);
        // After settling, the details screen is still there beneath the code dialog.
        settle();
        assertTrue(text("礼品详情") != null);
        // Marking present 1 with status 1 on the server is enough for the screen to show 使用成功 and
        // close the code, with no further input.
        present(1).addProperty("status", 1);
        waitFor(() -> text("使用成功") != null);
        assertNull(text("编号:PZ0001"));
    }

    @Test
    public void presentsUsableAtScannedShop() {
        signIn();
        UserActivity user = presents(mine());
        click(user.findViewById(R.id.scan));
        Intent scan = started(user, CaptureActivity.class);
        // arg1 set to present tells the capture screen which flow the scan belongs to.
        assertEquals("present", scan.getStringExtra("arg1"));
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // Hands the text acme11 straight to bindData as the scan result, without decoding any
        // camera frames.
        capture.bindData(new Result("acme11", null, null, null), null);
        ShopPresentActivity presents = next(capture, ShopPresentActivity.class);
        waitFor(() -> texts(presents).contains("优衣库9折券"));
        String texts = texts(presents);
        // Only presents usable at that shop are listed: 优衣库9折券 shows, while 天河城满100减20 and 优衣库8折券
        // do not.
        assertFalse(texts, texts.contains("天河城满100减20") || texts.contains("优衣库8折券"));
    }

    @Test
    public void recommendedCouponClaimedShowsInGiftCentre() {
        signIn();
        MainActivity main = mine();
        main.findViewById(R.id.recommend).performClick();
        UserActivity recommend = next(main, UserActivity.class);
        RecyclerView list = recommend.findViewById(R.id.recycler_view);
        waitFor(() -> row(list, "会员9折") != null && row(list, "优衣库赠品券") != null);
        tap(row(list, "会员9折"));
        waitFor(() -> text("天河城购物中心") != null);
        assertTrue(texts(recommend).contains("使用期限: 2099-12-31 23:59:59"));
        click(text("立即领取"));
        waitFor(() -> "领取成功!".equals(ShadowToast.getTextOfLatestToast()));
        // A claim adds a present with sn MC1002 on the server; the next claim of the same coupon
        // is refused with a toast.
        assertTrue(Data.find(server.list("presents"), "sn", "MC1002") != null);
        click(text("立即领取"));
        waitFor(() -> "您已经领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));

        UserActivity user = presents(main);
        View claimed = row(page(user, 0), "会员9折");
        String start = Data.str(Data.find(server.list("presents"), "sn", "MC1002"), "startTime");
        // The claimed coupon shows its discount as 9.0 and a date range running from the first ten
        // characters of its server startTime to 2099-12-31.
        assertTrue(withText(claimed, "9.0") != null && withText(claimed, start.substring(0, 10) + "—2099-12-31") != null);
    }
}
