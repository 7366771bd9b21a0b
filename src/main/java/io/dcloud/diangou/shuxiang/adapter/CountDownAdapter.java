/*
 * Binds middle-section ad images and, for one specific item title, a live countdown to a shared
 * end time. convert first clears any timer left on the recycled row and decides whether the
 * countdown row shows. It then draws the countdown once and starts an Rx interval that redraws it
 * on the main thread until the activity is destroyed or the row is rebound or recycled. Each row's
 * Disposable is kept as a view tag on the countdown layout, keyed by the layout's own id, which is
 * how disposeTimer and onViewRecycled find it. Images load separately into a Glide target that
 * sizes the view when the drawable arrives.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.HomeData.DataBean.AdvMiddleImageBean;
import io.dcloud.diangou.shuxiang.utils.CountdownUtils;
import io.dcloud.diangou.shuxiang.utils.DensityUtils;
import io.dcloud.diangou.shuxiang.utils.GlideImageUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;
import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CountDownAdapter extends BaseQuickAdapter<AdvMiddleImageBean, BaseViewHolder> {
    private LifecycleProvider lifecycleProvider;
    /**
     * A date-time string parsed by TimeUtils.string2Millis. Every row uses the same value, and an
     * empty one hides all countdowns.
     */
    private String endTime;

    public CountDownAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<AdvMiddleImageBean> data, LifecycleProvider lifecycleProvider, String endTime) {
        super(layoutResId, data);
        addChildClickViewIds(new int[]{R.id.ad_img});
        this.lifecycleProvider = lifecycleProvider;
        this.endTime = endTime;

    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, AdvMiddleImageBean item) {
        ImageView ad_img = helper.getView(R.id.ad_img);

        LinearLayout count_down_layout = helper.getView(R.id.count_down_layout);
        // A recycled holder may still carry a running interval from an earlier item, so that
        // interval is stopped before this item decides whether to start its own.
        disposeTimer(count_down_layout);
        if (!StringUtils2.isEmpty(item.getTitle()) && item.getTitle().equals("YiYuanGou") && !StringUtils2.isEmpty(endTime)) {
            count_down_layout.setVisibility(View.VISIBLE);
        } else {
            count_down_layout.setVisibility(View.GONE);
        }
        if (!StringUtils2.isEmpty(item.getTitle()) && item.getTitle().equals("YiYuanGou") && !StringUtils2.isEmpty(endTime)) {
            // Remaining time in milliseconds, clamped to zero once the end time has passed, so the
            // display stops at zero instead of going negative.
            long overTime = TimeUtils.string2Millis(endTime) - TimeUtils.getNowMills();// 毫秒为单位

            if (overTime < 0) {
                overTime = 0;
            }
            // Draws the current values right away, since the first interval tick comes only after
            // one full period.
            refreshCountDown(helper);
            // Ticks every 30 seconds while at least one day remains, and every second otherwise.
            // The period is fixed when the timer starts, so it stays at 30 seconds for this
            // binding even after the last day begins.
            Observable.interval(Integer.valueOf(CountdownUtils.getDaysPart(overTime)) > 0 ? 30000L : 1000L, TimeUnit.MILLISECONDS)
                    .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<Long>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // Saving the Disposable here lets later binds and recycling cancel
                            // this subscription.
                            count_down_layout.setTag(R.id.count_down_layout, d);
                        }

                        @Override
                        public void onNext(@NonNull Long number) {
                            refreshCountDown(helper);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }


        SimpleTarget<Drawable> target = Glide.with(getContext())
                .load(item.getImage())
                .apply(GlideImageUtils.roundedRadiusOptions(6))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@androidx.annotation.NonNull Drawable resource, @androidx.annotation.Nullable Transition<? super Drawable> transition) {
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        int intrinsicHeight = resource.getIntrinsicHeight();
                        // The width is the screen width less 25dp, and the height keeps the image
                        // ratio; e.g. 1080 pixels at density 3 gives 1005, so a 1005×402 picture
                        // gets a height of 402.
                        int w = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(25f));
                        int h = w * intrinsicHeight / intrinsicWidth;
                        ad_img.getLayoutParams().height = h;
                        ((FrameLayout.LayoutParams) ad_img.getLayoutParams()).rightMargin = DensityUtils.dp2px(15f);
                        ((FrameLayout.LayoutParams) ad_img.getLayoutParams()).leftMargin = DensityUtils.dp2px(15f);
                        ad_img.setImageDrawable(resource);
                    }
                });
        GlideImageUtils.replaceTarget(getContext(), ad_img, target);

    }

    @Override
    public void onViewRecycled(@NotNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // getViewOrNull lets a holder without the countdown view be skipped instead of failing.
        View count_down_layout = holder.getViewOrNull(R.id.count_down_layout);
        if (count_down_layout != null) {
            disposeTimer(count_down_layout);
        }
    }

    /** Stops the countdown timer kept on the layout (under its own id), if there is one. */
    private static void disposeTimer(View count_down_layout) {
        Object timer = count_down_layout.getTag(R.id.count_down_layout);
        if (timer instanceof Disposable) {
            ((Disposable) timer).dispose();
            count_down_layout.setTag(R.id.count_down_layout, null);
        }
    }

    /**
     * 刷新倒计时
     */
    private void refreshCountDown(BaseViewHolder helper) {
        long overTime = TimeUtils.string2Millis(endTime) - TimeUtils.getNowMills();// 毫秒为单位
        if (overTime < 0) {
            overTime = 0;
        }
        // When one or more days remain, the first field shows the day count instead of hours;
        // otherwise it shows the hours part.
        String hours = CountdownUtils.getDaysPart(overTime);
        String minutes = CountdownUtils.getMinutesPart(overTime);
        String seconds = CountdownUtils.getSecondsPart(overTime);
        if (Integer.valueOf(hours) > 0) {
            hours = CountdownUtils.getDaysPart(overTime);
        } else {
            hours = CountdownUtils.getHoursPart(overTime);
        }
        helper.setText(R.id.hour_tv, padTwoDigits(hours));
        helper.setText(R.id.minute_tv, padTwoDigits(minutes));
        helper.setText(R.id.sec_tv, padTwoDigits(seconds));
    }

    /**
     * 小于10前面补0
     */
    private String padTwoDigits(String digits) {
        // Empty input becomes "00" and one-digit input gets a leading zero, so "7" becomes "07";
        // longer strings pass through unchanged.
        if (StringUtils2.isEmpty(digits)) {
            digits = "00";
        } else {
            if (digits.length() < 2) {
                digits = "0" + digits;
            }
        }
        return digits;
    }
}
