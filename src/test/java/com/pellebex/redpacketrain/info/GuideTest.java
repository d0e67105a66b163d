package com.pellebex.redpacketrain.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.BaseStringLocation;
import com.pellebex.redpacketrain.module.baidumap.NavigationActivity;
import com.pellebex.redpacketrain.module.common.view.SiteActivity;
import com.pellebex.redpacketrain.module.main.view.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Helpers for the city guide tests: open an entry of the home page, tap what a user taps. A tall screen shows whole lists. */
@Config(qualifiers = "w360dp-h2000dp")
abstract class GuideTest extends AppTest {

    /** Starts the launcher, taps the home page entry and starts the screen it opens. */
    static Activity openFromHome(int entryId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(entryId) != null);
        settle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the home page started on its own (prompts) is not the tapped entry
        }
        main.findViewById(entryId).performClick();
        return follow(main);
    }

    /** Starts the activity the given one has just started. */
    static Activity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen shows the text. */
    static void waitText(Activity activity, String text) {
        try {
            waitFor(() -> texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in:\n" + texts(activity));
        }
    }

    /** Taps the shown TextView with this text, by a touch at its centre (rows of lists react to touches, not clicks). */
    static void tapText(Activity activity, String text) {
        layout(activity);
        TextView view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        tap(view);
    }

    /** Taps the tab with this title. */
    static void tapTab(Activity activity, String title) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : 720;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1280;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
    }

    /** The HTML last put into the shown WebView of the screen. */
    static String webContent(Activity activity) {
        WebView webView = (WebView) first(activity.getWindow().getDecorView(), WebView.class::isInstance);
        assertNotNull(webView);
        return shadowOf(webView).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    /** Taps the address and checks that navigation starts towards it. */
    static void assertNavigatesTo(Activity activity, String address) {
        withText(activity.getWindow().getDecorView(), address).performClick();
        Intent intent = started(activity, NavigationActivity.class);
        BaseStringLocation location = intent.getParcelableExtra("BaseStringLocation");
        assertEquals(address, location.getAddress());
    }

    /** Opens the web page the screen has just started and waits for its content. */
    static String openedArticle(Activity from) {
        Activity site = next(from, SiteActivity.class);
        waitFor(() -> !webContent(site).isEmpty());
        return webContent(site);
    }

    /** The page shown by the first pager of the screen. */
    static int page(View view) {
        if (view instanceof ViewPager) {
            return ((ViewPager) view).getCurrentItem();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            int page = page(((ViewGroup) view).getChildAt(i));
            if (page >= 0) {
                return page;
            }
        }
        return -1;
    }

    static void assertHas(String text, String in) {
        assertTrue("expected " + text + " in:\n" + in, in.contains(text));
    }
}
