/*
 * Drives sign-up, forgotten-password reset and login-password change through the real screens,
 * then checks the result against the server's stored users and its signin endpoint. verifyPhone
 * starts signed out, opens the account screen from the Mine avatar and fills the first pager step.
 * It reads the SMS code back from the server's verifyCodes list. setPassword fills the second step
 * and waits for the sign-in fragment. Stored passwords are compared with Data.md5 of the typed
 * text, so the server is expected to keep the hash, not the plain password.
 */
package com.pellebex.redpacketrain.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.module.main.view.MainActivity;
import com.pellebex.redpacketrain.module.setting.SettingsActivity;
import com.pellebex.redpacketrain.module.setting.password.view.ManageActivity;
import com.pellebex.redpacketrain.module.user.account.view.AccountActivity;
import com.pellebex.redpacketrain.module.user.account.view.SigninFragment;
import com.pellebex.redpacketrain.server.Data;

import org.junit.Test;

public class PasswordTest extends AppTest {

    /** The code the stand-in sent to the phone. */
    private static String codeFor(String phone) {
        // Linear scan in list order; the first entry whose phone matches wins. Null means no code
        // has been issued yet, which is the condition the waitFor in verifyPhone polls on.
        for (JsonElement e : server.list("verifyCodes")) {
            if (phone.equals(Data.str(e.getAsJsonObject(), "phone"))) {
                return Data.str(e.getAsJsonObject(), "code");
            }
        }
        return null;
    }

    private static JsonObject user(String phone) {
        // Null when no user has that userName; wrongCodeOrInviteCodeKeepsTheFirstStep asserts
        // exactly that to prove nothing was created.
        return Data.find(server.list("users"), "userName", phone);
    }

    private static ViewPager steps(AccountActivity account) {
        // The pager lives in the top fragment's view, so this works only while that fragment is on
        // top. Item 0 is the phone step and item 1 the password step.
        return account.getTopFragment().getView().findViewById(R.id.container);
    }

    /** Sign in › the link (sign_up or forgot_password) › phone, SMS code, next. */
    private static AccountActivity verifyPhone(int link, String phone, String invite) {
        // Signing out first makes the avatar tap open AccountActivity instead of the profile.
        Nav.signedOut();
        MainActivity main = Nav.mine().get();
        Nav.tap(main, R.id.avatar);
        AccountActivity account = Nav.next(main, AccountActivity.class).get();
        Nav.tap(account, link);
        type(R.id.phone_input, phone);
        Nav.tap(account, R.id.get_verify);
        // The code is issued asynchronously after get_verify, so typing codeFor(phone) earlier
        // would type null.
        waitFor(() -> codeFor(phone) != null);
        type(R.id.verify_input, codeFor(phone));
        if (invite != null) {
            type(R.id.invitation_code_et, invite);
        }
        Nav.tap(account, R.id.next);
        return account;
    }

    private static void setPassword(AccountActivity account, String password) {
        // next moves the pager only after the server accepts the code, so typing before item 1 is
        // shown would go to the wrong fields.
        waitFor(() -> steps(account).getCurrentItem() == 1);
        type(R.id.password_input, password);
        type(R.id.confirm_input, password);
        Nav.tap(account, R.id.confirm);
        // A finished password step hands back to the sign-in fragment; registers then reads the
        // prefilled phone_input there.
        waitFor(() -> account.getTopFragment() instanceof SigninFragment);
    }

    /** J7: sign in › sign up with the SMS code the stand-in keeps and an invite code. */
    @Test
    public void registers() {
        AccountActivity account = verifyPhone(R.id.sign_up, "13811112222", "RP0001");
        setPassword(account, "abc123");

        JsonObject user = user("13811112222");
        // Registration stores the md5 of the password, links inviter 1 for invite code RP0001, and
        // lets signin return status 1 for the new account.
        assertEquals(Data.md5("abc123"), Data.str(user, "password"));
        assertEquals(1, Data.num(user, "inviterId"));
        assertEquals("13811112222", ((TextView) find(R.id.phone_input)).getText().toString());
        assertEquals(1, ApiClient.getApiService().signin("13811112222", "abc123").blockingFirst().getStatus());
    }

    @Test
    public void wrongCodeOrInviteCodeKeepsTheFirstStep() {
        // An unknown invite code is refused first, then a wrong SMS code "x"; after both, the
        // pager is still on item 0 and no user row exists.
        AccountActivity account = verifyPhone(R.id.sign_up, "13811112222", "NOPE");
        waitFor(() -> "错误的邀请码,请重新输入!".equals(Nav.toast()));
        type(R.id.verify_input, "x");
        Nav.tap(account, R.id.next);
        waitFor(() -> "验证码错误".equals(Nav.toast()));

        assertEquals(0, steps(account).getCurrentItem());
        assertNull(user("13811112222"));
    }

    /** J8: sign in › forgot password; the new password signs in, the old one no longer does. */
    @Test
    public void resetsAForgottenPassword() {
        AccountActivity account = verifyPhone(R.id.forgot_password, PHONE, null);
        setPassword(account, "654321");

        assertEquals(1, ApiClient.getApiService().signin(PHONE, "654321").blockingFirst().getStatus());
        // Status 0 for the old password shows the reset replaced it, not added a second one.
        assertEquals(0, ApiClient.getApiService().signin(PHONE, PASSWORD).blockingFirst().getStatus());
    }

    /** J9: Mine › settings › password management › login password; then sign in again on the Mine page. */
    @Test
    public void changesTheLoginPassword() {
        signIn();
        MainActivity main = Nav.mine().get();
        Nav.tap(main, R.id.settings);
        SettingsActivity settings = Nav.next(main, SettingsActivity.class).get();
        Nav.tap(settings, R.id.password_manage);
        ManageActivity manage = Nav.next(settings, ManageActivity.class).get();
        Nav.tap(manage, R.id.login_password);
        AccountActivity account = Nav.next(manage, AccountActivity.class).get();
        type(R.id.password_input, PASSWORD);
        type(R.id.new_input, "654321");
        type(R.id.confirm_input, "654321");
        Nav.tap(account, R.id.confirm);
        // A successful change finishes the account screen; the assertions below check what it did
        // on the way out.
        waitFor(account::isFinishing);

        // started() checks that MainActivity was the next screen. Index extra 1 is what the
        // restart carries, and the user is signed out locally.
        Intent restart = started(account, MainActivity.class);
        assertEquals(1, restart.getIntExtra("index", 0));
        assertNull(AppContext.currentUser);
        assertEquals(Data.md5("654321"), Data.str(user(PHONE), "password"));
        // The server also empties the stored token, so the old session cannot be reused.
        assertTrue(Data.str(user(PHONE), "token").isEmpty());
    }
}
