/*
 * One test shares the invite link from the Mine page and checks that the share reward is granted
 * only the first time that day. pickShareTarget() and sharePoints() are reused by ScanLotteryTest.
 * The share button starts a chooser, and the reward follows when pickShareTarget() fires the
 * IntentSender found among the chooser's extras. lastShareTime is a static field, so it is reset
 * first to keep a share from an earlier test from counting.
 */
package com.pellebex.redpacketrain.redrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.module.share.ShareActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** J59: invite friends from the Mine page; a completed share earns the share points once a day. */
public class ShareTest extends AppTest {

    @Test
    public void inviteLinkIsSharedAndTheShareEarnsPointsOnce() {
        ReflectionHelpers.setStaticField(ShareActivity.class, "lastShareTime", -1000L);
        signIn();
        ShareActivity share = fromMine(R.id.share, ShareActivity.class);
        // The invite text with code RP0001 and a bitmap QR image show that the page has loaded.
        waitFor(() -> texts(share).contains("inviteCode=RP0001"));
        assertTrue(((ImageView) share.findViewById(R.id.qr_code)).getDrawable() instanceof BitmapDrawable);

        share.findViewById(R.id.share).performClick();
        Intent chooser = pickShareTarget(share);
        // The shared text sits inside the chooser's EXTRA_INTENT and must end with the invite page
        // path carrying the code.
        assertTrue(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT).endsWith("/pages/invite.html?inviteCode=RP0001"));
        waitFor(() -> "分享成功，获得10积分".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, sharePoints());

        // Two seconds of main-looper time pass before the second share. That pick gets the
        // already-rewarded toast, and the sum stays at 10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        share.findViewById(R.id.share).performClick();
        pickShareTarget(share);
        waitFor(() -> "今天已经获得过分享积分".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, sharePoints());
    }

    /** Takes the started share chooser and picks a target in it, as the system reports a pick. */
    static Intent pickShareTarget(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // the chooser reports the picked target to the sender it was given
        for (String key : chooser.getExtras().keySet()) {
            // Every extra that holds an IntentSender is fired with code 0 and no fill-in intent. A
            // SendIntentException becomes an AssertionError, so the test fails at once.
            if (chooser.getExtras().get(key) instanceof IntentSender) {
                try {
                    ((IntentSender) chooser.getExtras().get(key)).sendIntent(activity, 0, null, null, null);
                } catch (IntentSender.SendIntentException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return chooser;
    }

    /** The signed-in user's points earned by sharing. */
    static int sharePoints() {
        int sum = 0;
        for (JsonElement e : server.list("pointRecords")) {
            JsonObject record = e.getAsJsonObject();
            // Sums the points of user 1's records whose message is 分享奖励; with no match the sum is
            // 0.
            if (record.get("userId").getAsInt() == 1 && "分享奖励".equals(record.get("message").getAsString())) {
                sum += record.get("points").getAsInt();
            }
        }
        return sum;
    }
}
