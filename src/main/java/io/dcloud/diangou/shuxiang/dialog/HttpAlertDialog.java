package io.dcloud.diangou.shuxiang.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.zhouyou.http.e.d_2;

/**
 * Hands itself back from a(), so callers get this dialog.
 */
public class HttpAlertDialog extends AlertDialog implements d_2 {
  
  public HttpAlertDialog(Context context) {
    super(context);
  }

  @Override
  public Dialog a() {
    return this;
  }
}
