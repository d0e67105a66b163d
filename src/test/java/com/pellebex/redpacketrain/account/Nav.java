package com.pellebex.redpacketrain.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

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

    /** The list's row showing the text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static void tap(Activity activity, int id) {
        View view = find(id);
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
