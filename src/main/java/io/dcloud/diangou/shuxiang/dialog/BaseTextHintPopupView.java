/*
 * Centered XPopup dialog showing a title, optional content and a confirm button. The constructor
 * stores the two texts and calls addInnerContent. onCreate later finds the three TextViews, fills
 * them, and routes confirm clicks to onClick, which dismisses only when the popup's autoDismiss
 * setting is on.
 */
package io.dcloud.diangou.shuxiang.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import io.dcloud.diangou.shuxiang.R;

public class BaseTextHintPopupView extends CenterPopupView implements View.OnClickListener {

    CharSequence title, content;

    TextView titleView, contentView, confirmView;

    public BaseTextHintPopupView(@NonNull Context context, CharSequence title, CharSequence content) {
        super(context);

        this.title = title;
        this.content = content;

        addInnerContent();
    }

    @Override
    protected int getImplLayoutId() {
        // bindLayoutId is inherited from CenterPopupView.
        int id = bindLayoutId;
        // If bindLayoutId is 0, the built-in hint layout is used.
        return id == 0 ? R.layout.module_dialog_base_text_hint_xpopup : id;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm view is registered with this listener, so clicks from other views never
        // get here.
        if(v == confirmView) {
            if(popupInfo.autoDismiss) dismiss();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_confirm);

        confirmView.setOnClickListener(this);

        // An empty title keeps the layout's own text, while empty content hides the content view
        // entirely.
        if(!TextUtils.isEmpty(title)) titleView.setText(title);
        if(!TextUtils.isEmpty(content)) contentView.setText(content);
        else contentView.setVisibility(View.GONE);
    }
}
