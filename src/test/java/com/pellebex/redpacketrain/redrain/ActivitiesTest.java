/*
 * Robolectric tests of the activities list, opened from the home header's red_activity view, and
 * of the red-rain detail screen. The first test taps the running red rain and builds the detail
 * screen from the started intent through its own controller. This lets it destroy the screen at
 * the end. The second test adds a copied past activity with id 3 and code HB000 to the fake
 * server, moves through the nested pagers to the past red-rain page, and checks that the period it
 * picks is the one that opens.
 */
package com.pellebex.redpacketrain.redrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.module.activities.view.RedEnvelopesRainActivity;
import com.pellebex.redpacketrain.module.activities.view.RedEnvelopesRainDetailsActivity;
import com.pellebex.redpacketrain.module.main.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** J55: the running activities from the home header, and a red-rain detail with countdown and winners. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActivitiesTest extends AppTest {

    @Test
    public void runningActivitiesListAndRedRainDetailShowsCountdownAndWinners() {
        MainActivity main = launcher();
        // The header view is looked up again on each poll until it exists; clicking before that
        // would call performClick on null.
        waitFor(() -> main.findViewById(R.id.red_activity) != null);
        main.findViewById(R.id.red_activity).performClick();
        RedEnvelopesRainActivity list = next(main, RedEnvelopesRainActivity.class);
        waitFor(() -> texts(list).contains("天河城红包雨"));
        // the header's red-rain entry turns the list to its red-rain page: the running one's picture
        tap(first(view -> view.getId() == R.id.red_image && onScreen(view)));
        Intent detailIntent = started(list, RedEnvelopesRainDetailsActivity.class);
        // Both extras default to -1 when absent. flags 0 together with arg1 1 show that the
        // running red rain with id 1 was requested, since arg1 carries the activity's id (3 for
        // the copy in the next test).
        assertEquals(0, detailIntent.getIntExtra("flags", -1));
        assertEquals(1, detailIntent.getIntExtra("arg1", -1));

        // setup() runs create, start and resume. The controller is kept so the screen can be
        // paused, stopped and destroyed at the end.
        ActivityController<RedEnvelopesRainDetailsActivity> screen = Robolectric.buildActivity(RedEnvelopesRainDetailsActivity.class, detailIntent).setup();
        RedEnvelopesRainDetailsActivity detail = screen.get();
        RecyclerView winners = detail.findViewById(R.id.records_view);
        waitFor(() -> winners.getAdapter() != null && winners.getChildCount() > 0);
        // The first winner row shows the masked phone number, the time and the prize in one text.
        assertEquals("138******00 2026-12-10 20:00:00获得50积分一份", ((TextView) winners.getChildAt(0)).getText().toString());
        TextView status = detail.findViewById(R.id.status);
        // A running activity shows the time left until it ends.
        assertTrue(status.getText().toString(), status.getText().toString().startsWith("距离活动结束只剩"));
        assertEquals("红包雨推广活动", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        // leaving the screen stops its once-a-minute winners reload, which would otherwise go on into later tests
        screen.pause().stop().destroy();
    }

    /** Past red rains: the period chooser's pick is the activity that opens. */
    @Test
    public void pastRedRainChosenByPeriodOpensThatPeriod() {
        // A deep copy of the third activity gets id 3, code HB000 and dates in 2024, which are
        // long past. Copying leaves the original record unchanged.
        JsonObject older = server.list("activities").get(2).getAsJsonObject().deepCopy();
        older.addProperty("activityRedrainId", 3);
        older.addProperty("activityCode", "HB000");
        older.addProperty("startTime", "2024-01-20 10:00:00");
        older.addProperty("endTime", "2024-02-10 22:00:00");
        server.list("activities").add(older);
        MainActivity main = launcher();
        waitFor(() -> main.findViewById(R.id.red_activity) != null);
        main.findViewById(R.id.red_activity).performClick();
        RedEnvelopesRainActivity list = next(main, RedEnvelopesRainActivity.class);
        // the past activities, then their red-rain page
        ViewPager pages = list.findViewById(R.id.container);
        // Page 1 of the outer pager holds the past activities. The inner pager on screen, which is
        // not the outer one, is then turned to its page 1, the red-rain page. Both switches skip
        // the smooth scroll, and settle() follows each one.
        pages.setCurrentItem(1, false);
        settle();
        ((ViewPager) first(view -> view instanceof ViewPager && view != pages && onScreen(view))).setCurrentItem(1, false);
        settle();
        // The chooser lists each past activity as 第<code>期. Picking 第HB000期 leaves that activity
        // as the first row, and tapping it must start the detail with arg1 3, the copy's id.
        click(first(view -> view.getId() == R.id.choose && onScreen(view)));
        tap(text("第HB000期"));
        View activity = first(view -> view.getId() == R.id.recycler_view && onScreen(view));
        tap(((RecyclerView) activity).getChildAt(0));
        assertEquals(3, started(list, RedEnvelopesRainDetailsActivity.class).getIntExtra("arg1", -1));
    }
}
