// Stand-in for the EasyHttp (RxEasyHttp) library, which no registry serves here: only the members this app calls.
package com.zhouyou.http.subsciber;

import android.app.Dialog;

/**
 * Supplies the dialog shown while a request runs.
 */
public interface IProgressDialog {

    Dialog getDialog();
}
