// Stand-in for the EasyHttp (RxEasyHttp) library, which no registry serves here: only the members this app calls.
package com.zhouyou.http.subsciber;

import com.zhouyou.http.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer for the Observable of {@code PostRequest.execute(CallClazzProxy)}: every error arrives at
 * {@link #onError(ApiException)}.
 */
public abstract class BaseSubscriber<T> extends DisposableObserver<T> {

    @Override
    public final void onError(Throwable e) {
        onError(ApiException.handleException(e));
    }

    /**
     * Called on the main thread with the failure of the request.
     */
    public abstract void onError(ApiException e);

    @Override
    public void onComplete() {
    }
}
