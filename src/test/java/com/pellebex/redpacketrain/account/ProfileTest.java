package com.pellebex.redpacketrain.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.module.main.view.MainActivity;
import com.pellebex.redpacketrain.module.myprofile.MyProfileActivity;
import com.pellebex.redpacketrain.module.myprofile.RenameActivity;
import com.pellebex.redpacketrain.module.user.UserActivity;
import com.pellebex.redpacketrain.server.Data;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Exercises the signed-in profile: a new avatar from the gallery or camera through a crop step,
 * text and list details, refusal of empty input, and a home region chain. Before each test,
 * signedIn signs in and opens Mine, and profile() taps the avatar to reach MyProfileActivity.
 * Every check reads the server's user with userId 1 and AppContext.currentUser.
 * editsPersonalDetails also clears the in-memory user and reruns onCreate, so the profile it shows
 * comes from storage.
 */
public class ProfileTest extends AppTest {
    /**
     * Main screen with the Mine tab chosen, built fresh for each test by signedIn and used by
     * profile() to open the profile.
     */
    private ActivityController<MainActivity> mine;

    @Before
    public void signedIn() {
        signIn();
        mine = Nav.mine();
    }

    private static JsonObject user() {
        // Looked up again on each call, so every assertion sees the values most recently saved by
        // the server.
        return Data.find(server.list("users"), "userId", 1);
    }

    /** Mine › avatar (signed in) opens the profile. */
    private ActivityController<MyProfileActivity> profile() {
        // When signed in, the avatar opens the profile; Nav.next checks the started intent is for
        // MyProfileActivity before building it.
        Nav.tap(mine.get(), R.id.avatar);
        return Nav.next(mine.get(), MyProfileActivity.class);
    }

    private static void writeJpeg(OutputStream out) throws Exception {
        // A 64x64 solid red bitmap is enough to give a small valid JPEG for the picker, camera and
        // crop results. The test runs with native graphics so compress writes real bytes.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // try-with-resources closes whichever stream was passed in, including a content-resolver
        // stream, even if compress throws.
        try (OutputStream stream = out) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
    }

    private static void writeJpeg(File file) throws Exception {
        // Creates DCIM or the crop output folder first, since FileOutputStream fails when the
        // parent is missing.
        file.getParentFile().mkdirs();
        writeJpeg(new FileOutputStream(file));
    }

    /** J11: profile › head › gallery, or the camera, › crop; the cropped JPEG is uploaded and becomes the head. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changesTheAvatar() throws Exception {
        MyProfileActivity profile = profile().get();
        Nav.tap(profile, R.id.head);
        Nav.tap(profile, R.id.select_photo);
        // The gallery choice starts an ACTION_PICK for a result. Returning the file URI must lead
        // the profile to start the crop with that same URI as input.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.jpg");
        writeJpeg(photo);
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setDataAndType(Uri.fromFile(photo), "image/jpeg"));
        assertEquals(Uri.fromFile(photo), shadowOf(profile).getNextStartedActivityForResult().intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));

        // External storage is reported as mounted before the camera path, because that path writes
        // its photo there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Nav.tap(profile, R.id.head);
        Nav.tap(profile, R.id.camera);
        ShadowActivity.IntentForResult shot = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The capture intent names its output URI in EXTRA_OUTPUT; writing the JPEG there plays
        // the camera's part, so the result can come back with null data.
        writeJpeg(profile.getContentResolver().openOutputStream(shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        shadowOf(profile).receiveResult(shot.intent, Activity.RESULT_OK, null);

        // After a camera shot, the crop request takes temp_head_image.jpg from the storage root as
        // input, not the camera's output URI.
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp_head_image.jpg")),
                crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop screen never runs, so the test writes the cropped file itself before sending
        // the crop result back.
        writeJpeg(new File(cropped.getPath()));
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        // the server saves the new avatar before its answer reaches the app
        waitFor(() -> !"/images/avatar-1.png".equals(AppContext.currentUser.getAvatar()));

        // The saved avatar path starts with avatar-1- and differs from the old avatar-1.png; the
        // app's user takes the same path.
        assertTrue(Data.str(user(), "avatar").startsWith("/images/avatar-1-"));
        assertEquals(Data.str(user(), "avatar"), AppContext.currentUser.getAvatar());
        assertEquals("上传头像成功", Nav.toast());
    }

    /**
     * Opens the edit screen for one row, types the value and saves. It waits until the screen
     * finishes, then destroys it so the next row starts from the profile alone.
     */
    private void rename(MyProfileActivity profile, int row, String value) {
        Nav.tap(profile, row);
        ActivityController<RenameActivity> rename = Nav.next(profile, RenameActivity.class);
        type(R.id.edit_name, value);
        Nav.tap(rename.get(), R.id.btn_operate);
        waitFor(rename.get()::isFinishing);
        Nav.close(rename);
    }

    /**
     * performItemClick gets the position as both position and id. The list screen finishes once a
     * choice is saved, and is destroyed like a rename.
     */
    private void choose(MyProfileActivity profile, int row, int position) {
        Nav.tap(profile, row);
        ActivityController<UserActivity> screen = Nav.next(profile, UserActivity.class);
        ListView list = (ListView) find(R.id.list_view);
        list.performItemClick(null, position, position);
        waitFor(screen.get()::isFinishing);
        Nav.close(screen);
    }

    /** J12: each detail saved through its endpoint and shown on the profile after a restart. */
    @Test
    public void editsPersonalDetails() {
        ActivityController<MyProfileActivity> screen = profile();
        MyProfileActivity profile = screen.get();
        rename(profile, R.id.name_click, "大明");
        rename(profile, R.id.height, "180");
        // 58.5 is stored and read back as 59, and the restarted profile shows 59kg.
        rename(profile, R.id.weight, "58.5");
        rename(profile, R.id.school, "中山大学");
        choose(profile, R.id.language, 1);
        choose(profile, R.id.marriage, 0);
        Nav.tap(profile, R.id.choose_sex);
        Nav.tap(profile, R.id.women);
        // Sex is saved straight from the profile with no second screen, so the test waits for the
        // stored value "1".
        waitFor(() -> "1".equals(Data.str(user(), "sex")));

        assertEquals("大明", Data.str(user(), "nickName"));
        assertEquals(180, Data.num(user(), "height"));
        assertEquals(59, Data.num(user(), "weight"));
        assertEquals("中山大学", Data.str(user(), "graduation"));
        assertEquals("大学英语六级", Data.str(user(), "foreignLanguage"));
        assertEquals(0, Data.num(user(), "marryStatus"));
        Nav.close(screen);
        // Clearing the user and rerunning onCreate makes the reopened profile show values read
        // back from storage rather than the objects edited above.
        AppContext.currentUser = null;
        ((AppContext) RuntimeEnvironment.getApplication()).onCreate();
        String shown = texts(profile().get());
        for (String text : new String[]{"大明", "180cm", "59kg", "中山大学", "大学英语六级", "已婚", "女"}) {
            // The trailing newline makes each value end a line of the screen text, so 180cm cannot
            // match inside a longer string.
            assertTrue(text, shown.contains(text + "\n"));
        }
    }

    @Test
    public void emptyNicknameOrHeightIsRefused() {
        MyProfileActivity profile = profile().get();
        Nav.tap(profile, R.id.name_click);
        ActivityController<RenameActivity> rename = Nav.next(profile, RenameActivity.class);
        type(R.id.edit_name, "");
        Nav.tap(rename.get(), R.id.btn_operate);

        assertEquals("昵称不能为空", Nav.toast());
        assertFalse(rename.get().isFinishing());
        assertEquals("小明", Data.str(user(), "nickName"));
        // The first edit screen is destroyed before the height row opens a new one.
        Nav.close(rename);

        Nav.tap(profile, R.id.height);
        rename = Nav.next(profile, RenameActivity.class);
        type(R.id.edit_name, "");
        Nav.tap(rename.get(), R.id.btn_operate);
        assertEquals("请输入正确的身高", Nav.toast());
        assertFalse(rename.get().isFinishing());
    }

    /** J13: profile › address › province, city, district from the stand-in, then the street; saved with the user. */
    @Test
    public void setsTheHomeRegion() {
        // Province, city and district load from the server one list after another. The street is
        // then typed and saved with the user.
        MyProfileActivity profile = profile().get();
        Nav.tap(profile, R.id.choose_address);
        UserActivity screen = Nav.next(profile, UserActivity.class).get();
        Nav.tap(screen, R.id.region_view);
        pick("广东省");
        pick("深圳市");
        pick("南山区");
        // The region line joins province, city and district names with no separators.
        waitFor(() -> "广东省深圳市南山区".contentEquals(((TextView) find(R.id.region)).getText()));
        type(R.id.full_address, "科技园2号");
        Nav.tap(screen, R.id.btn_operate);
        waitFor(screen::isFinishing);

        // The city and area ids saved are those of the picked city and district, and the address
        // joins the region line with the street.
        assertEquals(440300, Data.num(user(), "cityId"));
        assertEquals(440305, Data.num(user(), "areaId"));
        assertEquals("广东省深圳市南山区科技园2号", Data.str(user(), "address"));
        assertEquals("南山区", AppContext.currentUser.getArea().getName());
    }

    /** Taps the row with the name once the region list shows it. */
    static void pick(String name) {
        // Each list loads after the previous pick, so this polls until the name appears. The list
        // is then looked up again rather than kept from the poll.
        waitFor(() -> row((ListView) find(R.id.list_view), name) >= 0);
        ListView list = (ListView) find(R.id.list_view);
        int row = row(list, name);
        list.performItemClick(null, row, row);
        settle();
    }

    private static int row(ListView list, String name) {
        // -1 while the list or its adapter is not there yet, which keeps the caller's waitFor
        // polling.
        if (list == null || list.getAdapter() == null) {
            return -1;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Only Region items are compared by name; any other item type is skipped.
            if (item instanceof com.pellebex.redpacketrain.bean.address.Region
                    && name.equals(((com.pellebex.redpacketrain.bean.address.Region) item).getName())) {
                return i;
            }
        }
        return -1;
    }
}
