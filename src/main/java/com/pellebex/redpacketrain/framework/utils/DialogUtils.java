/*
 * Shows alert dialogs whose positive button runs a listener and whose negative button only
 * dismisses. The confirm and resource-id variants lead into showTwoButtonDialog. An empty title
 * becomes null so no title is set, and an empty positive label falls back to the default confirm
 * text.
 */
package com.pellebex.redpacketrain.framework.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

public class DialogUtils {

    /**
     * 确认对话框：确认按钮执行 listener，取消按钮关闭对话框
     */
    public static void showConfirmDialog(Context context, String title, String msg, String positive,
                                         DialogInterface.OnClickListener listener) {
        showTwoButtonDialog(context, title, msg, positive, "取消", listener);
    }

    /**
     * All three ids are resolved as strings before delegating, so each must be a valid string
     * resource.
     */
    public static void showResIdDialog(Context context, int title, int msg, int positive,
                                       DialogInterface.OnClickListener listener) {
        showConfirmDialog(context, context.getString(title), context.getString(msg), context.getString(positive), listener);
    }

    public static void showTwoButtonDialog(Context context, String title, String msg, String positive, String negative,
                                           DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(title) ? null : title)
                .setMessage(msg)
                .setPositiveButton(TextUtils.isEmpty(positive) ? "确定" : positive, listener)
                .setNegativeButton(negative, null)
                .show();
    }

    /**
     * 对话框关闭时（无论点了哪个按钮）回调 dismissListener
     */
    public static void showDialogWithDismiss(Context context, String title, String msg, String positive,
                                             DialogInterface.OnClickListener listener,
                                             DialogInterface.OnDismissListener dismissListener) {
        // This dialog is built with create rather than show, so the dismiss listener can be
        // attached before it appears.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(title) ? null : title)
                .setMessage(msg)
                .setPositiveButton(TextUtils.isEmpty(positive) ? "确定" : positive, listener)
                .setNegativeButton("取消", null)
                .create();
        // The dismiss listener runs however the dialog closes, including a back press, not only
        // after a button.
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }
}
