/*
 * Shows an ad image in a centered PopupWindow over a dimmed activity, and after closing may
 * announce a follow-up event bean on EventBus. showPopup replaces any popup already held, inflates
 * the layout, binds the image via bindViews, halves the window alpha and shows the popup; its
 * dismiss listener restores the alpha and clears the reference. Tapping the image opens adBean's
 * page in BannerH5Activity and sets the shared AppConstants.sAdPageOpened flag, which stops the
 * dismiss listener from posting eventBean. Tapping the close icon just dismisses.
 */
package io.dcloud.diangou.shuxiang.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.HomeData;
import io.dcloud.diangou.shuxiang.ui.home.BannerH5Activity;
import io.dcloud.diangou.shuxiang.utils.AppConstants;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.DensityUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;

import org.greenrobot.eventbus.EventBus;

public class HomeAdPopup implements View.OnClickListener {
    private Context context;
    private PopupWindow popupWindow;
    private HomeData.DataBean.AdvMiddleImageBean adBean;//要展示的广告
    /**
     * Posted to EventBus after dismissal, but only when it is non-null, its id is above zero and
     * no ad page has been opened.
     */
    private HomeData.DataBean.AdvMiddleImageBean eventBean;
    // 优先展示广告 关闭自动展示活动内容

    public HomeAdPopup(Context context, HomeData.DataBean.AdvMiddleImageBean adBean, HomeData.DataBean.AdvMiddleImageBean eventBean) {
        this.context = context;
        this.adBean = adBean;
        this.eventBean = eventBean;
    }

    @Override
    public void onClick(View v) {
        // Only these two ids are registered, in bindViews, so any other id has no effect.
        switch (v.getId()){
            case R.id.close_img:
                dismissPopup();// 消失
                break;
            case R.id.ad_img:
                // If the ad is missing or its page is empty, the tap does nothing and the popup
                // stays open.
                if (adBean!=null&&!StringUtils2.isEmpty(adBean.getPage())){
                    AppConstants.sAdPageOpened = true;// 已发生跳转，关闭时不再展示活动内容
                    // Casts context to Activity, so the popup must be built with an Activity
                    // context.
                    BannerH5Activity.start((Activity) context,adBean.getPage());
                    dismissPopup();
                }
                break;
        }
    }

    private void bindViews(View v){
        ImageView adImg = v.findViewById(R.id.ad_img);
        ImageView closeImg = v.findViewById(R.id.close_img);

        // The image loads asynchronously, so the ImageView keeps the layout's size until
        // onResourceReady runs. adBean must be non-null here, because getImage is called on it
        // directly.
        Glide.with(context).load(adBean.getImage()).apply(new RequestOptions().centerCrop()).into(new SimpleTarget<Drawable>(){
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int origWidth = resource.getIntrinsicWidth();
                int origHeight = resource.getIntrinsicHeight();
                // Images wider than tall get 15dp side margins, and all others get 25dp.
                int offset = DensityUtils.dp2px(origWidth>origHeight?15f:25f);
                // Keeps the image's aspect ratio across the screen width minus both margins, using
                // integer arithmetic. For example, a 1080px screen, a 40px margin and a 600x300
                // drawable give (1080 - 80) * 300 / 600 = 500px.
                int realHeight = (int)((ScreenUtils.getScreenWidth() - offset * 2) * origHeight / origWidth);
                ((LinearLayout.LayoutParams)adImg.getLayoutParams()).rightMargin = offset;
                ((LinearLayout.LayoutParams)adImg.getLayoutParams()).leftMargin = offset;
                adImg.getLayoutParams().height = realHeight;
                adImg.setImageDrawable(resource);
            }
        });

        adImg.setOnClickListener(this);
        closeImg.setOnClickListener(this);
    }


    /**
     * If an earlier popup from this instance is still showing, dismissing it runs its listener
     * first. That restores the alpha and may post eventBean before the new popup is built.
     */
    public synchronized PopupWindow showPopup(View anchorView){
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        LinearLayout emptyLL = new LinearLayout(context);
        // A throwaway LinearLayout is passed as the parent only so the root's layout parameters
        // are resolved, and attachToRoot false keeps the view detached.
        View v = LayoutInflater.from(context).inflate(R.layout.item_popup_home_page_ad, emptyLL, false);
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.ActionFadeAnimation);
        bindViews(v);
        // Dims the host window to half opacity; the dismiss listener sets it back to 1.
        CommonUtils.setWindowAlpha(0.5f,context);
        // Being focusable and outside-touchable with a background set lets an outside touch or the
        // back key dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(1f,context);
                popupWindow.dismiss();
                popupWindow=null;
                // sAdPageOpened is static and this class never resets it, so once set it
                // suppresses the event for later popups as well.
                if (!AppConstants.sAdPageOpened&&eventBean!=null&&eventBean.getId()>0) {  //如果没有过跳转行为
                    EventBus.getDefault().post(eventBean);
                }
            }
        });
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * Does nothing when no popup is held. Otherwise the dismiss listener does the cleanup.
     */
    public void dismissPopup(){
        if (popupWindow!=null){
            popupWindow.dismiss();
        }
    }

}
