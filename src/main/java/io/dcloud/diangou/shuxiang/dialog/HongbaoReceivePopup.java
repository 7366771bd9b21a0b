/*
 * Full-screen PopupWindow that shows a received amount and slides its card up with a spring
 * animation. showPopup replaces any popup still held, inflates the layout, and calls
 * bindAndAnimate to fill in the amount, start the spring and wire the clicks. It then dims the
 * host window to 0.2 and shows the popup centered; its dismiss listener restores full alpha and
 * clears the reference. The close icon dismisses, and the receive button shows a toast before
 * dismissing.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;

public class HongbaoReceivePopup implements View.OnClickListener{

    private Context context;
    private PopupWindow popupWindow;

    public HongbaoReceivePopup(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The amount TextView is also registered with this listener but matches no case, so
        // tapping it does nothing.
        switch (v.getId()){
            case R.id.close_img:
                dismissPopup();// 消失
                break;
            case R.id.get_hb_tv://收
                ToastUtils.showShort("树叶已存入钱包中");
                dismissPopup();// 消失
                break;
        }
    }


    private void bindAndAnimate(View v,String dianbiNum){
        TextView getHbTv = v.findViewById(R.id.get_hb_tv);
        TextView dianbiNumTv = v.findViewById(R.id.dianbi_num_tv);
        ConstraintLayout hbCl = v.findViewById(R.id.hb_cl);

        SpringConfig config = SpringConfig.fromOrigamiTensionAndFriction(70, 5);
        final Spring spring = SpringSystem.create().createSpring();
        spring.setSpringConfig(config);
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                // On each spring update the card moves vertically to the spring's current value,
                // in pixels.
                hbCl.setTranslationY((float) spring.getCurrentValue());
            }
        });
        // setCurrentValue also puts the spring at rest at 500, so the end value must be set
        // afterwards to start the motion. The card starts 500px below its place and springs back
        // to 0.
        spring.setCurrentValue(500);
        spring.setEndValue(0);


        dianbiNumTv.setText(dianbiNum);
        dianbiNumTv.setOnClickListener(this);
        getHbTv.setOnClickListener(this);
        v.findViewById(R.id.close_img).setOnClickListener(this);
    }


    /**
     * Any popup still showing is dismissed first, and its listener restores the alpha before the
     * new popup is built.
     */
    public synchronized PopupWindow showPopup(View anchorView, String dianbiNum){
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        LinearLayout emptyLL = new LinearLayout(context);
        View v = LayoutInflater.from(context).inflate(R.layout.item_popup_home_page_hb_receive, emptyLL, false);
        // MATCH_PARENT in both directions makes the popup cover the whole screen.
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.ActionFadeAnimation);
        bindAndAnimate(v, dianbiNum);
        CommonUtils.setWindowAlpha(0.2f,context);
        // Not focusable and not outside-touchable, so outside touches and the back key do not
        // close it. Only close_img or get_hb_tv end it, through dismissPopup.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(1f,context);
                popupWindow.dismiss();
                popupWindow=null;
            }
        });
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 消失
     */
    public void dismissPopup(){
        // The field is null when nothing is showing, because the dismiss listener clears it.
        if (popupWindow!=null){
            popupWindow.dismiss();
        }
    }

}
