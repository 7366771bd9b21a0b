/*
 * Forwards the image-select dialog choices to the certification activity for photo slot 2. The
 * gallery and camera paths both pass index 2, alongside the listeners that use 0 and 1.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import io.dcloud.diangou.shuxiang.dialog.SelectImageDialog;

class NameCertPhotoListener2 implements SelectImageDialog.OnImageSelectListener {
    final NameCertificationActivity activity;

    NameCertPhotoListener2(NameCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectPicture() {
        activity.pickPhotoFromGallery(2);
    }

    @Override
    public void onTakePhoto() {
        activity.takePhotoFromCamera(2);
    }
}
