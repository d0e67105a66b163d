/*
 * Converts a photo loaded in the background into a JPEG Base64 string. It stores the string, keyed
 * by its file path, in the review of the goods item chosen when the load began.
 */
package com.pellebex.redpacketrain.module.orders.view;

import android.graphics.Bitmap;

import com.pellebex.redpacketrain.framework.utils.Base64;
import com.pellebex.redpacketrain.framework.utils.BitmapUtils;
import com.pellebex.redpacketrain.framework.utils.ReviewUtil;

import java.io.ByteArrayOutputStream;

final class BitmapSaveCallback implements BitmapUtils.BitmapCallback {
  private final WriteReviewsFragment fragment;

  private final String path;

  private final int goodsPosition;

  private BitmapSaveCallback(WriteReviewsFragment fragment, String path) {
    this.fragment = fragment;
    this.path = path;
    // Captured now, since the fragment's selection can change before the bitmap arrives.
    this.goodsPosition = fragment.selectedGoodsPosition;
  }

  public static BitmapUtils.BitmapCallback create(WriteReviewsFragment fragment, String path) {
    return new BitmapSaveCallback(fragment, path);
  }

  @Override
  public void onLoaded(Bitmap bitmap) {

    ByteArrayOutputStream stream = new ByteArrayOutputStream(bitmap.getByteCount());

    // JPEG at quality 80 keeps the stored string far smaller than the raw pixels.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
    String base64 = Base64.encode(stream.toByteArray());
    // Recycled right after encoding, so the bitmap must not be touched afterwards.
    bitmap.recycle();
      // Uses selectedGoodsPosition as it stood when loading started.
      ReviewUtil.addBase64(fragment.order.getOrderGoodses().get(goodsPosition)
              .getComments(), path, base64);

  }
}
