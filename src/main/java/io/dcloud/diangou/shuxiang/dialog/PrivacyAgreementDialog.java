/*
 * Shows the privacy-agreement layout in a plain dialog with no window styling or listeners, so any
 * buttons in that layout do nothing here.
 */
package io.dcloud.diangou.shuxiang.dialog;

import android.content.Context;
import android.view.Window;

import io.dcloud.diangou.shuxiang.R;

public class PrivacyAgreementDialog extends androidx.appcompat.app.AlertDialog {
    public PrivacyAgreementDialog(@androidx.annotation.NonNull Context context) {
        super(context);
    }


    public void showDialog(){
        show();
        Window window = getWindow();
        // Set after show() so it replaces the dialog's own default content.
        window.setContentView(R.layout.dialog_privacy_agreement);
    }
}
