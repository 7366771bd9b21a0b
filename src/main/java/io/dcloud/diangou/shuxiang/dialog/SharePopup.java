/*
 * Shows a bottom share sheet in a PopupWindow. Each tapped share target becomes an EventBus
 * ShareEvnet carrying the share text and a per-target integer code, after which the sheet closes.
 * showPopup replaces any open sheet and dims the host window while the sheet is open. The dismiss
 * listener restores the dimming and clears the field, so the next showPopup starts fresh.
 */
package io.dcloud.diangou.shuxiang.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.ShareEvnet;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.views.TextDrawable;

import org.greenrobot.eventbus.EventBus;

public class SharePopup implements View.OnClickListener {
  private Context context;

  private String shareContent = "";
  private PopupWindow popupWindow;
  private TextDrawable wechatButton;
  private TextDrawable wechatCircleButton;

  public SharePopup(Context context, String shareContent) {
    this.context = context;
    this.shareContent = shareContent;
  }

  @Override
  public void onClick(View view) {
    // Each target posts the same content with its own code; what happens next is up to the event's
    // subscribers.
    switch (view.getId()) {
    case R.id.share_wechat_layout:
      //发送微信
      EventBus.getDefault().post(new ShareEvnet(shareContent, 223));
      dismissPopup();
      break;
    case R.id.share_wechat_circle_layout:
      EventBus.getDefault().post(new ShareEvnet(shareContent, 323));
      dismissPopup();
      break;
    case R.id.share_qq_layout:
      EventBus.getDefault().post(new ShareEvnet(shareContent, 123));
      dismissPopup();
      break;
    }
  }

  private void bindViews(View view) {
    wechatButton = view.findViewById(R.id.share_wechat_layout);
    wechatCircleButton = view.findViewById(R.id.share_wechat_circle_layout);

    wechatButton.setOnClickListener(this);
    wechatCircleButton.setOnClickListener(this);
  }

  /**
   * Synchronized, and dismisses an existing popup first, so a repeated call replaces the earlier
   * sheet.
   */
  public synchronized PopupWindow showPopup(View view) {
    if (popupWindow != null) {
      popupWindow.dismiss();
      popupWindow = null;
    }
    View popupView = LayoutInflater.from(context).inflate(R.layout.item_popup_share,
        new LinearLayout(context), false);

    popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);

    popupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
    bindViews(popupView);
    // Dims the host window to half opacity; the dismiss listener sets it back to 1.
    CommonUtils.setBackgroundAlpha(0.5f, context);

    // Focusable and outside-touchable with a background drawable, so a tap outside the sheet or
    // the back key closes it.
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        CommonUtils.setBackgroundAlpha(1f, context);
        popupWindow.dismiss();
        popupWindow = null;
      }
    });

    popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    return popupWindow;
  }

  public void dismissPopup() {
    // Dismissing triggers the listener above, which restores the background alpha and clears the
    // field.
    if (popupWindow != null) {
      popupWindow.dismiss();
    }
  }

}
