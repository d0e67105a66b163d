package com.pellebex.redpacketrain.module.redrain.shake.contract;

import android.hardware.SensorEventListener;
import android.view.animation.Animation;

import com.pellebex.redpacketrain.bean.Lottery;
import com.pellebex.redpacketrain.bean.Uuid;
import com.pellebex.redpacketrain.framework.base.BaseView;
import com.pellebex.redpacketrain.module.redrain.shake.bean.Record;
import com.dorlarix.beacon.kit.scanner.BeaconCallback;

import java.util.List;

/**
 * View contract for the shake screen. Implementers also receive sensor events, animation callbacks
 * and the callbacks of BeaconCallback, so one object serves all of them.
 */
public interface ShakeView extends SensorEventListener,
        Animation.AnimationListener,
        BaseView, BeaconCallback {

    void startScan();

    String getCloudNo();

    String getDeviceNo();

    String getShareUrl();

    void showRecords(List<Record> records);

    void showTitle(String title);

    void showResult(int type, String freeLotteryExplain, Lottery lottery);

    void showBeacons(List<Uuid> data);

    void showIntroduction(String introduction);

    void resetShake();
}
