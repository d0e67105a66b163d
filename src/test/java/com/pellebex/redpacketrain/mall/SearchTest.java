/*
 * Drives the search screen from four entry points (the home page, the food street, the city guide
 * and the mall guide) and checks the results and where tapping a result row leads. A test reaches
 * search from a launched main activity through home(), or from the mall guide. On the home page
 * and the food street, openSearch takes the intent the entry started, checks its search type, and
 * builds SearchActivity from that same intent. The Screen helpers then type a query and read the
 * rows back with rows(). The home test also checks that AppContext's search history grows in the
 * order the keywords were searched.
 */
package com.pellebex.redpacketrain.mall;

import static com.pellebex.redpacketrain.mall.Screen.rows;
import static com.pellebex.redpacketrain.mall.Screen.search;
import static com.pellebex.redpacketrain.mall.Screen.shown;
import static com.pellebex.redpacketrain.mall.Screen.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.goods.Goods;
import com.pellebex.redpacketrain.bean.home.Activity;
import com.pellebex.redpacketrain.bean.info.AttractionsBean;
import com.pellebex.redpacketrain.bean.info.foodstreet.Shop;
import com.pellebex.redpacketrain.bean.shoppinggo.MallBean;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.module.activities.view.RedEnvelopesRainDetailsActivity;
import com.pellebex.redpacketrain.module.delicacies.view.SellerFragment;
import com.pellebex.redpacketrain.module.info.attractions.AttractionsDetailsActivity;
import com.pellebex.redpacketrain.module.info.view.InfoActivity;
import com.pellebex.redpacketrain.module.main.view.MainActivity;
import com.pellebex.redpacketrain.module.product.view.DetailsActivity;
import com.pellebex.redpacketrain.module.search.SearchActivity;
import com.pellebex.redpacketrain.module.shoppinggo.MallDetailsFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J61-J64: search from the home page, the food street, the city guide and the mall guide. */
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class SearchTest extends AppTest {

    /**
     * Returns only once the view with id guide can be found, so callers never click into a main
     * layout that is not there yet.
     */
    static MainActivity home() {
        MainActivity main = launcher();
        waitFor(() -> main.findViewById(R.id.guide) != null);
        return main;
    }

    /**
     * Reads the intent that from last started for SearchActivity and asserts its type extra; the
     * default of -1 makes a missing extra fail the check. The screen is then built from that same
     * intent, so it runs with the type just checked: 0 from the home page and 3 from the food
     * street.
     */
    static SearchActivity openSearch(android.app.Activity from, int type) {
        Intent intent = started(from, SearchActivity.class);
        assertEquals(type, intent.getIntExtra("type", -1));
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void homeSearchByHotTagAndKeywordKeepsHistory() {
        MainActivity main = home();
        main.findViewById(R.id.search).performClick();
        SearchActivity screen = openSearch(main, 0);

        // An empty query does not search; it only raises a toast asking for input.
        search(visible(R.id.search_et), "");
        assertEquals("请输入需要搜索的内容!", ShadowToast.getTextOfLatestToast());

        // Tapping a hot tag searches for it, so the first goods row and the history both hold just
        // that keyword.
        tap(shown("保温杯"));
        assertEquals("保温杯", ((Goods) rows().get(0)).getGoodsName());
        assertEquals(Arrays.asList("保温杯"), AppContext.getSearchHistory());
        tap(((RecyclerView) visible(R.id.recycler_view)).getChildAt(0));
        assertEquals(1, started(screen, DetailsActivity.class).getIntExtra("flags", -1));

        // Back returns from the details to the search page, where the activities radio button
        // switches the kind searched while the history carries on.
        screen.onBackPressed();
        settle();
        visible(R.id.activities_rb).performClick();
        shown("见面会");
        search(visible(R.id.search_et), "天河城");
        List<?> activities = rows();
        assertEquals(1, activities.size());
        assertEquals("天河城红包雨", ((Activity) activities.get(0)).getActivityName());
        tap(((RecyclerView) visible(R.id.recycler_view)).getChildAt(0));
        started(screen, RedEnvelopesRainDetailsActivity.class);
        // History keeps both keywords in search order, the goods keyword first.
        assertEquals(Arrays.asList("保温杯", "天河城"), AppContext.getSearchHistory());
        // A keyword that matches nothing shows the no-data text rather than the previous list.
        search(visible(R.id.search_et), "无此活动");
        shown("暂无数据");
    }

    @Test
    public void foodStreetSearchFindsShopsNearestFirst() {
        MainActivity main = home();
        main.findViewById(R.id.street).performClick();
        InfoActivity street = Robolectric.buildActivity(InfoActivity.class, started(main, InfoActivity.class)).setup().get();
        // The button is awaited and pending work is settled before clicking, so the click reaches
        // a fully set-up street screen.
        waitFor(() -> street.findViewById(R.id.opt_btn) != null);
        settle();
        street.findViewById(R.id.opt_btn).performClick();
        SearchActivity screen = openSearch(street, 3);

        shown("点都德");
        search(visible(R.id.search_et), "陶");
        List<?> shops = rows();
        assertEquals(1, shops.size());
        assertEquals("陶陶居", ((Shop) shops.get(0)).getShopName());
        tap(((RecyclerView) visible(R.id.recycler_view)).getChildAt(0));
        // A shop row opens SellerFragment inside the search screen instead of starting another
        // activity.
        assertTrue(screen.getTopFragment() instanceof SellerFragment);
    }

    @Test
    public void cityGuideSearchByChosenKind() {
        MainActivity main = home();
        main.findViewById(R.id.vitality).performClick();
        InfoActivity guide = Robolectric.buildActivity(InfoActivity.class, started(main, InfoActivity.class)).setup().get();
        shown("美食");
        click(visible(R.id.opt_btn));
        // The type_tv selector picks the kind searched; choosing 景点 makes the rows AttractionsBean
        // items.
        visible(R.id.type_tv).performClick();
        tap(shown("景点"));
        search(visible(R.id.search_et), "广州塔");
        List<?> spots = rows();
        assertEquals(1, spots.size());
        assertEquals("广州塔", ((AttractionsBean) spots.get(0)).getName());
        tap(((RecyclerView) visible(R.id.recycler_view)).getChildAt(0));
        // The started check runs against guide itself, since no separate SearchActivity is built
        // on this path.
        started(guide, AttractionsDetailsActivity.class);
    }

    @Test
    public void mallGuideSearchShopsOrMalls() {
        // In the mall guide the default kind is shops, and the query 天河城 matches three of them.
        InfoActivity guide = MallGuideTest.openGuide();
        visible(R.id.opt_btn).performClick();
        shown("优衣库");
        search(visible(R.id.search_et), "天河城");
        assertEquals(3, rows().size());
        // Back returns to the guide so that the kind can be switched before searching again.
        screenBack(guide);

        visible(R.id.type_tv).performClick();
        // the popup's second entry searches malls (its labels are blank in the code)
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1).performClick();
        search(visible(R.id.search_et), "天河城");
        List<?> malls = rows();
        assertEquals(1, malls.size());
        assertEquals("天河城购物中心", ((MallBean) malls.get(0)).getName());
        tap(((RecyclerView) visible(R.id.recycler_view)).getChildAt(0));
        // A mall row opens MallDetailsFragment on top of the guide.
        assertTrue(guide.getTopFragment() instanceof MallDetailsFragment);
    }

    /**
     * Presses back and settles pending work, so the next lookup sees the screen underneath.
     */
    private static void screenBack(InfoActivity activity) {
        activity.onBackPressed();
        settle();
    }
}
