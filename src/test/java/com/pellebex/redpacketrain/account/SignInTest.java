package com.pellebex.redpacketrain.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.module.main.view.MainActivity;
import com.pellebex.redpacketrain.module.setting.SettingsActivity;
import com.pellebex.redpacketrain.module.user.account.view.AccountActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class SignInTest extends AppTest {

    @Before
    public void signedOut() {
        Nav.signedOut();
    }

    /** J6: Mine › avatar › sign in; the user with its region is kept and read back on the next start. */
    @Test
    public void signsInAndKeepsTheUser() {
        MainActivity main = Nav.mine().get();
        Nav.tap(main, R.id.avatar);
        AccountActivity account = Nav.next(main, AccountActivity.class).get();
        type(R.id.phone_input, PHONE);
        type(R.id.password_input, PASSWORD);
        Nav.tap(account, R.id.sign_in);
        // A successful sign-in finishes the account screen, so waiting for that means the answer
        // has been handled.
        waitFor(account::isFinishing);

        assertEquals("广东省", AppContext.currentUser.getProvince().getName());
        // With the in-memory user cleared, onCreate must rebuild it, region included, from what
        // sign-in stored.
        AppContext.currentUser = null;
        ((AppContext) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals("小明", AppContext.currentUser.getNickName());
        assertEquals("天河区", AppContext.currentUser.getArea().getAreaName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        MainActivity main = Nav.mine().get();
        Nav.tap(main, R.id.avatar);
        AccountActivity account = Nav.next(main, AccountActivity.class).get();
        type(R.id.phone_input, PHONE);
        type(R.id.password_input, "1234567");
        Nav.tap(account, R.id.sign_in);
        // A wrong password is answered with this toast text. No user is set and the account screen
        // stays open for another try.
        waitFor(() -> "账号或密码错误".equals(Nav.toast()));

        assertNull(AppContext.currentUser);
        assertTrue(!account.isFinishing());
    }

    /** J10: Mine › settings › exit; the Mine page shows the signed-out state. */
    @Test
    public void signsOut() {
        signIn();
        ActivityController<MainActivity> mine = Nav.mine();
        MainActivity main = mine.get();
        Nav.tap(main, R.id.settings);
        ActivityController<SettingsActivity> screen = Nav.next(main, SettingsActivity.class);
        SettingsActivity settings = screen.get();
        Nav.tap(settings, R.id.exit);
        // Exit asks for confirmation first; once confirmed, the user is cleared and settings
        // finishes.
        confirm();

        assertNull(AppContext.currentUser);
        assertTrue(settings.isFinishing());
        Nav.close(screen);
        // After settings is destroyed, pausing and resuming main makes the Mine page refresh to
        // the signed-out label.
        Nav.back(mine);
        assertEquals("登录/注册", ((TextView) find(R.id.nick_name)).getText().toString());
    }
}
