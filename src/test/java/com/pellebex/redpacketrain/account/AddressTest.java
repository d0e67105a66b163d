/*
 * Drives the app's address screens through the UI while signed in and checks results against the
 * server's address list, not only against the screen. One test manages the list by setting a
 * default, deleting, adding and editing. Another checks the form's required fields. A third
 * reaches the address screens from an order and passes each screen's result back to the order by
 * hand. Helpers find rows by receiver name in the shown list and fill the add form by picking a
 * region level by level.
 */
package com.pellebex.redpacketrain.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.module.pointsmall.CopyPointsMallActivity;
import com.pellebex.redpacketrain.module.product.view.DetailsActivity;
import com.pellebex.redpacketrain.module.main.view.MainActivity;
import com.pellebex.redpacketrain.module.orders.view.PlaceActivity;
import com.pellebex.redpacketrain.module.user.UserActivity;
import com.pellebex.redpacketrain.server.Data;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class AddressTest extends AppTest {

    /**
     * JUnit runs AppTest's reset before this, so each test starts from a cleared user and then
     * signs in.
     */
    @Before
    public void signedIn() {
        signIn();
    }

    private static JsonObject address(String receiver) {
        // Searches the server's current list by the receiver field; the delete step waits for this
        // to become null.
        return Data.find(server.list("addresses"), "receiver", receiver);
    }

    /** The shown list row whose name is the receiver. */
    private static View row(String receiver) {
        // The list is looked up afresh on each call, so a reopened screen is still searched.
        return row((ViewGroup) find(R.id.recycler_view), receiver);
    }

    private static View waitForRow(String receiver) {
        // The list fills only after the server answers, so this polls until the row exists.
        Nav.until(() -> row(receiver) != null);
        return row(receiver);
    }

    /** Fills the add form: a region picked from the stand-in's lists, then saves. */
    private static void fillAndSave(Activity screen, String receiver, String phone) {
        type(R.id.receiver, receiver);
        type(R.id.phone, phone);
        // Province, then city, then district are picked; the wait below holds until their joined
        // names appear in the region field.
        Nav.tap(screen, R.id.region_view);
        ProfileTest.pick("广东省");
        ProfileTest.pick("广州市");
        ProfileTest.pick("海珠区");
        waitFor(() -> "广东省广州市海珠区".contentEquals(((TextView) find(R.id.region)).getText()));
        type(R.id.full_address, "建国路8号");
        Nav.tap(screen, R.id.save);
    }

    /** J14: Mine › address: list, set default, delete with confirm, add, edit. */
    @Test
    public void managesAddresses() {
        MainActivity main = Nav.mine().get();
        Nav.tap(main, R.id.address);
        UserActivity screen = Nav.next(main, UserActivity.class).get();

        // Making the other address the default must clear the flag on this one, which the next
        // line checks on the server.
        waitForRow("小红").findViewById(R.id.set_default).performClick();
        waitFor(() -> Data.num(address("小红"), "isDefault") == 1);
        assertEquals(0, Data.num(address("小明"), "isDefault"));

        waitForRow("小明").findViewById(R.id.delete).performClick();
        // Deleting asks for confirmation; confirm presses the positive button of the latest
        // dialog.
        confirm();
        // Waits until both the server record and the list row are gone, so the screen has
        // reloaded.
        waitFor(() -> address("小明") == null && row("小明") == null);

        Nav.tap(screen, R.id.add);
        fillAndSave(screen, "老王", "13700000000");
        JsonObject added = address("老王");
        assertEquals("海珠区", Data.str(added, "districtName"));
        assertEquals("建国路8号", Data.str(added, "fullAddress"));

        waitForRow("老王").findViewById(R.id.edit).performClick();
        // Lets the edit form open and fill in before the name is retyped.
        settle();
        type(R.id.receiver, "老李");
        Nav.tap(screen, R.id.btn_operate);
        waitForRow("老李");
        // The phone entered when adding survives the edit. Two addresses at the start, minus one
        // deleted, plus one added, leaves 2, so the edit replaced the record rather than adding
        // one.
        assertEquals("13700000000", Data.str(address("老李"), "phone"));
        assertEquals(2, server.list("addresses").size());
    }

    @Test
    public void emptyNameOrPhoneIsRefused() {
        MainActivity main = Nav.mine().get();
        Nav.tap(main, R.id.address);
        UserActivity screen = Nav.next(main, UserActivity.class).get();
        Nav.tap(screen, R.id.add);
        // With both fields empty, the name prompt comes first; with a name but no phone, the phone
        // prompt follows. The list stays at its starting count of 2.
        Nav.tap(screen, R.id.save);
        assertEquals("请输入收货人姓名", Nav.toast());
        type(R.id.receiver, "老王");
        Nav.tap(screen, R.id.save);
        assertEquals("请输入联系方式", Nav.toast());
        assertEquals(2, server.list("addresses").size());
    }

    /** J15: Mine › points mall › goods › exchange now with no address: add one (UserActivity 3), then pick one (UserActivity 2). */
    @Test
    public void picksOrAddsAnAddressWhileOrdering() {
        // Removes index 1 before index 0 so the first removal does not shift the second, leaving
        // the server with no addresses.
        server.list("addresses").remove(1);
        server.list("addresses").remove(0);
        grantLocation();
        MainActivity main = Nav.mine().get();
        Nav.tap(main, R.id.points_mall);
        CopyPointsMallActivity mall = Nav.next(main, CopyPointsMallActivity.class).get();
        RecyclerView goods = mall.findViewById(R.id.recycler_view);
        // Scrolls 100 pixels at a time until the goods row is bound, since rows off screen have no
        // views.
        Nav.until(() -> {
            goods.scrollBy(0, 100);
            return row(goods, "保温杯") != null;
        });
        row(goods, "保温杯").performClick();
        settle();
        DetailsActivity details = Nav.next(mall, DetailsActivity.class).get();
        waitFor(() -> texts(details).contains("已选择：白色 1件"));
        Nav.tap(details, R.id.exchange_now);
        ActivityController<PlaceActivity> place = Nav.next(details, PlaceActivity.class);
        settle();

        Nav.tap(place.get(), R.id.no_address_view);
        // The no-address tap starts UserActivity for a result with flags 3, the adding mode; the
        // test builds that activity from the recorded intent.
        ShadowActivity.IntentForResult add = shadowOf(place.get()).getNextStartedActivityForResult();
        assertEquals(3, add.intent.getIntExtra("flags", 0));
        ActivityController<UserActivity> adding = Robolectric.buildActivity(UserActivity.class, add.intent).setup();
        fillAndSave(adding.get(), "老王", "13700000000");
        // Saving finishes the adding screen with RESULT_OK. receiveResult then hands the result to
        // the order screen, which reloads and shows the ship view.
        waitFor(adding.get()::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(adding.get()).getResultCode());
        Nav.close(adding);
        shadowOf(place.get()).receiveResult(add.intent, Activity.RESULT_OK, null);
        waitFor(() -> find(R.id.ship_view) != null);

        Nav.tap(place.get(), R.id.ship_view);
        ShadowActivity.IntentForResult select = shadowOf(place.get()).getNextStartedActivityForResult();
        // Flags 2 opens the list in picking mode: tapping a row finishes the screen, and its
        // result intent is passed back to the order.
        assertEquals(2, select.intent.getIntExtra("flags", 0));
        ActivityController<UserActivity> selecting = Robolectric.buildActivity(UserActivity.class, select.intent).setup();
        waitForRow("老王").performClick();
        Intent chosen = shadowOf(selecting.get()).getResultIntent();
        assertTrue(selecting.get().isFinishing());
        Nav.close(selecting);
        shadowOf(place.get()).receiveResult(select.intent, Activity.RESULT_OK, chosen);

        // The chosen receiver now shows on the order and the no-address view is gone.
        assertEquals("老王", ((TextView) find(R.id.name)).getText().toString());
        assertNull(find(R.id.no_address_view));
    }
}
