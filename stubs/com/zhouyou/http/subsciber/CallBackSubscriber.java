// Stand-in for the EasyHttp (RxEasyHttp) library, which no registry serves here: only the members this app calls.
package com.zhouyou.http.subsciber;

import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

/**
 * Hands the events of a request's Observable (observed on the main thread) to a {@link CallBack}.
 */
public class CallBackSubscriber<T> extends DisposableObserver<T> {

    private final CallBack<T> callBack;

    public CallBackSubscriber(CallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onNext(T t) {
        callBack.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        callBack.onError(ApiException.handleException(e));
    }

    @Override
    public void onComplete() {
        callBack.onCompleted();
    }
}
