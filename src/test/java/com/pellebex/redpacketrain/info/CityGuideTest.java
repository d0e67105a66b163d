package com.pellebex.redpacketrain.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.module.info.view.InfoActivity;
import com.pellebex.redpacketrain.module.search.InfoSearchFragment;
import com.pellebex.redpacketrain.server.Data;

import me.yokeyword.fragmentation.SupportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Walks the city guide opened from the home entries vitality, hotel and scenery. It checks tabs
 * built from the server's info types, a popup that jumps to a type, search, list-to-detail flows
 * with phone and navigation intents, and articles. It also checks that the scenery region survives
 * recreation and that a missing article shows a message. Shared helpers come from GuideTest; this
 * class adds regions and tapPopupText.
 */
public class CityGuideTest extends GuideTest {

    @Test
    public void hubShowsServerTabsPopupAndSearch() {
        Activity info = openFromHome(R.id.vitality);
        waitText(info, "百科");
        TabLayout tabs = info.findViewById(R.id.tab_layout);
        // One tab per info type whose parentId is 0, so adding a top-level type on the server adds
        // a tab.
        assertEquals(Data.where(server.list("infoTypes"), t -> Data.num(t, "parentId") == 0).size(), tabs.getTabCount());
        info.findViewById(R.id.switch_btn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Choosing an entry in the switch popup must move the main pager to that entry's page.
        tapPopupText(popup, "百科");
        assertEquals(7, page(info.getWindow().getDecorView()));
        info.findViewById(R.id.opt_btn).performClick();
        // The search button pushes the search fragment on top of the activity's fragment stack.
        assertTrue(((SupportActivity) info).getTopFragment() instanceof InfoSearchFragment);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void foodListDetailCallAndNavigate() {
        Activity info = openFromHome(R.id.vitality);
        waitText(info, "广州酒家");
        tapText(info, "广州酒家");
        waitText(info, "07:00-22:00");
        // A layout pass is needed before assertTextFits, which reads sizes measured with native
        // graphics.
        layout(info);
        assertTextFits(withText(info.getWindow().getDecorView(), "广州酒家"));
        info.findViewById(R.id.phone).performClick();
        Intent call = shadowOf(info).getNextStartedActivity();
        // The phone button starts an intent whose data is a tel: URI with the shop's number.
        assertEquals("tel:020-81380388", call.getDataString());
        assertNavigatesTo(info, "广州市越秀区文昌南路2号");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void hotelEntryOpensHotelsAndDetail() {
        Activity info = openFromHome(R.id.hotel);
        waitText(info, "酒店");
        tapTab(info, "酒店");
        waitText(info, "白天鹅宾馆");
        tapText(info, "白天鹅宾馆");
        waitText(info, "¥1200");
        layout(info);
        assertTextFits(withText(info.getWindow().getDecorView(), "白天鹅宾馆"));
        assertNavigatesTo(info, "广州市荔湾区沙面南街1号");
    }

    @Test
    public void shoppingStreetDetailWithMap() {
        Activity info = openFromHome(R.id.vitality);
        waitText(info, "逛街");
        tapTab(info, "逛街");
        waitText(info, "北京路步行街");
        tapText(info, "北京路步行街");
        waitText(info, "老城区购物首选");
        assertNavigatesTo(info, "广州市越秀区北京路");
    }

    @Test
    public void sceneryEntryOpensSpotDetail() {
        Activity info = openFromHome(R.id.scenery);
        waitText(info, "景点");
        tapTab(info, "景点");
        waitText(info, "广州塔");
        tapText(info, "广州塔");
        Activity detail = follow(info);
        waitText(detail, "广州新电视塔，高600米");
        assertNavigatesTo(detail, "广州市海珠区阅江西路222号");
    }

    @Test
    public void sceneryRegionKeptWhenTheScreenTurns() {
        // A second InfoActivity is built from the intent the home entry produced, so this test
        // holds a controller it can recreate.
        ActivityController<InfoActivity> controller = Robolectric.buildActivity(InfoActivity.class, openFromHome(R.id.scenery).getIntent()).setup();
        waitText(controller.get(), "景点");
        tapTab(controller.get(), "景点");
        waitText(controller.get(), "广州塔");
        // Region 2 is chosen without animation; recreate must bring the tab back to that position.
        regions(controller.get()).setCurrentItem(2, false);
        settle();
        controller.recreate();
        // After recreation, the region pager comes back only once its data has loaded again.
        waitFor(() -> regions(controller.get()) != null);
        settle();
        ViewPager pager = regions(controller.get());
        // The tab strip is taken as the first child of the first child of the pager's parent, so a
        // change to that layout breaks this lookup.
        TabLayout tabs = (TabLayout) ((ViewGroup) ((ViewGroup) pager.getParent()).getChildAt(0)).getChildAt(0);
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    /** The scenery's pager of regions, once they have come. */
    static ViewPager regions(Activity info) {
        // Matched by the adapter's simple class name, so renaming RegionPagerAdapter stops this
        // from finding the pager.
        return (ViewPager) first(info.getWindow().getDecorView(), v -> v instanceof ViewPager
                && ((ViewPager) v).getAdapter() != null && ((ViewPager) v).getAdapter().getClass().getSimpleName().equals("RegionPagerAdapter"));
    }

    @Test
    public void specialtyOpensItsDetails() {
        Activity info = openFromHome(R.id.vitality);
        waitText(info, "特产");
        tapTab(info, "特产");
        waitText(info, "广式月饼");
        tapText(info, "广式月饼");
        Activity detail = follow(info);
        waitText(detail, "皮薄馅丰的广式月饼。");
    }

    @Test
    public void cityActivitiesOpenArticles() {
        Activity info = openFromHome(R.id.vitality);
        waitText(info, "同城活动");
        tapTab(info, "同城活动");
        waitText(info, "迎春花市");
        tapText(info, "广州国际车展");
        assertHas("琶洲展馆的国际车展", openedArticle(info));
    }

    @Test
    public void metroServiceShowsLineContent() {
        Activity info = openFromHome(R.id.vitality);
        waitText(info, "便民");
        tapTab(info, "便民");
        waitText(info, "地铁3号线");
        tapText(info, "地铁3号线");
        waitFor(() -> webContent(info).contains("番禺广场至天河客运站"));
    }

    @Test
    public void wikiOpensItsArticle() {
        Activity info = openFromHome(R.id.vitality);
        waitText(info, "百科");
        tapTab(info, "百科");
        waitText(info, "五羊传说");
        tapText(info, "五羊传说");
        assertHas("五位仙人骑羊降临广州", openedArticle(info));
    }

    @Test
    public void missingArticleShowsServerMessage() {
        Activity info = openFromHome(R.id.vitality);
        waitText(info, "百科");
        tapTab(info, "百科");
        waitText(info, "五羊传说");
        // The first wiki is removed after the list is shown, so the tapped article's request finds
        // nothing. The opened page stays empty and a toast appears.
        server.list("infoWikis").remove(0);
        tapText(info, "五羊传说");
        Activity site = follow(info);
        waitFor(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", webContent(site));
    }

    static void tapPopupText(PopupWindow popup, String text) {
        android.view.View content = popup.getContentView();
        // The popup content is measured 720 wide and at most 1280 high, then laid out by hand so
        // its text views have bounds to aim at.
        content.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 720, content.getMeasuredHeight());
        android.widget.TextView view = withText(content, text);
        // Starts at the view's centre and adds each ancestor's left and top up to the content.
        // Example: a view 100 wide at left 20 inside a child at left 10 gives x = 50 + 20 + 10 =
        // 80.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        for (android.view.View v = view; v != content; v = (android.view.View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point, 10 ms apart, form the click the list item responds
        // to.
        content.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        content.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }
}
