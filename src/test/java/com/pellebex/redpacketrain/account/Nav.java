package com.pellebex.redpacketrain.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.module.main.view.MainActivity;

import java.time.Duration;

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

    /** The shown view with the id in the topmost window that has one. */
    static View find(int id) {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View view = shown(WindowManagerGlobal.getInstance().getRootView(names[i]), id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static View shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(Activity activity, int id) {
        View view = find(id);
        assertNotNull(activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        frames();
    }

    /** Lets queued work, answers and a few frames (layout, animations) run. */
    static void frames() {
        AppTest.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppTest.settle();
    }

    static void type(int id, String text) {
        ((EditText) find(id)).setText(text);
    }

    /** Starts the screen the activity just asked for, checking it is of the class. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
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
