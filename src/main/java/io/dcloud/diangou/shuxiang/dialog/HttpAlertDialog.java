package io.dcloud.diangou.shuxiang.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.zhouyou.http.subsciber.IProgressDialog;

/**
 * Hands itself back from getDialog(), so callers get this dialog.
 */
public class HttpAlertDialog extends AlertDialog implements IProgressDialog {
  
  public HttpAlertDialog(Context context) {
    super(context);
  }

  @Override
  public Dialog getDialog() {
    return this;
  }
}
