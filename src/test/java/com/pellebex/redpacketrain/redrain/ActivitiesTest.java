package com.pellebex.redpacketrain.redrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.module.activities.view.RedEnvelopesRainActivity;
import com.pellebex.redpacketrain.module.activities.view.RedEnvelopesRainDetailsActivity;
import com.pellebex.redpacketrain.module.main.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** J55: the running activities from the home header, and a red-rain detail with countdown and winners. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActivitiesTest extends AppTest {

    @Test
    public void runningActivitiesListAndRedRainDetailShowsCountdownAndWinners() {
        grantLocation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.red_activity) != null);
        main.findViewById(R.id.red_activity).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RedEnvelopesRainActivity.class.getName(), intent.getComponent().getClassName());
        RedEnvelopesRainActivity list = Robolectric.buildActivity(RedEnvelopesRainActivity.class, intent).setup().get();
        waitFor(() -> texts(list).contains("天河城红包雨"));
        // the header's red-rain entry turns the list to its red-rain page: the running one's picture
        View picture = onScreen(list.getWindow().getDecorView(), R.id.red_image);
        tap(picture);
        settle();
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(RedEnvelopesRainDetailsActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals(0, detailIntent.getIntExtra("flags", -1));
        assertEquals(1, detailIntent.getIntExtra("arg1", -1));

        RedEnvelopesRainDetailsActivity detail = Robolectric.buildActivity(RedEnvelopesRainDetailsActivity.class, detailIntent).setup().get();
        RecyclerView winners = detail.findViewById(R.id.records_view);
        waitFor(() -> winners.getAdapter() != null && winners.getChildCount() > 0);
        assertEquals("138******00 2026-12-10 20:00:00获得50积分一份", ((TextView) winners.getChildAt(0)).getText().toString());
        TextView status = detail.findViewById(R.id.status);
        assertTrue(status.getText().toString(), status.getText().toString().startsWith("距离活动结束只剩"));
        assertEquals("红包雨推广活动", ((TextView) detail.findViewById(R.id.title)).getText().toString());
    }

    /** The shown view of this id on the screen (not on a pager's side page). */
    static View onScreen(View view, int id) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.isShown() && view.getId() == id && at[0] >= 0 && at[0] < view.getRootView().getWidth()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = onScreen(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger tap on the middle of the view. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
