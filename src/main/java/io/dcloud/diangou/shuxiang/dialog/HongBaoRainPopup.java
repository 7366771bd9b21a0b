/*
 * Builds and runs the popup as a self-contained unit: showPopup inflates a full-screen
 * PopupWindow, dims the host window and calls bindViews. bindViews loads the picture, sizes it
 * from its aspect ratio and starts the Rx countdown. The countdown subscription handle and the
 * popup reference are the state shared between showing, ticking and dismissing, and dismissPopup
 * clears both. The context must be an Activity-like object that also implements LifecycleProvider,
 * because the countdown binds to it.
 */
package io.dcloud.diangou.shuxiang.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.DensityUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;
import io.dcloud.diangou.shuxiang.views.GradientTextSpan;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Full-screen popup with an image, a 10-second countdown and a "get red packet" button. The button
 * or the end of the countdown posts "show_hong_bao_rain" through EventBus; the close icon does not.
 */
public class HongBaoRainPopup implements View.OnClickListener {

    /**
     * Reset to 10 each time the countdown starts. Ticks show "10s" down to "1s", and the
     * 11th tick (about 11 s after showing) posts the event.
     */
    private int countdown = 10;
    private Context context;
    private PopupWindow popupWindow;
    private String imageUrl;
    /**
     * Set in onSubscribe. Disposing it stops the ticks, so a dismissed popup cannot post the event
     * later.
     */
    private Disposable countdownDisposable;

    public HongBaoRainPopup(Context context, String  imageUrl) {
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_img) {
            // Dismissing through the close icon stores an empty string under this preference key,
            // then closes without posting the rain event.
            SPUtils.getInstance().put("sx_client_hb_rain_id_key", "");
            dismissPopup();
        } else if (id == R.id.get_hb_tv) {
            EventBus.getDefault().post("show_hong_bao_rain");
            dismissPopup();
        }
    }

    private void bindViews(View view) {
        ImageView adImg =  view.findViewById(R.id.ad_img);
        ImageView closeImg =  view.findViewById(R.id.close_img);
        TextView getHbTv =  view.findViewById(R.id.get_hb_tv);
        TextView timeTv =  view.findViewById(R.id.time_tv);
        // The two ARGB colours are the start and end of the gradient painted across the whole
        // title.
        getHbTv.setText(buildHongBaoTitle("猛戳红包", 0xFFFFC864, 0xFFFFCF9B));
        // With no URL, the bundled drawable is loaded instead, so the same sizing path runs in
        // both cases.
        Glide.with(context).load(StringUtils2.isEmpty(imageUrl)?R.drawable.bg_hb_popup:imageUrl).apply(new RequestOptions().centerCrop()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@androidx.annotation.NonNull Drawable resource, @androidx.annotation.Nullable Transition<? super Drawable> transition) {
                int w = resource.getIntrinsicWidth();
                int h = resource.getIntrinsicHeight();
                // landscape images get a smaller side margin than portrait ones
                int sideMargin = DensityUtils.dp2px(w > h ? 30.0F : 70.0F);
                // Integer math, multiplied before dividing to keep precision. For example, on a
                // 1080 px screen at density 3, an 800x400 image gets a 90 px margin and a height
                // of (1080-180)*400/800 = 450. A 400x800 image gets a 210 px margin and a height
                // of (1080-420)*800/400 = 1320.
                int imgHeight =((ScreenUtils.getScreenWidth() - sideMargin*2 )*h/w);
                ((LinearLayout.LayoutParams)adImg.getLayoutParams()).rightMargin = sideMargin;
                ((LinearLayout.LayoutParams)adImg.getLayoutParams()).leftMargin = sideMargin;
                // The margins and height are changed on the existing LayoutParams object in place,
                // and setImageDrawable then triggers the layout pass that applies them.
                adImg.getLayoutParams().height = imgHeight;
                adImg.setImageDrawable(resource);
            }
        });
        adImg.setOnClickListener(this);
        closeImg.setOnClickListener(this);
        getHbTv.setOnClickListener(this);
        startCountdown(timeTv);
    }

    /**
     * Any earlier popup and countdown are torn down first, so repeated calls leave one popup and
     * one ticking timer. synchronized keeps two callers from interleaving this swap.
     */
    public synchronized PopupWindow showPopup(View view) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_popup_home_page_hb_rain, new LinearLayout(context), false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.ActionFadeAnimation);
        bindViews(contentView);
        // The host window is dimmed to 20 % alpha here. The dismiss listener puts it back to full
        // alpha, so every dismissal route restores it.
        CommonUtils.setWindowAlpha(0.2f, context);
        // Not focusable and ignoring outside touches, so taps outside the popup do not close it.
        // Only the buttons or the countdown do.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(1.0f, context);
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
        // The anchor view is used only to reach its window token. The popup is centred on the
        // screen with no offset.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }


    // ticks once a second; when the countdown reaches zero the red packet rain is started
    private void startCountdown(TextView timeTv) {
        // Reset here so a second showPopup starts again from 10 instead of from where the last
        // countdown stopped.
        countdown = 10;
        // interval emits off the main thread; observeOn moves ticks to the main thread before
        // setText. The context must be castable to LifecycleProvider, or the cast throws ClassCastException.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((LifecycleProvider) context).bindToLifecycle())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // At zero this tick does the same as the get button: it posts the event
                        // and dismisses. dismissPopup disposes this subscription, so no later tick
                        // repeats the post.
                        if (countdown == 0) {
                            EventBus.getDefault().post("show_hong_bao_rain");
                            dismissPopup();
                        } else {
                            timeTv.setText(countdown + "s");
                            countdown--;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }


    /**
     * popupWindow.dismiss() runs the dismiss listener set in showPopup, which restores window
     * alpha and clears the field. The countdown is then disposed whether or not a popup was
     * showing.
     */
    public void dismissPopup(){
        if (popupWindow!=null){
            popupWindow.dismiss();
        }
        if (countdownDisposable!=null){
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }



    public static SpannableStringBuilder buildHongBaoTitle(String title, int startColor, int endColor) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(title);
        // The span covers the whole text from 0 to its length. With EXCLUSIVE_EXCLUSIVE,
        // characters inserted at either end later would not take the gradient.
        ssb.setSpan(new GradientTextSpan(startColor, endColor), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }
}
