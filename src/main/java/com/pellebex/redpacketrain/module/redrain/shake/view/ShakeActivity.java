/*
 * Runs the shake-for-a-lottery screen. The presenter first loads the known beacon UUIDs, and
 * showBeacons stores them and starts a Bluetooth LE scan whose callback parses each advertisement
 * and hands any beacon to onBeacon. A matching beacon is kept both in the beacon field and in
 * ShakeParams. The accelerometer listener, registered only while the screen is resumed, starts a
 * short rotate animation on a hard shake. When that animation ends, the screen either warns that
 * no beacon is near or asks the presenter to draw. The shaking flag blocks further shakes until
 * resetShake clears it, which happens on resume, on a miss and when the result dialog is
 * dismissed.
 */
package com.pellebex.redpacketrain.module.redrain.shake.view;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlarix.beacon.kit.model.Beacon;
import com.dorlarix.beacon.kit.util.AdvertisementParser;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Lottery;
import com.pellebex.redpacketrain.bean.Uuid;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.UrlHelper;
import com.pellebex.redpacketrain.framework.base.BaseMVPActivity;
import com.pellebex.redpacketrain.framework.utils.DialogUtils;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.redrain.shake.bean.Record;
import com.pellebex.redpacketrain.module.redrain.shake.contract.ShakeView;
import com.pellebex.redpacketrain.module.redrain.shake.presenter.ShakeParams;
import com.pellebex.redpacketrain.module.redrain.shake.presenter.ShakePresenter;
import com.pellebex.redpacketrain.module.redrain.view.RedRainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shake for red packets: finds a known beacon nearby by a Bluetooth LE scan, and a shake of the
 * phone near it draws a lottery.
 */
public class ShakeActivity extends BaseMVPActivity implements ShakeView {

    /** Acceleration (m/s²) on any axis above which the phone counts as shaken. */
    private static final float SHAKE_THRESHOLD = 15f;

    private TextView title;
    private TextView status;
    private TextView records;
    private ImageView shakeImage;

    private ShakePresenter presenter;
    private SensorManager sensorManager;
    private BluetoothLeScanner scanner;
    /**
     * Known beacon UUIDs from the presenter; the list is empty until showBeacons replaces it, so
     * onBeacon matches nothing before then.
     */
    private List<Uuid> uuids = new ArrayList<>();
    /**
     * Last beacon that matched a known UUID; it is null until a match and is never cleared
     * afterwards, so a draw uses the most recent match.
     */
    private Beacon beacon;
    /**
     * Introduction address from the presenter; it is null until showIntroduction runs and is read
     * by both the option button and getShareUrl.
     */
    private String introduction;
    /**
     * Set when a shake starts the animation and cleared only by resetShake; while it is true,
     * sensor events are ignored, so one shake triggers at most one draw.
     */
    private boolean shaking;

    /**
     * Each scan result's raw advertisement bytes go through AdvertisementParser; results without a
     * scan record, or that do not parse as a beacon, are dropped.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (result.getScanRecord() != null) {
                Beacon found = AdvertisementParser.parseBeacon(result.getScanRecord().getBytes());
                if (found != null) {
                    onBeacon(found);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake);
        title = (TextView) findViewById(R.id.title);
        status = (TextView) findViewById(R.id.status);
        records = (TextView) findViewById(R.id.records);
        shakeImage = (ImageView) findViewById(R.id.shake_image);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // The introduction is read when the button is tapped, so a tap before showIntroduction
        // arrives passes null to resolveUrl.
        findViewById(R.id.opt_btn).setOnClickListener(v ->
                ActivityStack.startSiteActivityByUrl("", UrlHelper.resolveUrl(introduction)));
        showTitle("摇一摇");
        status.setText("正在查找附近的摇一摇设备…");
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        presenter = new ShakePresenter(this, this);
        // Scanning starts from showBeacons rather than here, so the UUID list is in place before
        // any scan result is checked.
        presenter.loadUuids();
        presenter.loadRecords();
        presenter.loadIntroduction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered here and removed in onPause, so shakes only count while the
        // screen is in front; a device without an accelerometer simply never shakes.
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
        // Clearing the flag on every resume lets a new shake start after returning from the rain
        // screen, since lottery results leave shaking set.
        resetShake();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // scanner stays null when Bluetooth was missing or off at startScan, and then there is no
        // scan to stop.
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
    }

    @Override
    public void startScan() {
        BluetoothAdapter adapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // With no adapter or with Bluetooth off, the status asks the user to turn it on and no
        // scan starts; within this class, startScan is called again only from showBeacons.
        if (adapter == null || !adapter.isEnabled()) {
            status.setText("请打开蓝牙后再摇一摇");
            return;
        }
        scanner = adapter.getBluetoothLeScanner();
        scanner.startScan(scanCallback);
    }

    @Override
    public void onBeacon(Beacon found) {
        // Compares UUIDs case-insensitively and stops at the first match; a beacon whose UUID is
        // not in the list leaves any earlier match in place.
        for (Uuid uuid : uuids) {
            if (found.getUuid().equalsIgnoreCase(uuid.getBeaconUidUuid())) {
                beacon = found;
                ShakeParams.setBeacon(found);
                status.setText("已发现附近的摇一摇设备，摇一摇抽红包");
                return;
            }
        }
    }

    @Override
    public void onBeaconList(ArrayList<Beacon> beacons) {
        // Every beacon goes through onBeacon, so the last matching beacon in the list is the one
        // kept.
        for (Beacon found : beacons) {
            onBeacon(found);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER || shaking) {
            return;
        }
        // X and Y are compared directly, but Z rests near gravity when the phone lies flat, so its
        // limit is raised by GRAVITY_EARTH to roughly 15 + 9.81 = 24.81 m/s².
        if (Math.abs(event.values[0]) > SHAKE_THRESHOLD || Math.abs(event.values[1]) > SHAKE_THRESHOLD
                || Math.abs(event.values[2]) > SHAKE_THRESHOLD + SensorManager.GRAVITY_EARTH) {
            shaking = true;
            // Swings the image between -20 and 20 degrees about its centre; 150 ms per pass with 3
            // reversing repeats gives four passes, about 600 ms, before onAnimationEnd.
            RotateAnimation animation = new RotateAnimation(-20, 20, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(150);
            animation.setRepeatCount(3);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setAnimationListener(this);
            shakeImage.startAnimation(animation);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With no matched beacon the shake is cancelled and the flag cleared; otherwise the flag
        // stays set while the presenter draws, so sensor events cannot start a second draw.
        if (beacon == null) {
            ToastUtil.showToast("附近没有摇一摇设备");
            resetShake();
        } else {
            presenter.shakeToLottery();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void resetShake() {
        shaking = false;
    }

    @Override
    public void showResult(int type, String freeLotteryExplain, Lottery lottery) {
        // Type 1 opens the rain screen with flags 2, the lottery and its count, except when the
        // lottery is null or its type is 5, which falls back to flags 1 like type 2. Any other
        // type shows the explanation in a dialog whose dismissal re-enables shaking.
        switch (type) {
            case 1: {
                Intent intent = new Intent(this, RedRainActivity.class);
                if (lottery == null || lottery.getType() == 5) {
                    intent.putExtra("flags", 1);
                } else {
                    intent.putExtra("flags", 2);
                    intent.putExtra("arg1", lottery);
                    intent.putExtra("count", lottery.getCount());
                }
                startActivity(intent);
                break;
            }
            case 2: {
                Intent intent = new Intent(this, RedRainActivity.class);
                intent.putExtra("flags", 1);
                startActivity(intent);
                break;
            }
            default:
                DialogUtils.showDialogWithDismiss(this, "温馨提示", freeLotteryExplain, "确定",
                        (dialog, which) -> dialog.dismiss(), dialog -> resetShake());
                break;
        }
    }

    @Override
    public void showBeacons(List<Uuid> data) {
        ToastUtil.cancelToast();
        // Replaces the list rather than merging into it, then tries to start scanning.
        uuids = data;
        startScan();
    }

    @Override
    public void showRecords(List<Record> list) {
        // Builds one line per record from the time, the prize wording and the name; trim drops the
        // trailing newline, and an empty list shows a placeholder instead.
        StringBuilder builder = new StringBuilder();
        for (Record record : list) {
            builder.append(record.getCreateTime()).append(" 获得").append(record.getPrizeName()).append('\n');
        }
        records.setText(builder.length() == 0 ? "暂无中奖记录" : builder.toString().trim());
    }

    @Override
    public void showTitle(String text) {
        title.setText(text);
    }

    @Override
    public void showIntroduction(String introduction) {
        this.introduction = introduction;
    }

    @Override
    public String getCloudNo() {
        // The empty string forces text concatenation, so major 10001 and minor 3 give "100013",
        // where int addition would give 10004. The result is null while no beacon has matched.
        return beacon == null ? null : beacon.getMajor() + "" + beacon.getMinor();
    }

    @Override
    public String getDeviceNo() {
        // The device is identified by ANDROID_ID from the secure system settings.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getShareUrl() {
        // Depends on the introduction stored by showIntroduction, resolved again on each call.
        return UrlHelper.resolveUrl(introduction);
    }
}
