/*
 * Handles the add, preview and delete taps from ReviewAdapter for one WriteReviewsFragment.
 * Nothing happens until external storage read permission is granted. After that, it records the
 * tapped goods item in the fragment's selectedGoodsPosition and either launches the picker or
 * preview screen, whose results return to the fragment's onActivityResult, or deletes a photo in
 * place.
 */
package com.pellebex.redpacketrain.module.orders.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.pellebex.redpacketrain.framework.ui.photopicker.SelectMode;
import com.pellebex.redpacketrain.framework.ui.photopicker.intent.PhotoPickerIntent;
import com.pellebex.redpacketrain.framework.ui.photopicker.intent.PhotoPreviewIntent;
import com.pellebex.redpacketrain.framework.utils.ReviewUtil;
import com.pellebex.redpacketrain.module.orders.adapter.ReviewAdapter;

final class PhotoActionListener implements ReviewAdapter.ReviewActionListener {
  private final WriteReviewsFragment fragment;

  private PhotoActionListener(WriteReviewsFragment fragment) {
    this.fragment = fragment;
  }

  public static ReviewAdapter.ReviewActionListener create(WriteReviewsFragment fragment) {
    return new PhotoActionListener(fragment);
  }

  // actionType: 0 = add photos, 1 = preview photos, 2 = delete a photo
  @Override
  public void onAction(int actionType, int goodsPosition, int photoPosition) {
    if (ContextCompat.checkSelfPermission(fragment.context, Manifest.permission.READ_EXTERNAL_STORAGE) !=
        PackageManager.PERMISSION_GRANTED) {
        // Without the permission, only the request (code 1) is made and the tapped action does not
        // run.
        ActivityCompat.requestPermissions(fragment.activity,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE
                },
                1
        );
    } else {
        // Set before launching, so onActivityResult and BitmapSaveCallback know which item the
        // result belongs to.
        fragment.selectedGoodsPosition = goodsPosition;
        if (actionType == 0) {
            PhotoPickerIntent intent = new PhotoPickerIntent(fragment.context);
            intent.setSelectMode(SelectMode.MULTI);
            intent.setShowCamera(true);
            // Each item holds up to four photos: with one already added, the picker allows three
            // more.
            intent.setMaxSelectCount(4 - fragment.order.getOrderGoodses().get(goodsPosition).getComments().getPhotos().size());
            fragment.startActivityForResult(intent, 4097);
        } else if (1 == actionType) {
            PhotoPreviewIntent intent = new PhotoPreviewIntent(fragment.context);
            intent.putExtra("extra_current_item", photoPosition);
            intent.setPhotoPaths(fragment.order.getOrderGoodses().get(goodsPosition).getComments().getPhotos());
            fragment.startActivityForResult(intent, 4098);
        } else if (2 == actionType) {

            // The photo and its Base64 string are both removed at photoPosition, so both lists
            // lose the entry at the same index.
            fragment.order.getOrderGoodses().get(fragment.selectedGoodsPosition).getComments()
                    .deletePhoto(photoPosition);

            ReviewUtil.removeAt(fragment.order.getOrderGoodses().get(fragment.selectedGoodsPosition).getComments()
                    .getBase64s(), photoPosition);

            fragment.adapter.notifyDataSetChanged();
        }
    }
  }
}
