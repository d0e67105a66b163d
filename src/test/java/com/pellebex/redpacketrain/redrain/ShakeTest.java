/*
 * One Robolectric test drives ShakeActivity with shadowed Bluetooth LE scanning and a shadowed
 * accelerometer. Once the screen registers a scan callback, the test feeds it an advertisement
 * built by iBeacon(), then sends accelerometer events through shakePhone(). The fake server allows
 * one shake a day and keeps only prize 2. The first shake starts RedRainActivity with that prize,
 * and the second shows the used-up dialog. The controller is kept so the screen can be paused and
 * resumed between the two shakes.
 */
package com.pellebex.redpacketrain.redrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Lottery;
import com.pellebex.redpacketrain.module.main.view.MainActivity;
import com.pellebex.redpacketrain.module.redrain.shake.view.ShakeActivity;
import com.pellebex.redpacketrain.module.redrain.view.RedRainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J58: shake near a known beacon from the main screen's shake button. */
public class ShakeTest extends AppTest {

    @Test
    public void shakeNearTheBeaconWinsThePrizeUntilTheDaysShakesAreUsed() {
        ScanLotteryTest.keepOnlyPrize(2);
        // shakeTimes 1 means the second shake goes over the day's allowance.
        server.object("lotteryConfig").addProperty("shakeTimes", 1);
        grantLocation();
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Bluetooth is switched on and an accelerometer added before ShakeActivity is built.
        shadowOf(adapter).setEnabled(true);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.shake));
        Intent intent = started(main, ShakeActivity.class);
        ActivityController<ShakeActivity> controller = Robolectric.buildActivity(ShakeActivity.class, intent).setup();
        ShakeActivity shake = controller.get();
        // The scan callback may be registered only after setup, so the test waits for one. It then
        // delivers the result through the first registered callback.
        waitFor(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());

        ScanCallback callback = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        // The result has RSSI -60 and a record carrying the UUID, major 10001 and minor 1. The
        // screen must then report that a nearby shake device was found.
        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"),
                ScanRecord.parseFromBytes(iBeacon("FDA50693A4E24FB1AFCFC6EB07647825", 10001, 1)), -60, 0));
        assertTrue(texts(shake).contains("已发现附近的摇一摇设备"));

        shakePhone(sensors);
        waitFor(() -> shadowOf(shake).peekNextStartedActivity() != null);
        Intent result = started(shake, RedRainActivity.class);
        // flags 2 and the Lottery parcel in arg1 name the 50-point prize. Building RedRainActivity
        // from that intent shows the prize, the toast reports no shakes left, and the server holds
        // one shake record.
        assertEquals(2, result.getIntExtra("flags", -1));
        assertEquals("50积分", result.<Lottery>getParcelableExtra("arg1").getPrizeName());
        RedRainActivity rain = Robolectric.buildActivity(RedRainActivity.class, result).setup().get();
        assertTrue(texts(rain).contains("获得50积分"));
        assertEquals("剩余次数: 0", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.list("shakes").size());

        // After a pause and resume, the second shake reaches the day's limit, and the dialog's
        // message is read from android.R.id.message.
        controller.pause().resume();
        shakePhone(sensors);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("今日摇奖次数已用完，明天再来吧", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    private static void shakePhone(SensorManager sensors) {
        Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Sends one event to the listeners with 22 on x, 3 on y and 9.8 on z. The main looper is
        // then advanced one second so that handling delayed after the shake can run.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{22f, 3f, 9.8f}).setTimestamp(1).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** An advertisement with the flags and an iBeacon frame (Apple's manufacturer data). */
    private static byte[] iBeacon(String uuid, int major, int minor) {
        // The fixed head fills bytes 0-8. The UUID fills bytes 9-24, two hex characters per byte,
        // so it needs 32 hex digits. Major and minor are big-endian at 25-26 and 27-28, byte 29 is
        // -59, and the rest stays 0. For major 10001: 10001 >> 8 is 39, and the low byte is 10001
        // - 9984 = 17.
        byte[] record = new byte[62];
        byte[] head = {0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, record, 0, head.length);
        for (int i = 0; i < 16; i++) {
            record[9 + i] = (byte) Integer.parseInt(uuid.substring(2 * i, 2 * i + 2), 16);
        }
        record[25] = (byte) (major >> 8);
        record[26] = (byte) major;
        record[27] = (byte) (minor >> 8);
        record[28] = (byte) minor;
        record[29] = (byte) -59;
        return record;
    }
}
