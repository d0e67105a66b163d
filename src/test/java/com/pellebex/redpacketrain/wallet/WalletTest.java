/*
 * Drives the wallet pages under Mine, which UserActivity shows as a stack of fragments, on real
 * activities under Robolectric. Each test signs in and waits in openWallet for the seeded balance,
 * then works on the topmost page through top. Withdrawal, the record list and its details, bank
 * card add and delete, and setting up a payment password are each checked on screen and in the
 * JSON lists of the in-test server. codeFor reads the SMS codes the server recorded so the tests
 * can type them back.
 */
package com.pellebex.redpacketrain.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.module.common.view.SiteActivity;
import com.pellebex.redpacketrain.module.setting.password.payment.view.SetupActivity;
import com.pellebex.redpacketrain.module.user.UserActivity;
import com.pellebex.redpacketrain.module.user.wallet.view.CardsFragment;
import com.pellebex.redpacketrain.module.user.wallet.view.RecordDetailsFragment;
import com.pellebex.redpacketrain.module.user.wallet.view.WalletFragment;
import com.pellebex.redpacketrain.server.Data;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J19–J23: the wallet from Mine › wallet. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTest extends AppTest {

    /**
     * The first entry of the users list is the account whose balance and payment password the
     * tests seed and check.
     */
    private static JsonObject user() {
        return server.list("users").get(0).getAsJsonObject();
    }

    /** The code the stand-in sent to the phone. */
    private static String codeFor(String phone) {
        // Returns the code of the first entry whose phone matches, or null while none has been
        // sent, which makes it usable as a wait condition.
        for (JsonElement e : server.list("verifyCodes")) {
            if (phone.equals(Data.str(e.getAsJsonObject(), "phone"))) {
                return Data.str(e.getAsJsonObject(), "code");
            }
        }
        return null;
    }

    private static UserActivity openWallet() {
        signIn();
        UserActivity wallet = fromMine(R.id.wallet, UserActivity.class);
        // Waiting for the seeded balance of 128.5 makes sure the wallet data has loaded before any
        // test acts.
        waitFor(() -> texts(wallet).contains("128.5"));
        return wallet;
    }

    private static View top(UserActivity activity) {
        // Each wallet screen is a fragment pushed onto UserActivity, so the topmost fragment's
        // view is the page on screen.
        return activity.getTopFragment().getView();
    }

    @Test
    public void walletShowsBalanceAndPendingWithdrawal() {
        UserActivity wallet = openWallet();
        assertEquals("128.5", text(top(wallet), R.id.wallet_total));
        assertEquals("¥20.00", text(top(wallet), R.id.last_record));
    }

    @Test
    public void withdrawToCardWithPaymentPassword() {
        // With a payment password seeded, take_cash opens the withdrawal page instead of the
        // password setup.
        user().addProperty("payPassword", Data.md5("123456"));
        // The copy of the seeded card, with id 2 and an account ending 2222, gives a second card
        // to pick; deepCopy leaves the original entry unchanged.
        JsonObject second = server.list("bankCards").get(0).getAsJsonObject().deepCopy();
        second.addProperty("bankBindId", 2);
        second.addProperty("bankAccount", "6217000011112222");
        server.list("bankCards").add(second);
        UserActivity wallet = openWallet();
        click(top(wallet).findViewById(R.id.take_cash));
        // The limit shown together with the owner name means the default card has loaded.
        waitFor(() -> top(wallet).findViewById(R.id.limit).isShown() && text(top(wallet), R.id.owner).equals("张小明"));
        View page = top(wallet);
        // Only the last four digits are shown: the seeded card ends in 3445.
        assertEquals("3445", text(page, R.id.card_no));

        // choose the other card
        click(page.findViewById(R.id.item_view));
        // The card list masks all but the last three digits, so the new card appears as
        // *************222.
        waitFor(() -> wallet.getTopFragment() instanceof CardsFragment && withText(top(wallet), "*************222") != null);
        // Two getParent steps lead from the number's text view up to the clickable row.
        click((View) withText(top(wallet), "*************222").getParent().getParent());
        // After picking, the withdrawal page shows the chosen card's last four digits, 2222.
        waitFor(() -> text(page, R.id.card_no).equals("2222"));
        assertTrue(text(page, R.id.limit), text(page, R.id.limit).contains("今日还可提现3"));

        EditText amount = page.findViewById(R.id.amount);
        amount.setText("5");
        click(page.findViewById(R.id.confirm));
        // 5 is below the ¥10 minimum per withdrawal, so it is refused with a toast.
        assertTrue(ShadowToast.showedToast("当前提现单笔最小限额¥10"));

        amount.setText("30");
        click(page.findViewById(R.id.confirm));
        typePassword(page, "111111");
        // A wrong password shows its reason on the page and the balance stays at 128.5.
        waitFor(() -> text(page, R.id.reason).equals("支付密码错误"));
        assertEquals(128.5, user().get("total").getAsDouble(), 0.001);

        typePassword(page, "123456");
        // After the withdrawal the balance is 128.5 − 30 = 98.5, shown once the page returns to
        // WalletFragment.
        waitFor(() -> wallet.getTopFragment() instanceof WalletFragment && texts(wallet).contains("98.5"));
        // The last record goes from ¥20.00 to ¥50.00, so the new 30 adds to the 20 already shown.
        assertEquals("¥50.00", text(top(wallet), R.id.last_record));
        assertEquals(98.5, user().get("total").getAsDouble(), 0.001);
        // The new record is at index 2 after the two seeded ones; it holds 30, status 0 and the
        // chosen card's id 2.
        JsonObject record = server.list("capitals").get(2).getAsJsonObject();
        assertEquals(30, Data.dbl(record, "money"), 0.001);
        assertEquals(0, Data.num(record, "status"));
        assertEquals(2, Data.num(record, "bankBindId"));
    }

    @Test
    public void withdrawalRecordsAndDetails() {
        UserActivity wallet = openWallet();
        click(top(wallet).findViewById(R.id.records_view));
        // The list must show both the pending and the completed seeded records before one is
        // tapped.
        waitFor(() -> texts(wallet).contains("申请中") && texts(wallet).contains("提现成功"));
        tap(withText(top(wallet), "申请中"));
        waitFor(() -> wallet.getTopFragment() instanceof RecordDetailsFragment && texts(wallet).contains("TX20261210093000002"));
        View page = top(wallet);
        // The pending record's figures: total ¥20.00 minus a ¥2.00 fee gives 18.00.
        assertEquals("18.00", text(page, R.id.amount));
        assertEquals("¥20.00", text(page, R.id.total));
        assertEquals("-¥2.00", text(page, R.id.fee));
        assertEquals("中国工商银行(3445)", text(page, R.id.bank));
        // The row for the time the money arrived stays hidden for a record still pending.
        assertEquals(View.GONE, page.findViewById(R.id.into_time_view).getVisibility());

        click(page.findViewById(R.id.question));
        assertEquals("tel:400-000-0000", shadowOf(wallet).getNextStartedActivity().getData().toString());
    }

    @Test
    public void bankCardsAddWithSmsCodeAndDelete() {
        UserActivity wallet = openWallet();
        click(top(wallet).findViewById(R.id.card_manage));
        waitFor(() -> texts(wallet).contains("张小明"));
        click(top(wallet).findViewById(R.id.add_new_card));
        View add = top(wallet);
        click(add.findViewById(R.id.agreement));
        // The agreement link opens SiteActivity.
        started(wallet, SiteActivity.class);

        ((EditText) add.findViewById(R.id.holder)).setText("李四");
        ((EditText) add.findViewById(R.id.card_no)).setText("6225880011223344");
        ((EditText) add.findViewById(R.id.id_no)).setText("440106199101010022");
        ((EditText) add.findViewById(R.id.phone)).setText("13900000000");
        click(add.findViewById(R.id.confirm));
        // With every text field filled but no bank picked, confirm is refused with this toast.
        assertTrue(ShadowToast.showedToast("请选择所属银行"));

        click(add.findViewById(R.id.bank));
        waitFor(() -> withText(top(wallet), "招商银行") != null);
        tap(withText(top(wallet), "招商银行"));
        // Tapping a bank in the picker writes its name back onto the add page.
        assertEquals("招商银行", text(add, R.id.bank));

        click(add.findViewById(R.id.confirm));
        // Confirm asks the server for an SMS code; waiting for the code and the code field lets
        // the test type the code back.
        waitFor(() -> codeFor("13900000000") != null && add.findViewById(R.id.verify_input).isShown());
        ((EditText) add.findViewById(R.id.verify_input)).setText(codeFor("13900000000"));
        click(add.findViewById(R.id.next));
        waitFor(() -> wallet.getTopFragment() instanceof CardsFragment && texts(wallet).contains("李四"));
        // The new card is appended after the seeded one, at index 1.
        JsonObject card = server.list("bankCards").get(1).getAsJsonObject();
        assertEquals("招商银行", Data.str(card, "bankName"));
        assertEquals("6225880011223344", Data.str(card, "bankAccount"));

        View row = (View) withText(top(wallet), "张小明").getParent().getParent();
        click(row.findViewById(R.id.delete));
        confirm();
        // After the seeded card is deleted, only the new card remains, both on the server and on
        // screen.
        waitFor(() -> server.list("bankCards").size() == 1 && !texts(wallet).contains("张小明"));
        assertEquals("李四", Data.str(server.list("bankCards").get(0).getAsJsonObject(), "bankCardholder"));
    }

    @Test
    public void takeCashWithoutPaymentPasswordSetsOneUpWithSmsCode() {
        UserActivity wallet = openWallet();
        click(top(wallet).findViewById(R.id.take_cash));
        // With no payment password seeded, take_cash starts SetupActivity instead of the
        // withdrawal page.
        waitFor(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        SetupActivity setup = next(wallet, SetupActivity.class);
        click(setup.findViewById(R.id.next));
        // Next without a code is refused at once.
        assertTrue(ShadowToast.showedToast("请输入验证码"));

        click(setup.findViewById(R.id.get_verify));
        waitFor(() -> codeFor(PHONE) != null);
        ((EditText) setup.findViewById(R.id.verify_input)).setText("000000".equals(codeFor(PHONE)) ? "111111" : "000000");
        // The code just entered is chosen to differ from the one sent, so this pass must end with
        // the wrong-code toast.
        click(setup.findViewById(R.id.next));
        typePassword(setup.getWindow().getDecorView(), "654321");
        waitFor(() -> ShadowToast.showedToast("验证码错误"));

        ((EditText) setup.findViewById(R.id.verify_input)).setText(codeFor(PHONE));
        click(setup.findViewById(R.id.next));
        typePassword(setup.getWindow().getDecorView(), "654321");
        waitFor(setup::isFinishing);
        assertEquals(Data.md5("654321"), Data.str(user(), "payPassword"));
        // Besides the stored md5 hash, the in-app user object now reports the password as set up.
        assertTrue(AppContext.currentUser.isSetUp());
    }
}
