/*
 * Decodes local image files to bitmaps whose longer side is at most 1280 pixels. A bounds-only
 * pass reads the size first, then a power-of-two sample factor is used for the real decode.
 * loadBitmapAsync runs the same decode on an IO thread and calls back on the main thread.
 */
package com.pellebex.redpacketrain.framework.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BitmapUtils {
    private static final int MAX_SIZE = 1280;

    /**
     * 按 2 的倍数缩小解码，长边不超过 MAX_SIZE
     */
    public static Bitmap decodeSampled(String path) {
        int[] size = getImageSize(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // For example, 4000×3000 doubles the factor to 2 and then 4, stopping at 1000 ≤ 1280,
        // which gives about 1000×750. If the size cannot be read, the loop does not run.
        while (Math.max(size[0], size[1]) / options.inSampleSize > MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * @return {宽, 高}
     */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * 在子线程解码，主线程回调
     */
    public static void loadBitmapAsync(String path, BitmapCallback callback) {
        // An error, including a null result from a failed decode, is only logged, and the callback
        // is then not called.
        Observable.fromCallable(() -> decodeSampled(path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onLoaded, throwable -> AppLog.logError(throwable.toString()));
    }

    public interface BitmapCallback {
        void onLoaded(Bitmap bitmap);
    }
}
