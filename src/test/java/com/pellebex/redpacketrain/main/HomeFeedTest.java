/*
 * Launches the home page against the data in the server's lists and checks where each tappable
 * part leads: the nearest-shop list, the pop-up advert, the red button, the activity carousel and
 * the banners. The first test follows one launch through every entry and compares each started
 * intent's class and extras. The second removes a banner from the server's list, calls the
 * pull-to-refresh listener directly and checks that the remaining banner starts nothing. Both
 * clear AppContext.currentUser first, so the page loads signed out whatever an earlier test left
 * in that static field.
 */
package com.pellebex.redpacketrain.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.BaseStringLocation;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.module.activities.view.RedEnvelopesRainDetailsActivity;
import com.pellebex.redpacketrain.module.baidumap.NavigationActivity;
import com.pellebex.redpacketrain.module.common.view.SiteActivity;
import com.pellebex.redpacketrain.module.info.view.InfoActivity;
import com.pellebex.redpacketrain.module.main.view.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** J2: the home feed from the stand-in, and where its taps lead. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFeedTest extends AppTest {

    @Test
    public void feedShowsServerDataAndTapsOpenTheirScreens() {
        AppContext.currentUser = null;
        MainActivity activity = launcher();
        // Waits for both the shop name and the pop-up image, so the later taps find views that
        // exist; settle then runs the work still queued.
        waitFor(() -> texts(activity).contains("点都德") && find(R.id.image_view) != null);
        settle();

        // the nearest shop comes first, with its distance from the phone
        RecyclerView shops = activity.findViewById(R.id.recycler_view);
        View name = withText(shops, "点都德");
        // The distance must sit in the same row as the name: rowOf gives the row that holds the
        // name view, so a distance shown elsewhere fails.
        assertTrue(withText(rowOf(name), "1.03km") != null);
        tap(name);
        // The shop name opens InfoActivity with flags 3 and arg1 2; expect reads both extras with
        // a default of -1, so a missing one fails.
        expect(activity, InfoActivity.class, 3, 2);
        // The location view of the same row starts navigation instead of the info screen, and the
        // parcelled location carries the shop's name.
        tap(rowOf(name).findViewById(R.id.location));
        Intent navigation = started(activity, NavigationActivity.class);
        assertEquals("点都德", ((BaseStringLocation) navigation.getParcelableExtra("BaseStringLocation")).getName());

        // pop-up advert of the running red-rain activity 1
        tap(find(R.id.image_view));
        // After the tap the advert is gone, so find returns null for its image.
        expect(activity, RedEnvelopesRainDetailsActivity.class, 0, 1);
        assertEquals(null, find(R.id.image_view));

        // bottom red button
        activity.findViewById(R.id.red_button).performClick();
        // The red button leads to the same details screen with the same extras as the advert.
        expect(activity, RedEnvelopesRainDetailsActivity.class, 0, 1);

        // carousel: the running activities only (the ended one is left out), centre item opens
        RecyclerView carousel = activity.findViewById(R.id.activities_recycler_view);
        // Six items are expected, written as 2 * 3; counting the ended activity in would change
        // this number.
        assertEquals(2 * 3, carousel.getAdapter().getItemCount());
        for (int i = 0; i < carousel.getChildCount(); i++) {
            View child = carousel.getChildAt(i);
            // Clicks only a child whose horizontal centre lies within half its width of the
            // carousel's centre. For example, with a carousel 720 wide and a child at left 200 and
            // 300 wide, the centres are 350 and 360, and 10 < 150, so that child is clicked.
            if (Math.abs(child.getLeft() + child.getWidth() / 2 - carousel.getWidth() / 2) < child.getWidth() / 2) {
                child.performClick();
            }
        }
        // The centre item leads to the details screen with flags 0 and arg1 1.
        expect(activity, RedEnvelopesRainDetailsActivity.class, 0, 1);

        // banners of the home position; only the one with a link opens the web page
        ViewGroup bannersView = activity.findViewById(R.id.banners_view);
        // Child 1 of the banner view holds one dot per banner, so two dots mean both banners from
        // the server were loaded.
        assertEquals("one dot a banner", 2, ((ViewGroup) bannersView.getChildAt(1)).getChildCount());
        ViewPager banners = (ViewPager) bannersView.getChildAt(0);
        // Every child page of the pager is clicked, so both banners are tried; only one intent may
        // result.
        for (int i = 0; i < banners.getChildCount(); i++) {
            banners.getChildAt(i).performClick();
        }
        Intent site = started(activity, SiteActivity.class);
        // The title and url extras come from the linked banner; the url is the path as the server
        // holds it.
        assertEquals("天河城红包雨", site.getStringExtra("title"));
        assertEquals("/pages/banner-1.html", site.getStringExtra("url"));
        // No second intent is queued, so the banner without a link started nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refreshWithFewerBannersAfterMovingOn() {
        AppContext.currentUser = null;
        MainActivity activity = launcher();
        waitFor(() -> texts(activity).contains("点都德"));
        ViewGroup bannersView = activity.findViewById(R.id.banners_view);
        ViewPager banners = (ViewPager) bannersView.getChildAt(0);
        // Moves one page on without animation, so the pager is no longer on its first page when
        // the list shrinks under it.
        banners.setCurrentItem(banners.getCurrentItem() + 1, false);

        // the banner left has no link, so a tap on it opens nothing
        server.list("banners").remove(0);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // One dot left proves the refreshed, shorter list has reached the view.
        waitFor(() -> ((ViewGroup) bannersView.getChildAt(1)).getChildCount() == 1);
        settle();
        // Drains intents queued since launch, so the final null check sees only what the banner
        // taps started.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // what the home page started on its own
        }
        for (int i = 0; i < banners.getChildCount(); i++) {
            banners.getChildAt(i).performClick();
        }
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Both extras are read with a default of -1, so an extra the intent lacks fails even where 0
     * is expected.
     */
    private static void expect(MainActivity activity, Class<?> screen, int flags, int arg1) {
        Intent intent = started(activity, screen);
        assertEquals(flags, intent.getIntExtra("flags", -1));
        assertEquals(arg1, intent.getIntExtra("arg1", -1));
    }
}
