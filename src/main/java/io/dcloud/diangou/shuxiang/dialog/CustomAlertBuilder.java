/*
 * Fluent builder for a custom alert with a title, a message and up to two buttons. create() must
 * be called first: it inflates the layout, hides every part and builds the Dialog. The setters
 * then write text and listeners into those views and record which parts were given. show() reads
 * those records to decide which views become visible before showing. When parts were never set, it
 * fills in a fallback title and a dismiss-only button. show() does nothing if create() was never
 * called.
 */
package io.dcloud.diangou.shuxiang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.diangou.shuxiang.R;

public class CustomAlertBuilder {
  private LinearLayout rootLayout;
  private TextView titleView;
  private TextView messageView;
  private Button negativeButton;
  private Button positiveButton;
  private Context context;
  private ImageView lineView;
  private Dialog dialog;
  private Display display;
  /**
   * These flags record which setters were called. Only updateVisibility reads them, so visibility
   * is decided at show time rather than by each setter.
   */
  private boolean hasTitle = false;
  private boolean hasMessage = false;
  private boolean hasPositive = false;
  private boolean hasNegative = false;

  public CustomAlertBuilder(Context context) {
    super();
    this.context = context;
    WindowManager windowManager = (WindowManager) context
        .getSystemService(Context.WINDOW_SERVICE);
    display = windowManager.getDefaultDisplay();
  }

  private void updateVisibility() {
    // With neither title nor message, the title slot gets a fallback text so the dialog is never
    // blank.
    if (!hasTitle && !hasMessage) {
      titleView.setText("提示");
      titleView.setVisibility(View.VISIBLE);
    }
    if (hasTitle) {
      titleView.setVisibility(View.VISIBLE);
    }
    if (hasMessage) {
      messageView.setVisibility(View.VISIBLE);
    }
    // With no buttons set, a default positive button is made visible whose only action is to
    // dismiss.
    if (!hasPositive && !hasNegative) {
      positiveButton.setText("确定");
      positiveButton.setVisibility(View.VISIBLE);
      positiveButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialog.dismiss();
        }
      });
    }
    // The divider line between the buttons is shown only when both buttons are present.
    if (hasPositive && hasNegative) {
      positiveButton.setVisibility(View.VISIBLE);
      negativeButton.setVisibility(View.VISIBLE);
      lineView.setVisibility(View.VISIBLE);
    }
    if (hasPositive && !hasNegative) {
      positiveButton.setVisibility(View.VISIBLE);
    }
    if (!hasPositive && hasNegative) {
      negativeButton.setVisibility(View.VISIBLE);
    }
  }

  public CustomAlertBuilder setTitle(String title) {
    hasTitle = true;
    // An empty string is replaced by placeholder text instead of leaving the title blank; the
    // message and button setters follow the same rule.
    if ("".equals(title)) {
      titleView.setText("标题");
    } else {
      titleView.setText(title);
    }
    return this;
  }

  public void show() {
    if (dialog != null) {
      updateVisibility();
      dialog.show();
    }
  }


  public CustomAlertBuilder create() {
    View view = LayoutInflater.from(context).inflate(
        R.layout.module_dialog_alertdialog, new LinearLayout(context),false);

    rootLayout = view.findViewById(R.id.lLayout_bg);
    titleView = view.findViewById(R.id.txt_title);
    titleView.setVisibility(View.GONE);
    messageView = view.findViewById(R.id.txt_msg);
    messageView.setVisibility(View.GONE);
    negativeButton = view.findViewById(R.id.btn_neg);
    negativeButton.setVisibility(View.GONE);
    positiveButton = view.findViewById(R.id.btn_pos);
    positiveButton.setVisibility(View.GONE);
    lineView = view.findViewById(R.id.img_line);
    lineView.setVisibility(View.GONE);
    dialog = new Dialog(context, R.style.AlertDialogStyle);
    dialog.setContentView(view);
    // The card width is 85% of the display width, e.g. 918 px on a 1080 px display, and the height
    // wraps its content.
    rootLayout.setLayoutParams(new FrameLayout.LayoutParams(
        (int) (display.getWidth() * 0.85), LayoutParams.WRAP_CONTENT));
    return this;
  }


  public CustomAlertBuilder setPositiveButton(String text,
      final View.OnClickListener listener) {
    hasPositive = true;
    if ("".equals(text)) {
      positiveButton.setText("确定");
    } else {
      positiveButton.setText(text);
    }
    // The caller's listener runs first and the dialog then closes; with a null listener the button
    // only dismisses.
    positiveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onClick(v);
        }
        dialog.dismiss();
      }
    });
    return this;
  }

  public void dismiss() {
    if (dialog != null) {
      dialog.dismiss();
      // The context is cleared only when a dialog exists, right after dismissing it.
      context = null;
    }
  }


  public CustomAlertBuilder setMessage(String msg) {
    hasMessage = true;
    if ("".equals(msg)) {
      messageView.setText("内容");
    } else {
      messageView.setText(msg);
    }
    return this;
  }

  public CustomAlertBuilder setCancelable(boolean cancel) {
    // Requires create() first, since the dialog is built there.
    dialog.setCancelable(cancel);
    return this;
  }


  public CustomAlertBuilder setNegativeButton(String text,
      final View.OnClickListener listener) {
    hasNegative = true;
    if ("".equals(text)) {
      negativeButton.setText("取消");
    } else {
      negativeButton.setText(text);
    }
    // Same order as the positive button: caller's listener first, then dismiss.
    negativeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onClick(v);
        }
        dialog.dismiss();
      }
    });
    return this;
  }

}
