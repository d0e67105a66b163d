package com.pellebex.redpacketrain.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.module.main.view.MainActivity;
import com.pellebex.redpacketrain.module.orders.view.OrderFragment;
import com.pellebex.redpacketrain.module.orders.view.OrdersActivity;
import com.pellebex.redpacketrain.module.orders.view.OrdersFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What a user does: open Mine, tap shown views and texts, follow the screens that open. */
final class Screen {
    private Screen() {
    }

    /** Signed in, the launcher with the Mine tab chosen. */
    static MainActivity mine() {
        AppTest.signIn();
        AppTest.grantLocation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        AppTest.settle();
        return main;
    }

    /** Starts the screen the activity just asked for, checking it is of the class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The shown TextView with exactly this text under root, or null. */
    static TextView withText(View root, String text) {
        if (root == null || !root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown TextView with this text in the topmost window that has one, or null. */
    static TextView text(String text) {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            TextView found = withText(WindowManagerGlobal.getInstance().getRootView(names[i]), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of the list showing the text, or null. */
    static View row(RecyclerView list, String text) {
        View view = withText(list, text);
        if (view == null) {
            return null;
        }
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A finger tap on the middle of the view, sent to its window as the screen would. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppTest.settle();
    }

    static void click(View view) {
        assertNotNull(view);
        view.performClick();
        AppTest.settle();
    }

    /** Presses the positive button of the dialog on screen. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.settle();
    }

    /** The order list of the tab with this order status on the orders screen. */
    static RecyclerView ordersOf(OrdersActivity activity, int status) {
        OrdersFragment orders = (OrdersFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        for (Fragment page : orders.getChildFragmentManager().getFragments()) {
            if (page instanceof OrderFragment && page.getArguments().getInt("status") == status) {
                return ((OrderFragment) page).getRecyclerView();
            }
        }
        return null;
    }
}
