/*
 * Three parties pass messages: this handler on the main looper, a decode handler on its own
 * HandlerThread, and CameraManager, which delivers a requested frame to the decode handler as
 * DECODE. decode answers with DECODE_SUCCEEDED or DECODE_FAILED. Only a failure or a restart asks
 * for another frame, so at most one frame is in flight and the reader is used only on the decode
 * thread. The constructor starts preview and the first request, so the camera must already be open
 * or no frame is ever requested.
 */
package com.pellebex.redpacketrain.framework.scan.capture;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.callback.ContentHost;
import com.pellebex.redpacketrain.framework.scan.camera.CameraManager;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Runs on the main thread and drives the scan: preview frames are decoded one at a time on a
 * background thread until one holds a code, which is then delivered to the host's bindData.
 * R.id.restart_preview starts the next scan.
 */
public class CaptureHandler extends Handler {

    /** decodeMode bit for one-dimensional barcodes. */
    private static final int BARCODE_MODE = 0x100;
    /** decodeMode bit for QR codes. */
    private static final int QRCODE_MODE = 0x200;

    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final ContentHost host;
    private final CameraManager cameraManager;
    private final MultiFormatReader reader;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private State state;

    /**
     * decodeMode is a bit set of BARCODE_MODE and QRCODE_MODE; passing 0x300 enables both.
     */
    public CaptureHandler(ContentHost host, CameraManager cameraManager, int decodeMode) {
        super(Looper.getMainLooper());
        this.host = host;
        this.cameraManager = cameraManager;
        reader = new MultiFormatReader();
        reader.setHints(buildHints(decodeMode));
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper(), msg -> {
            if (msg.what == DECODE) {
                decode((byte[]) msg.obj, msg.arg1, msg.arg2);
            }
            return true;
        });
        // State starts at SUCCESS only so that the restartPreviewAndDecode call below passes its
        // check and issues the first frame request.
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    private static Map<DecodeHintType, Object> buildHints(int decodeMode) {
        List<BarcodeFormat> formats = new ArrayList<>();
        // Example: decodeMode 0x200 yields only QR_CODE, 0x100 yields the nine one-dimensional
        // formats, and 0x300 yields all ten.
        if ((decodeMode & BARCODE_MODE) != 0) {
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.UPC_E);
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.CODE_93);
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.ITF);
            formats.add(BarcodeFormat.CODABAR);
        }
        if ((decodeMode & QRCODE_MODE) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        return hints;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == DECODE_SUCCEEDED) {
            state = State.SUCCESS;
            host.bindData((Result) message.obj, message.getData());
        } else if (message.what == DECODE_FAILED) {
            state = State.PREVIEW;
            // Each failure asks for exactly one new frame, which keeps frames from queueing on the
            // decode thread faster than it handles them.
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    private void restartPreviewAndDecode() {
        // Only a finished scan can be restarted. While a frame is in flight (PREVIEW) or after
        // quitSynchronously (DONE), the call does nothing, so a second request is never issued.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    /**
     * Runs on the decode thread. The landscape frame is turned upright first, because the host's
     * bounds are given in portrait coordinates.
     */
    private void decode(byte[] data, int width, int height) {
        // Only the first width*height bytes are copied, which is the luminance plane at the front
        // of the preview frame; the colour data after it is dropped.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rotates 90 degrees clockwise: source pixel (x, y) lands at row x, column
                // height-1-y. With width 4 and height 2, (0,0) goes to index 1 and (0,1) to index
                // 0. A 640 by 480 frame therefore becomes 480 wide and 640 tall.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        int rotatedWidth = height;
        int rotatedHeight = width;

        // The host's rectangle crops the rotated frame and must lie inside it, because the
        // luminance source rejects a crop larger than the image; null means the whole frame is
        // scanned.
        Rect rect = host.getBounds();
        if (rect == null) {
            rect = new Rect(0, 0, rotatedWidth, rotatedHeight);
        }
        Result result = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, rotatedWidth, rotatedHeight,
                    rect.left, rect.top, rect.width(), rect.height(), false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            // reset in finally clears the reader after every frame, whether decoding succeeded or
            // threw.
            reader.reset();
        }
        if (result != null) {
            // The message is posted to this handler, so bindData runs on the main looper rather
            // than on the decode thread, with an empty Bundle as its second argument.
            Message message = obtainMessage(DECODE_SUCCEEDED, result);
            message.setData(new Bundle());
            message.sendToTarget();
        } else {
            obtainMessage(DECODE_FAILED).sendToTarget();
        }
    }

    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            // Waits at most 500 ms for the decode thread to finish a frame already in progress; an
            // interrupt just ends the wait early.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        // These are removed after the join so that results posted by a last in-flight decode are
        // dropped rather than delivered.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
        removeMessages(R.id.restart_preview);
    }
}
