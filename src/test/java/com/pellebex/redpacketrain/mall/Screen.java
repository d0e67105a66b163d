package com.pellebex.redpacketrain.mall;

import static com.pellebex.redpacketrain.AppTest.first;
import static com.pellebex.redpacketrain.AppTest.hasText;
import static com.pellebex.redpacketrain.AppTest.onScreen;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** The mall and search screens: what is on screen, their lists' items, a text shown once scrolling has come to rest, typing a search. */
final class Screen {
    private Screen() {
    }

    /** The TextView with exactly this text on screen (not scrolled away), in the topmost window that has one, or null. */
    static TextView visible(String text) {
        return (TextView) first(hasText(text).and(AppTest::onScreen));
    }

    /** The view with the id on screen (not on a pager's side page), in the topmost window that has one, or null. */
    @SuppressWarnings("unchecked")
    static <T extends View> T visible(int id) {
        return (T) first(view -> view.getId() == id && onScreen(view));
    }

    /** The rows of the shown list, once it has some. */
    static List<?> rows() {
        AppTest.waitFor(() -> visible(R.id.recycler_view) != null && rowsNow().size() > 0);
        return rowsNow();
    }

    private static List<?> rowsNow() {
        RecyclerView list = visible(R.id.recycler_view);
        List<?> items = ((BaseRecyclerViewAdapter<?>) list.getAdapter()).getItems();
        return items == null ? Collections.emptyList() : items;
    }

    /** Lets 200 ms pass and draws every window, as the screen does (scroll animations run while drawing). */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        for (View root : AppTest.roots()) {
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /** Waits until the text is shown and the screen has come to rest, then returns it. */
    static TextView shown(String text) {
        AppTest.waitFor(() -> {
            frame();
            return visible(text) != null;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return visible(text);
    }

    /** Types the keyword into the search box and presses the keyboard's action key. */
    static void search(EditText box, String keyword) {
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppTest.settle();
    }
}
