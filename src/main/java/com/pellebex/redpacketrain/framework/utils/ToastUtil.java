/*
 * Shows short, long, icon and loading toasts through one shared slot, so a new toast from this
 * class replaces the one still on screen. Each public show method builds a Toast on the
 * application context and passes it to show, which cancels the held toast, stores the new one and
 * shows it. cancelToast empties the slot and is also how callers close the loading toast.
 */
package com.pellebex.redpacketrain.framework.utils;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pellebex.redpacketrain.framework.AppContext;

/**
 * 全局只保留一个 Toast，新的提示替换旧的
 */
public class ToastUtil {
    /**
     * The toast last passed to show, or null after cancelToast. Every method here is static and
     * reads or replaces this one field.
     */
    private static Toast toast;

    public static void showToast(String msg) {
        show(Toast.makeText(AppContext.appContext, msg, Toast.LENGTH_SHORT));
    }

    public static void showToast(int resId) {
        showToast(AppContext.appContext.getString(resId));
    }

    public static void showLongToast(String msg) {
        show(Toast.makeText(AppContext.appContext, msg, Toast.LENGTH_LONG));
    }

    public static void showIconToast(int iconRes, String msg) {
        // Builds a vertical layout with the icon above the text, 16 dp padding on each side and a
        // partly transparent black background, then shows it centered for the short duration.
        LinearLayout layout = new LinearLayout(AppContext.appContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = UiUtils.dpToPx(16);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(0xCC000000);
        ImageView icon = new ImageView(AppContext.appContext);
        icon.setImageResource(iconRes);
        layout.addView(icon);
        TextView text = new TextView(AppContext.appContext);
        text.setTextColor(0xFFFFFFFF);
        text.setText(msg);
        layout.addView(text);
        Toast t = new Toast(AppContext.appContext);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.setDuration(Toast.LENGTH_SHORT);
        t.setView(layout);
        show(t);
    }

    public static void showIconResToast(int iconRes, int msgRes) {
        showIconToast(iconRes, AppContext.appContext.getString(msgRes));
    }

    /**
     * 加载中提示，请求结束后由 cancelToast 关闭
     */
    public static void showLoading() {
        // LENGTH_LONG means the loading toast goes away by itself after that duration even if
        // cancelToast is never called.
        Toast t = Toast.makeText(AppContext.appContext, "加载中...", Toast.LENGTH_LONG);
        t.setGravity(Gravity.CENTER, 0, 0);
        show(t);
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    private static void show(Toast t) {
        // Cancelling first keeps at most one toast from this class visible at a time.
        cancelToast();
        toast = t;
        toast.show();
    }
}
