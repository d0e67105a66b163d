package com.pellebex.redpacketrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.pellebex.redpacketrain.bean.User;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.module.main.view.MainActivity;
import com.pellebex.redpacketrain.module.setting.password.view.PasswordView;
import com.pellebex.redpacketrain.server.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** Starts the backend stand-in and points the app at it before the app starts; helpers to let the app run and to see and touch its screens as a user does. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("redpacketrain.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetData() {
        server.reset();
        // a new process: no user in memory until AppContext reads one from the preferences
        AppContext.currentUser = null;
        ApiClient.setToken(null);
        // a test that ended right after a ButterKnife click leaves its static debounce switch off
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** Runs the main looper, letting the network answer, until done holds (20 s at most). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets queued work and answers arrive for a while. */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** A phone in Guangzhou that has granted the app location (and camera, phone, storage) and has a location fix. */
    public static void grantLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(23.13);
        location.setLongitude(113.26);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    /** The launcher on a phone with a location fix, set up. */
    public static MainActivity launcher() {
        grantLocation();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The launcher with the Mine tab chosen. */
    public static MainActivity mine() {
        MainActivity main = launcher();
        click(main.findViewById(R.id.tab_mine));
        return main;
    }

    /** From the launcher's Mine tab, the entry with the id; the screen it starts, checked to be of the class, set up. */
    public static <T extends Activity> T fromMine(int entry, Class<T> type) {
        MainActivity main = mine();
        click(main.findViewById(entry));
        return next(main, type);
    }

    /** Signs in through the app's own sign-in call and stores the user as SigninPresenter does. */
    public static User signIn() {
        User user = ApiClient.getApiService().signin(PHONE, PASSWORD).blockingFirst().getData();
        AppContext.currentUser = user;
        ApiClient.setToken(user.getToken());
        AppContext.saveUser();
        return user;
    }

    /** The texts of every shown TextView under the activity's window, one per line. */
    public static String texts(Activity activity) {
        return texts(Collections.singletonList(activity.getWindow().getDecorView()));
    }

    /** The texts shown in all windows (the activity's and the pop-ups over it), one per line. */
    public static String texts() {
        return texts(roots());
    }

    private static String texts(List<View> roots) {
        StringBuilder sb = new StringBuilder();
        for (View root : roots) {
            first(root, view -> {
                if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                    sb.append(((TextView) view).getText()).append('\n');
                }
                return false;
            });
        }
        return sb.toString();
    }

    /** Root views of all shown windows, the topmost first. */
    public static List<View> roots() {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        List<View> roots = new ArrayList<>();
        for (String name : global.getViewRootNames()) {
            roots.add(0, global.getRootView(name));
        }
        return roots;
    }

    /** The first shown view that matches, in the topmost window that has one, or null. */
    public static View first(Predicate<View> match) {
        for (View root : roots()) {
            View found = first(root, match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first shown view under root (root included) that matches, or null. */
    public static View first(View root, Predicate<View> match) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = first(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Matches a TextView showing exactly the text. */
    public static Predicate<View> hasText(String text) {
        return view -> view instanceof TextView && text.contentEquals(((TextView) view).getText());
    }

    /** Whether some of the view is inside its window (not scrolled away or on a pager's side page). */
    public static boolean onScreen(View view) {
        return view.getGlobalVisibleRect(new Rect());
    }

    /** The shown view with the id in the topmost window that has one, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(int id) {
        return (T) first(view -> view.getId() == id);
    }

    /** The shown TextView with exactly this text in the topmost window that has one, or null. */
    public static TextView text(String text) {
        return (TextView) first(hasText(text));
    }

    /** Fails unless the laid-out view shows its whole text inside its window. */
    public static void assertTextFits(TextView view) {
        Rect shown = new Rect();
        boolean fits = view.getGlobalVisibleRect(shown)
                && Layout.getDesiredWidth(view.getText(), view.getPaint()) <= shown.width() - view.getTotalPaddingLeft() - view.getTotalPaddingRight()
                && view.getLayout().getHeight() <= shown.height() - view.getTotalPaddingTop() - view.getTotalPaddingBottom();
        if (!fits) {
            fail(view.getText() + " is cut");
        }
    }

    /** The shown TextView under root with exactly this text, or null. */
    public static TextView withText(View root, String text) {
        return (TextView) first(root, hasText(text));
    }

    /** The text of the view with the id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row of the list showing the text, or null. */
    public static View row(ViewGroup list, String text) {
        View view = withText(list, text);
        while (view != null && view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row (child of a list) that holds the view. */
    public static View rowOf(View inside) {
        View view = inside;
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A finger tap on the middle of the view, sent to its window as the screen would, then lets the app run. */
    public static void tap(View view) {
        assertNotNull(view);
        // a user's taps are further apart than a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** A click on the view, then lets the app run (ButterKnife lets the next click through only once the main looper ran). */
    public static void click(View view) {
        assertNotNull(view);
        view.performClick();
        settle();
    }

    /** Types the text into the shown edit with the id. */
    public static void type(int id, String text) {
        ((EditText) find(id)).setText(text);
    }

    /** Presses the keys of the payment-password keypad shown under root. */
    public static void typePassword(View root, String digits) {
        View keypad = first(root, PasswordView.class::isInstance);
        for (char c : digits.toCharArray()) {
            withText(keypad, String.valueOf(c)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Presses the positive button of the dialog shown last. */
    public static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The Intent of the screen the activity started last, checked to be of the class. */
    public static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(intent.toString(), type.getName(), intent.getComponent() == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** The screen the activity started last, checked to be of the class, set up. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }
}
