/*
 * Writes messages at info, debug or error level under one fixed tag. String.valueOf turns a null
 * message into the text "null".
 */
package com.pellebex.redpacketrain.framework.utils;

import android.util.Log;

/**
 * 日志
 */
public class AppLog {
    private static final String TAG = "RedPacketRain";

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logDebug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
