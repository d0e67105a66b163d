/*
 * Drives the settings screen reached from Mine on real activities under Robolectric. Each test
 * signs in and opens settings through openSettings, then follows one feature: feedback, cache and
 * outside links, about, push and binding, or the payment password. Some tests seed the in-test
 * server's JSON lists before opening a screen. Results are checked through toasts, the next
 * started intent and what the server lists hold afterwards.
 */
package com.pellebex.redpacketrain.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.module.setting.AboutUsActivity;
import com.pellebex.redpacketrain.module.setting.BindingSetActivity;
import com.pellebex.redpacketrain.module.setting.MessagePushActivity;
import com.pellebex.redpacketrain.module.setting.SettingsActivity;
import com.pellebex.redpacketrain.module.setting.password.payment.view.SetupActivity;
import com.pellebex.redpacketrain.module.setting.password.view.ManageActivity;
import com.pellebex.redpacketrain.module.user.address.view.SuggestActivity;
import com.pellebex.redpacketrain.server.Data;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J16–J18 and changing the payment password: Mine › settings. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest extends AppTest {

    /**
     * Signing in comes first, so every screen below runs as the logged-in user whose records the
     * server holds.
     */
    private static SettingsActivity openSettings() {
        signIn();
        return fromMine(R.id.settings, SettingsActivity.class);
    }

    @Test
    public void feedbackIsSentAndListedWithItsReply() {
        SettingsActivity settings = openSettings();
        click(settings.findViewById(R.id.suggest));
        SuggestActivity suggest = next(settings, SuggestActivity.class);
        click(suggest.findViewById(R.id.commit));
        // With both fields empty the commit is refused with this toast, before the filled-in retry
        // below.
        assertTrue(ShadowToast.showedToast("意见或者联系方式不能为空!"));

        ((EditText) suggest.findViewById(R.id.content)).setText("首页加载有点慢");
        ((EditText) suggest.findViewById(R.id.phone)).setText(PHONE);
        click(suggest.findViewById(R.id.commit));
        // The activity finishes only after a successful submit, so the toast and server checks
        // below run after the request.
        waitFor(suggest::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功,感谢您对我们的宝贵意见!"));
        // The new entry is read at index 1, so the seeded feedbacks list already holds one entry
        // ahead of it.
        assertEquals("首页加载有点慢", Data.str(server.list("feedbacks").get(1).getAsJsonObject(), "feedback"));

        click(settings.findViewById(R.id.suggest));
        SuggestActivity again = next(settings, SuggestActivity.class);
        ((ViewPager) again.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Page 1 of the pager lists past feedback; waiting for the new text and the seeded reply
        // makes sure the list has loaded.
        waitFor(() -> texts(again).contains("首页加载有点慢") && texts(again).contains("感谢您的建议，我们会安排更多活动"));
        String texts = texts(again);
        // The fresh entry must be listed above the one the server already held.
        assertTrue(texts, texts.indexOf("首页加载有点慢") < texts.indexOf("希望多举办红包雨活动"));
    }

    @Test
    public void clearCacheCallHotlineAndRateApp() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image.cache");
        // A 4096-byte file in the cache dir makes the cache size non-empty, so the KB pattern
        // below has something to match.
        Files.write(cached.toPath(), new byte[4096]);
        SettingsActivity settings = openSettings();
        TextView size = settings.findViewById(R.id.cache_size);
        assertTrue(size.getText().toString(), size.getText().toString().matches("[0-9.]+KB"));
        click(settings.findViewById(R.id.clear_cache));
        // The file is deleted only once the dialog raised by clear_cache is confirmed.
        confirm();
        assertFalse(cached.exists());
        // After clearing, the label is emptied rather than showing a zero size.
        assertEquals("", size.getText().toString());

        click(settings.findViewById(R.id.service));
        // getNextStartedActivity removes the intent it returns, so the rate_me check below sees
        // only its own intent.
        Intent call = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getData().toString());

        click(settings.findViewById(R.id.rate_me));
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://sj.qq.com/myapp/detail.htm?apkName=" + settings.getPackageName(), rate.getData().toString());
    }

    @Test
    public void aboutUsMessagePushAndBinding() {
        SettingsActivity settings = openSettings();
        click(settings.findViewById(R.id.about_us));
        assertTrue(texts(next(settings, AboutUsActivity.class)).contains("红包雨 V3.1.0"));

        click(settings.findViewById(R.id.message_inform));
        CompoundButton push = next(settings, MessagePushActivity.class).findViewById(R.id.push_switch);
        assertTrue(push.isChecked());
        // Switching push off must persist: reopening the page below shows the switch unchecked.
        click(push);
        click(settings.findViewById(R.id.message_inform));
        assertFalse(((CompoundButton) next(settings, MessagePushActivity.class).findViewById(R.id.push_switch)).isChecked());

        click(settings.findViewById(R.id.binding_set));
        assertTrue(texts(next(settings, BindingSetActivity.class)).contains(PHONE));
    }

    @Test
    public void changePaymentPasswordAfterTheOriginalOne() {
        // Seeding an md5-hashed payment password makes SetupActivity ask for the original password
        // first.
        server.list("users").get(0).getAsJsonObject().addProperty("payPassword", Data.md5("123456"));
        SettingsActivity settings = openSettings();
        click(settings.findViewById(R.id.password_manage));
        ManageActivity manage = next(settings, ManageActivity.class);
        click(manage.findViewById(R.id.payment_password));
        SetupActivity setup = next(manage, SetupActivity.class);

        // A wrong original password gives a toast and keeps the screen on the first step.
        typePassword(setup.getWindow().getDecorView(), "111111");
        waitFor(() -> ShadowToast.showedToast("原支付密码错误"));
        typePassword(setup.getWindow().getDecorView(), "123456");
        // The right original password moves the screen on to the step for the new password.
        waitFor(() -> texts(setup).contains("设置新的支付密码"));
        typePassword(setup.getWindow().getDecorView(), "654321");
        waitFor(setup::isFinishing);
        // The new password is stored as its md5 hash, as the seed was.
        assertEquals(Data.md5("654321"), Data.str(server.list("users").get(0).getAsJsonObject(), "payPassword"));
    }
}
