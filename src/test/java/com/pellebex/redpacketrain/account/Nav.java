package com.pellebex.redpacketrain.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.module.main.view.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What a user does: open the Mine page, tap shown views, type, follow the screens that open. */
final class Nav {
    private Nav() {
    }

    /** The launcher with the Mine tab chosen. */
    static ActivityController<MainActivity> mine() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get(), R.id.tab_mine);
        return main;
    }

    /** Back on the screen after the one above it closed. */
    static void back(ActivityController<?> controller) {
        controller.pause().resume();
        AppTest.settle();
    }

    static void tap(Activity activity, int id) {
        View view = AppTest.find(id);
        assertNotNull(activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        frames();
    }

    /** Like AppTest.waitFor, letting frames (layout) run as time goes by. */
    static void until(BooleanSupplier done) {
        AppTest.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    /** Lets queued work, answers and a few frames (layout, animations) run. */
    static void frames() {
        AppTest.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppTest.settle();
    }

    /** Starts the screen the activity just asked for, checking it is of the class. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, AppTest.started(from, type)).setup();
    }

    /** The screen is gone, as after finish(). */
    static void close(ActivityController<?> controller) {
        controller.pause().stop().destroy();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void signedOut() {
        AppContext.clearUser();
    }
}
