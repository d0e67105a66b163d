package com.pellebex.redpacketrain.framework.callback;

import android.graphics.Rect;
import android.os.Bundle;

import com.pellebex.redpacketrain.framework.capture.handler.CaptureHandler;
import com.google.a.n;

public interface ContentHost {
    CaptureHandler getTarget();

    void bindData(n content, Bundle extra);

    Rect getBounds();
}
