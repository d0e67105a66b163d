/*
 * Checks the main screen's two bottom tabs against its pager, the index extra choosing the start
 * page, the double-back exit and the order of the shake button's gates. The back test presses,
 * waits past the time window, and presses twice more, so only two presses close together finish
 * the screen. The shake test opens one gate per press: it forces a low SDK level, then takes the
 * network away, then leaves the user signed out, then turns location off; each press's toast,
 * dialog or intent shows which check stopped it, until the last press starts ShakeActivity.
 */
package com.pellebex.redpacketrain.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.ui.NoScrollableViewPager;
import com.pellebex.redpacketrain.module.main.view.MainActivity;
import com.pellebex.redpacketrain.module.redrain.shake.view.ShakeActivity;
import com.pellebex.redpacketrain.module.user.account.view.AccountActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** J1: the main screen's tabs, start page, double-back exit and the shake button's gates. */
public class MainActivityTest extends AppTest {

    @Test
    public void tabsFollowThePagerAndBackTwiceLeaves() {
        // The static user is cleared, so the shake button meets its sign-in gate later.
        AppContext.currentUser = null;
        MainActivity activity = launcher();
        NoScrollableViewPager pager = activity.findViewById(R.id.container);
        RadioButton home = activity.findViewById(R.id.tab_home);
        RadioButton mine = activity.findViewById(R.id.tab_mine);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(home.isChecked());

        // Checking a tab moves the pager, and the other tab must uncheck, as in a radio group.
        click(mine);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(mine.isChecked());
        assertFalse(home.isChecked());
        click(home);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(home.isChecked());
        assertFalse(mine.isChecked());

        // The first back press only warns by toast and keeps the screen open.
        pressBack(activity);
        assertFalse(activity.isFinishing());
        assertEquals("再按一次返回键将退出应用", ShadowToast.getTextOfLatestToast());
        // Idling 2100 ms lets the warning window lapse, so the next press counts as a first press
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        pressBack(activity);
        assertFalse("a press after 2 s only warns again", activity.isFinishing());
        // This third press follows the second without idling, so it falls inside the window and
        // finishes the screen.
        pressBack(activity);
        assertTrue(activity.isFinishing());

        // The index extra 1 opens a new main screen on the Mine page with its tab checked.
        Intent toMine = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 1);
        MainActivity second = Robolectric.buildActivity(MainActivity.class, toMine).setup().get();
        assertEquals(1, ((NoScrollableViewPager) second.findViewById(R.id.container)).getCurrentItem());
        assertTrue(((RadioButton) second.findViewById(R.id.tab_mine)).isChecked());
        assertFalse(((RadioButton) second.findViewById(R.id.tab_home)).isChecked());
    }

    @Test
    public void shakeGatesInOrder() {
        AppContext.currentUser = null;
        MainActivity activity = launcher();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 18 for one press and restored in finally, so an exception in shake
        // cannot leave the faked level for the tests that follow.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
        try {
            shake(activity);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals("您的手机系统版本过低，请升级后再使用", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the press shows the network toast and starts nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shake(activity);
        assertEquals("当前网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        shake(activity);
        // With the network back but no user, the press opens the account screen with flags 0.
        Intent signIn = started(activity, AccountActivity.class);
        assertEquals(0, signIn.getIntExtra("flags", -1));

        signIn();
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Once signed in, both location providers off make the press show a dialog whose confirm
        // opens the system location settings.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shake(activity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        confirm();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        // Turning on GPS alone is enough for the last press to start ShakeActivity.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shake(activity);
        started(activity, ShakeActivity.class);
    }

    private static void shake(MainActivity activity) {
        click(activity.findViewById(R.id.shake));
    }

    private static void pressBack(MainActivity activity) {
        // Sends both halves of a back press, so the screen's handling fires whether it acts on the
        // key's down or up event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
