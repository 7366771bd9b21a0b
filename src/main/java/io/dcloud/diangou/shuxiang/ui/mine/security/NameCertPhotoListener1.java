/*
 * Works like the other dialog listeners but is bound to photo slot 1, so both gallery selection
 * and camera capture reach the activity with index 1.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import io.dcloud.diangou.shuxiang.dialog.SelectImageDialog;

class NameCertPhotoListener1 implements SelectImageDialog.OnImageSelectListener {
    final NameCertificationActivity activity;

    NameCertPhotoListener1(NameCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectPicture() {
        activity.pickPhotoFromGallery(1);
    }

    @Override
    public void onTakePhoto() {
        activity.takePhotoFromCamera(1);
    }
}
