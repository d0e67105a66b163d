/*
 * Callback contract for the capture code: it exposes a CaptureHandler, accepts a decoded zxing
 * Result with an extra Bundle, and returns a Rect from getBounds.
 */
package com.pellebex.redpacketrain.framework.callback;

import android.graphics.Rect;
import android.os.Bundle;

import com.pellebex.redpacketrain.framework.scan.capture.CaptureHandler;
import com.google.zxing.Result;

public interface ContentHost {
    CaptureHandler getTarget();

    void bindData(Result content, Bundle extra);

    Rect getBounds();
}
