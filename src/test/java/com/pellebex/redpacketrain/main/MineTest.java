/*
 * Opens the main screen signed out, goes to the Mine tab, and checks it asks to sign in and hides
 * the order counts. Wallet and avatar then both lead to the account screen, wallet through a
 * confirm dialog. After signIn, a pause and resume of the same controller reloads the page, which
 * then shows the user's nick name and order counts from the server, and wallet, payment and avatar
 * open their screens.
 */
package com.pellebex.redpacketrain.main;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.module.main.view.MainActivity;
import com.pellebex.redpacketrain.module.myprofile.MyProfileActivity;
import com.pellebex.redpacketrain.module.orders.view.OrdersActivity;
import com.pellebex.redpacketrain.module.user.UserActivity;
import com.pellebex.redpacketrain.module.user.account.view.AccountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J5: the Mine page signed out, then signed in with the user's order counts from the stand-in. */
public class MineTest extends AppTest {

    @Test
    public void signedOutAsksToSignInSignedInShowsUserAndCounts() {
        AppContext.currentUser = null;
        grantLocation();
        // The controller is kept, so the same activity can be paused and resumed after signing in.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View screen = activity.getWindow().getDecorView();
        click(activity.findViewById(R.id.tab_mine));
        // Signed out, the nick name shows the sign-in text and the payment count is hidden.
        assertEquals(activity.getString(R.string.sign_in_up), text(screen, R.id.nick_name));
        assertEquals(View.GONE, activity.findViewById(R.id.payment_amount).getVisibility());

        // Signed out, wallet first shows a dialog; confirming it opens the account screen with
        // flags 0.
        click(activity.findViewById(R.id.wallet));
        confirm();
        expect(activity, AccountActivity.class, 0);
        click(activity.findViewById(R.id.avatar));
        expect(activity, AccountActivity.class, 0);

        signIn();
        // Pausing and resuming makes the page read the newly signed-in user, as returning to it
        // would.
        controller.pause().resume();
        waitFor(() -> activity.findViewById(R.id.payment_amount).isShown());
        assertEquals("小明", text(screen, R.id.nick_name));
        assertEquals("2", text(screen, R.id.payment_amount));
        assertEquals("1", text(screen, R.id.send_amount));
        assertEquals("1", text(screen, R.id.order_receive_amount));
        assertEquals("1", text(screen, R.id.order_appraisal_amount));
        // The return count stays hidden while the other four counts show.
        assertEquals(View.GONE, activity.findViewById(R.id.order_return_amount).getVisibility());

        click(activity.findViewById(R.id.wallet));
        // Signed in, wallet opens UserActivity with flags 4 and payment opens OrdersActivity with
        // flags 1.
        expect(activity, UserActivity.class, 4);
        click(activity.findViewById(R.id.payment));
        expect(activity, OrdersActivity.class, 1);
        click(activity.findViewById(R.id.avatar));
        started(activity, MyProfileActivity.class);
    }

    /**
     * The default of -1 makes a missing flags extra fail even where 0 is expected.
     */
    private static void expect(MainActivity activity, Class<?> screen, int flags) {
        assertEquals(flags, started(activity, screen).getIntExtra("flags", -1));
    }
}
