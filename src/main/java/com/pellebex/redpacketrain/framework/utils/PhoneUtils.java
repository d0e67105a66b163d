/*
 * Starts a phone call. With CALL_PHONE granted, ACTION_CALL dials at once; otherwise ACTION_DIAL
 * opens the dialer with the number filled in for the user to confirm.
 */
package com.pellebex.redpacketrain.framework.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

public class PhoneUtils {

    /**
     * 有拨号权限时直接拨打，否则打开拨号界面
     */
    public static void callPhone(Activity activity, String phone) {
        boolean canCall = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
