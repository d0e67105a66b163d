/*
 * One Robolectric test follows a cloud-screen scan from the home page through the red-rain game to
 * the wallet and a share reward. keepOnlyPrize(3) fixes the draw beforehand. openCapture() and
 * keepOnlyPrize() are also used by the other scan and shake tests. prize() reads one prize row
 * from the fake server so that stock changes can be checked.
 */
package com.pellebex.redpacketrain.redrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.module.main.view.MainActivity;
import com.pellebex.redpacketrain.module.redrain.capture.view.CaptureActivity;
import com.pellebex.redpacketrain.module.redrain.view.RedRainActivity;
import com.pellebex.redpacketrain.module.share.ShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** J56: scan a cloud screen's QR from the home page, play, and get the drawn prize. */
public class ScanLotteryTest extends AppTest {

    @Test
    public void scanSignsInToTheScreenAndTheDrawnCashLandsInTheWallet() {
        // Only prize 3 is left and misses weigh 0, so the outcome is fixed before any screen
        // opens.
        keepOnlyPrize(3);
        grantLocation();
        signIn();
        CaptureActivity capture = openCapture();

        // An unknown screen code after # gets the invalid-code toast. CS1001 starts
        // RedRainActivity with the code in arg2 and a waiting-page path in arg3.
        capture.bindData(new Result("http://app.example/cloud#CS9999", null, null, BarcodeFormat.QR_CODE), null);
        waitFor(() -> "无效的二维码".equals(ShadowToast.getTextOfLatestToast()));
        capture.bindData(new Result("http://app.example/cloud#CS1001", null, null, BarcodeFormat.QR_CODE), null);
        waitFor(() -> shadowOf(capture).peekNextStartedActivity() != null);
        Intent play = started(capture, RedRainActivity.class);
        assertEquals("CS1001", play.getStringExtra("arg2"));
        assertEquals("/pages/cloud-awaiting.html", play.getStringExtra("arg3"));

        RedRainActivity rain = Robolectric.buildActivity(RedRainActivity.class, play).setup().get();
        waitFor(() -> texts(rain).contains("获得5.00元现金红包"));
        assertTrue(texts(rain).contains("我的钱包"));
        // Winning the 5.00 cash prize leaves user 1's total at 133.5 (within 0.001) and prize 3's
        // stock at 19.
        assertEquals(133.5, server.list("users").get(0).getAsJsonObject().get("total").getAsDouble(), 0.001);
        assertEquals(19, prize(3).get("stock").getAsInt());

        // ShareActivity keeps lastShareTime in a static field, which outlives a single test, so it
        // is reset before sharing. ShareTest's helpers then pick a target and sum the share
        // points, which must reach 5.
        ReflectionHelpers.setStaticField(ShareActivity.class, "lastShareTime", -1000L);
        rain.findViewById(R.id.share).performClick();
        ShareTest.pickShareTarget(rain);
        waitFor(() -> ShareTest.sharePoints() == 5);
    }

    static CaptureActivity openCapture() {
        // The main screen is built directly. Callers sign in and grant location first, and
        // settle() follows both the start and the opening of the capture screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.scan).performClick();
        CaptureActivity capture = next(main, CaptureActivity.class);
        settle();
        return capture;
    }

    /** Leaves only this prize (and no misses) in the draw. */
    static void keepOnlyPrize(int prizeConfigId) {
        server.object("lotteryConfig").addProperty("missWeight", 0);
        JsonArray prizes = server.list("lotteryPrizes");
        // Going from the end lets remove(i) drop entries without skipping the one that moves into
        // slot i. With ids [1,2,3] and 3 kept, index 1 is removed, then index 0.
        for (int i = prizes.size() - 1; i >= 0; i--) {
            if (prizes.get(i).getAsJsonObject().get("prizeConfigId").getAsInt() != prizeConfigId) {
                prizes.remove(i);
            }
        }
    }

    static com.google.gson.JsonObject prize(int prizeConfigId) {
        for (JsonElement e : server.list("lotteryPrizes")) {
            if (e.getAsJsonObject().get("prizeConfigId").getAsInt() == prizeConfigId) {
                return e.getAsJsonObject();
            }
        }
        // Returns null when no prize has that id.
        return null;
    }
}
