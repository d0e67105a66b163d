/*
 * Robolectric tests of the cloud-screen search, opened from the scan page's play_introduction
 * button, and of the NavigationActivity map screen. findScreens() grants location, signs in, opens
 * the capture screen and builds SearchActivity from the intent that screen started. screens()
 * counts only the rows that carry a screen_address view. The second test opens the map's chooser
 * three times and reads the data URI of each started intent: two web route URIs, then an app URI
 * once a map package is installed.
 */
package com.pellebex.redpacketrain.redrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.BaseStringLocation;
import com.pellebex.redpacketrain.module.baidumap.NavigationActivity;
import com.pellebex.redpacketrain.module.redrain.capture.view.CaptureActivity;
import com.pellebex.redpacketrain.module.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** J60 and J65: nearby cloud screens from the scan page, and the hand-off of one to a map app. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MapTest extends AppTest {

    @Test
    public void screensNearestFirstSearchedAndOneOpensOnTheMap() {
        SearchActivity search = findScreens();
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        // Three screens are expected. The first two addresses are compared in nearest-first order,
        // and the first distance must match one and a fraction km, for example 1.23 km.
        waitFor(() -> screens(rows) == 3);
        assertEquals("广州市越秀区北京路168号", text(rows.getChildAt(0), R.id.screen_address));
        assertEquals("广州市天河区天河路208号天河城1楼", text(rows.getChildAt(1), R.id.screen_address));
        assertTrue(text(rows.getChildAt(0), R.id.screen_range).matches("1\\.\\d+ km"));

        EditText keyword = search.findViewById(R.id.search_et);
        keyword.setText("正佳");
        // The send action on the keyword field runs the search. The list shrinks to the one
        // matching screen, and tapping it passes a BaseStringLocation with that screen's name to
        // NavigationActivity.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> screens(rows) == 1);
        tap(rows.getChildAt(0));
        Intent intent = started(search, NavigationActivity.class);
        assertEquals("正佳广场云屏", ((BaseStringLocation) intent.getParcelableExtra("BaseStringLocation")).getName());
    }

    @Test
    public void screenOnTheMapHandsOffToTheMapApps() {
        SearchActivity search = findScreens();
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        waitFor(() -> screens(rows) == 3);
        tap(rows.getChildAt(0));
        NavigationActivity map = next(search, NavigationActivity.class);
        settle();
        // Name and address are searched for in the whole decor view, not only in the activity's
        // content view.
        assertEquals("北京路云屏", text(map.getWindow().getDecorView(), R.id.name));
        assertEquals("广州市越秀区北京路168号", text(map.getWindow().getDecorView(), R.id.address));

        click(map.findViewById(R.id.btn));
        // The btn chooser's select_photo entry builds the first web route URI. Its origin
        // longitude starts 113.25, and it carries the destination's coordinates and the
        // URL-encoded address.
        find(R.id.select_photo).performClick();
        String uri = shadowOf(map).getNextStartedActivity().getDataString();
        assertTrue(uri, uri.startsWith("http://uri.amap.com/navigation?from=113.25"));
        assertTrue(uri, uri.contains("&to=113.262") && uri.contains(",23.1197") && uri.contains(Uri.encode("广州市越秀区北京路168号")));

        settle();
        click(map.findViewById(R.id.btn));
        // The camera entry builds the other web route URI: the origin is latlng 23.13,113.26
        // labelled 我的位置, and the encoded address is the destination.
        find(R.id.camera).performClick();
        uri = shadowOf(map).getNextStartedActivity().getDataString();
        assertTrue(uri, uri.startsWith("http://api.map.baidu.com/direction?origin=latlng:23.13,113.26|name:我的位置&destination="
                + Uri.encode("广州市越秀区北京路168号")));

        // with the Amap app installed, the route opens in it
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // After com.autonavi.minimap is installed through the shadow package manager, the same
        // select_photo entry yields an androidamap route URI instead of the web one.
        shadowOf(map.getPackageManager()).installPackage(amap);
        settle();
        click(map.findViewById(R.id.btn));
        find(R.id.select_photo).performClick();
        uri = shadowOf(map).getNextStartedActivity().getDataString();
        assertTrue(uri, uri.startsWith("androidamap://route?"));
    }

    static SearchActivity findScreens() {
        grantLocation();
        signIn();
        CaptureActivity capture = ScanLotteryTest.openCapture();
        capture.findViewById(R.id.play_introduction).performClick();
        Intent intent = shadowOf(capture).getNextStartedActivity();
        // The capture screen's intent is checked first and then used directly to build
        // SearchActivity with setup().
        assertEquals(4, intent.getIntExtra("type", -1));
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /** The screen rows shown in the list. */
    static int screens(RecyclerView rows) {
        int count = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows without a screen_address view are skipped, and an empty list gives 0.
            if (rows.getChildAt(i).findViewById(R.id.screen_address) != null) {
                count++;
            }
        }
        return count;
    }
}
