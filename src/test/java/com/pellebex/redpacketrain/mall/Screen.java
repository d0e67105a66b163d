package com.pellebex.redpacketrain.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pellebex.redpacketrain.AppTest;

import java.time.Duration;

/** What a user sees and does: shown texts in any window, taps, typing a search, the screen a tap opens. */
final class Screen {
    private Screen() {
    }

    /** The shown TextView with exactly this text in the topmost window that has one, or null. */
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

    private static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && onScreen(root)) {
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

    /** The shown view with the id in the topmost window that has one, or null. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(int id) {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View found = shownWithId(WindowManagerGlobal.getInstance().getRootView(names[i]), id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    private static View shownWithId(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id && onScreen(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownWithId(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows of the shown list, once it has some. */
    static java.util.List<?> rows() {
        AppTest.waitFor(() -> find(com.pellebex.redpacketrain.R.id.recycler_view) != null && rowsNow().size() > 0);
        return rowsNow();
    }

    private static java.util.List<?> rowsNow() {
        android.support.v7.widget.RecyclerView list = find(com.pellebex.redpacketrain.R.id.recycler_view);
        java.util.List<?> items = ((com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter<?>) list.getAdapter()).getItems();
        return items == null ? java.util.Collections.emptyList() : items;
    }

    /** Lets 200 ms pass and draws every window, as the screen does (scroll animations run while drawing). */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    private static boolean onScreen(View view) {
        return view.getGlobalVisibleRect(new Rect());
    }

    /** Waits until the text is shown and the screen has come to rest, then returns it. */
    static TextView shown(String text) {
        AppTest.waitFor(() -> {
            frame();
            return text(text) != null;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return text(text);
    }

    /** The row (direct child of a list) that holds the view. */
    static View rowOf(View inside) {
        View view = inside;
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A finger tap on the middle of the view, then lets the app run. */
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

    /** Types the keyword into the search box and presses the keyboard's action key. */
    static void search(EditText box, String keyword) {
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppTest.settle();
    }

    /** The screen the activity started last, checked against the expected class. */
    static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
