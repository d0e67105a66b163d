/*
 * Adds an upgrade record to the server's upgrades list before launch, so the main screen prompts
 * with its remark. The prompt has no cancel button and stays up after a tap on it or on update,
 * which starts a view intent for the download address built from the server's URL. Back pressed on
 * the prompt finishes the whole screen with a toast telling the user to upgrade.
 */
package com.pellebex.redpacketrain.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.module.main.view.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J3: a newer version on the server prompts; a forced one can't be waved away. */
public class UpgradeTest extends AppTest {

    @Test
    public void forcedUpgradeCannotBeDismissed() {
        JsonObject version = new JsonObject();
        version.addProperty("upgradeId", 3);
        version.addProperty("platform", 2);
        version.addProperty("appType", 0);
        version.addProperty("versionCode", "3.2.0");
        version.addProperty("isShow", 1);
        version.addProperty("isUpdate", 1);
        version.addProperty("remark", "重要安全更新");
        version.addProperty("downloadUrl", "/download/app-3.2.0.apk");
        // The record must be in the list before launcher, since the prompt appears as the screen
        // starts.
        server.list("upgrades").add(version);
        AppContext.currentUser = null;
        MainActivity activity = launcher();
        waitFor(() -> texts().contains("重要安全更新"));

        // The update button's root view is the prompt's window, so later finds and key events go
        // to the prompt itself.
        View prompt = find(R.id.update).getRootView();
        assertEquals(View.GONE, prompt.findViewById(R.id.cancel).getVisibility());
        // A tap on the prompt's background must not close it.
        prompt.performClick();
        prompt.findViewById(R.id.update).performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download address is the server's URL followed by the record's path without its
        // leading slash.
        assertEquals(server.url() + "download/app-3.2.0.apk", download.getDataString());
        // Still shown after the download has started, so a forced upgrade cannot be passed by.
        assertTrue("still prompting", prompt.isShown());
        assertFalse(activity.isFinishing());

        // Back on the prompt does not just close it: the screen finishes and a toast tells the
        // user to upgrade.
        prompt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        prompt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您必须升级"));
    }
}
