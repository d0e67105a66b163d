/*
 * Static helpers for converting dp and sp to pixels, turning literal backslash-n pairs into line
 * breaks, hiding the soft keyboard and copying plain text to the clipboard.
 */
package com.pellebex.redpacketrain.framework.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class UiUtils {
    /**
     * Read once when the class loads, so later changes to the display are not reflected here.
     */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 11 dp at density
        // 1.5 gives 16.5 + 0.5 = 17.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 接口返回的文本以 "\n" 字样表示换行
     */
    public static String toMultiLine(String text) {
        // Replaces the two-character backslash-n sequence, so server text "a\nb" becomes two
        // lines. Null passes through unchanged.
        return text == null ? null : text.replace("\\n", "\n");
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
