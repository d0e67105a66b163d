/*
 * Tests of how CaptureActivity.bindData handles decoded QR results. One reads a coupon code on the
 * home scan screen, the other a shop code on the scan button of the presents page. Results are
 * passed straight into bindData as ZXing Result objects, so no camera is used. The effects are
 * read from dialogs, toasts, started intents and the fake server's presents list, which claimed()
 * counts for user 1.
 */
package com.pellebex.redpacketrain.redrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.module.redrain.capture.view.CaptureActivity;
import com.pellebex.redpacketrain.module.user.UserActivity;
import com.pellebex.redpacketrain.module.user.present.view.ShopPresentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J57 and J26: coupon and shop codes read by the scan screen. */
public class ScanCodesTest extends AppTest {

    @Test
    public void couponCodeIsClaimedOnceAndLeadsToTheGiftCentre() {
        grantLocation();
        signIn();
        CaptureActivity capture = ScanLotteryTest.openCapture();

        // The bare coupon payload claims MC1002 exactly once and shows a dialog. Confirming it
        // starts UserActivity with flags 5.
        capture.bindData(new Result("couponMC1002", null, null, BarcodeFormat.QR_CODE), null);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, claimed("MC1002"));
        confirm();
        Intent intent = started(capture, UserActivity.class);
        assertEquals(5, intent.getIntExtra("flags", -1));

        // The same code after # in a URL is read as that coupon too. User 1 already holds it, so a
        // toast refuses it and the count stays at 1.
        capture.bindData(new Result("http://app.example/s#couponMC1002", null, null, BarcodeFormat.QR_CODE), null);
        waitFor(() -> "您已经领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, claimed("MC1002"));
    }

    @Test
    public void shopCodeFromThePresentsPageOpensThatShopsPresents() {
        signIn();
        UserActivity user = fromMine(R.id.present, UserActivity.class);
        settle();
        user.findViewById(R.id.scan).performClick();
        Intent intent = shadowOf(user).getNextStartedActivity();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();

        // When opened from the presents page, the capture screen rejects the coupon payload with
        // an unrecognised-code toast. It accepts acme1, starts ShopPresentActivity with shopId "1"
        // as a string, and finishes itself.
        capture.bindData(new Result("couponMC1002", null, null, BarcodeFormat.QR_CODE), null);
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());
        capture.bindData(new Result("acme1", null, null, BarcodeFormat.QR_CODE), null);
        Intent shop = started(capture, ShopPresentActivity.class);
        assertEquals("1", shop.getStringExtra("shopId"));
        assertTrue(capture.isFinishing());
    }

    private static int claimed(String sn) {
        int count = 0;
        for (JsonElement e : server.list("presents")) {
            JsonObject present = e.getAsJsonObject();
            // Counts the present rows of user 1 with the given serial; a claim made twice would
            // show as 2.
            if (present.get("userId").getAsInt() == 1 && sn.equals(present.get("sn").getAsString())) {
                count++;
            }
        }
        return count;
    }
}
