package io.dcloud.diangou.shuxiang.utils;

import com.trello.rxlifecycle3.LifecycleProvider;

import java.util.concurrent.TimeUnit;

import io.dcloud.diangou.shuxiang.listener.NextStepListener;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Runs work off the main thread and delivers results on it, tied to a screen's lifecycle; and
 * one app-wide ticker.
 */
public class RxUtils {
    /** The running ticker started by interval, or null. */
    private static Disposable intervalDisposable;

    private RxUtils() {
    }

    /**
     * The observable subscribed on the given scheduler, observed on the main thread and, when a
     * lifecycle provider (an RxAppCompatActivity or RxFragment) is given, completed by the
     * provider's matching end event (onCreate → onDestroy, onResume → onPause ...). Nothing runs
     * until the result is subscribed to.
     */
    public static <T> Observable<T> schedule(Scheduler scheduler, Observable<T> observable, LifecycleProvider<?> provider) {
        Observable<T> scheduled = observable
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
        if (provider != null) {
            scheduled = scheduled.compose(provider.<T>bindToLifecycle());
        }
        return scheduled;
    }

    /**
     * Same as {@link #schedule(Scheduler, Observable, LifecycleProvider)}.
     */
    public static <T> Observable<T> execute(Scheduler scheduler, Observable<T> observable, LifecycleProvider<?> provider) {
        return schedule(scheduler, observable, provider);
    }

    /**
     * Same as {@link #schedule(Scheduler, Observable, LifecycleProvider)}.
     */
    public static <T> Observable<T> applyScheduler(Scheduler scheduler, Observable<T> observable, LifecycleProvider<?> provider) {
        return schedule(scheduler, observable, provider);
    }

    /**
     * Same as {@link #schedule(Scheduler, Observable, LifecycleProvider)}.
     */
    public static <T> Observable<T> applySchedulers(Scheduler scheduler, Observable<T> observable, LifecycleProvider<?> provider) {
        return schedule(scheduler, observable, provider);
    }

    /**
     * Starts a ticker that calls listener.doNext(n) on the main thread every periodMillis ms,
     * with n = 0, 1, 2 ..., the first call one period after the start. Only one ticker runs at a
     * time: a running one is cancelled first. It stops with {@link #cancel()} or, when a
     * lifecycle provider is given, with the screen's matching end event.
     */
    public static void interval(long periodMillis, NextStepListener listener, LifecycleProvider<?> provider) {
        cancel();
        Observable<Long> ticks = Observable.interval(periodMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
        if (provider != null) {
            ticks = ticks.compose(provider.<Long>bindToLifecycle());
        }
        intervalDisposable = ticks.subscribe(number -> {
            if (listener != null) {
                listener.doNext(number);
            }
        });
    }

    /**
     * Stops the ticker started by interval; does nothing when none runs.
     */
    public static void cancel() {
        if (intervalDisposable != null) {
            if (!intervalDisposable.isDisposed()) {
                intervalDisposable.dispose();
            }
            intervalDisposable = null;
        }
    }
}
