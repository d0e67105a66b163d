/*
 * Callback that receives a popup window and a string result from it.
 */
package com.pellebex.redpacketrain.module.info.listener;

import android.widget.PopupWindow;

public interface PopupCallback {

    void onPopupResult(PopupWindow mPopupWindow, String str);

}
