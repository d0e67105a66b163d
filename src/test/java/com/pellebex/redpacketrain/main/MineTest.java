package com.pellebex.redpacketrain.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

/** J5: the Mine page signed out, then signed in with the user's order counts from the stand-in. */
public class MineTest extends AppTest {

    @Test
    public void signedOutAsksToSignInSignedInShowsUserAndCounts() {
        AppContext.currentUser = null;
        grantLocation();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.tab_mine).performClick();
        settle();
        assertEquals(activity.getString(R.string.sign_in_up), text(activity, R.id.nick_name));
        assertEquals(View.GONE, activity.findViewById(R.id.payment_amount).getVisibility());

        activity.findViewById(R.id.wallet).performClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        expect(activity, AccountActivity.class, 0);
        activity.findViewById(R.id.avatar).performClick();
        settle();
        expect(activity, AccountActivity.class, 0);

        signIn();
        controller.pause().resume();
        waitFor(() -> activity.findViewById(R.id.payment_amount).isShown());
        assertEquals("小明", text(activity, R.id.nick_name));
        assertEquals("2", text(activity, R.id.payment_amount));
        assertEquals("1", text(activity, R.id.send_amount));
        assertEquals("1", text(activity, R.id.order_receive_amount));
        assertEquals("1", text(activity, R.id.order_appraisal_amount));
        assertEquals(View.GONE, activity.findViewById(R.id.order_return_amount).getVisibility());

        activity.findViewById(R.id.wallet).performClick();
        settle();
        expect(activity, UserActivity.class, 4);
        activity.findViewById(R.id.payment).performClick();
        settle();
        expect(activity, OrdersActivity.class, 1);
        activity.findViewById(R.id.avatar).performClick();
        settle();
        assertEquals(MyProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void expect(MainActivity activity, Class<?> screen, int flags) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(flags, intent.getIntExtra("flags", -1));
    }
}
