/*
 * Routes the two choices of the image-select dialog to the certification activity for photo slot
 * 0, with gallery pick and camera capture both passing that same index.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import io.dcloud.diangou.shuxiang.dialog.SelectImageDialog;

class NameCertPhotoListener0 implements SelectImageDialog.OnImageSelectListener {
    final NameCertificationActivity activity;

    NameCertPhotoListener0(NameCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectPicture() {
        activity.pickPhotoFromGallery(0);
    }

    @Override
    public void onTakePhoto() {
        activity.takePhotoFromCamera(0);
    }
}
