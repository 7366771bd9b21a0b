/*
 * A base AndroidViewModel that gives subclasses a shared Gson, a CompositeDisposable created on
 * first use and cleared in onCleared, and a helper that throttles an Observable, runs it on the io
 * scheduler and delivers results on the main thread. It also reads and writes the current user as
 * JSON under the key "user" through SpUtils.
 */
package io.dcloud.diangou.shuxiang.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;

import io.dcloud.diangou.shuxiang.bean.UserBean;
import io.dcloud.diangou.shuxiang.utils.SpUtils;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BaseViewModel extends AndroidViewModel {

    protected <T> void subscribeThrottled(Observable<T> observable, Observer<T> o) {
        // throttleFirst lets the first emission pass and drops any others within the next 500 ms.
        // For example, emissions at 0, 200 and 600 ms deliver only 0 and 600.
        observable
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    protected Gson gson = new Gson();
    private CompositeDisposable disposables;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes the held subscriptions but keeps the container usable. gson is then
        // nulled, so getUser and saveUser must not be called after onCleared.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
        if (gson != null) {
            gson = null;
        }
    }

    public UserBean getUser() {
        // When no user has been stored, the default empty string makes Gson return null, so
        // callers must handle a null user.
        String userStr = SpUtils.getString("user", "");
        UserBean userBean = gson.fromJson(userStr, UserBean.class);
        return userBean;
    }

    public void saveUser(UserBean bean) {
        SpUtils.putString("user", gson.toJson(bean));
    }

    protected void addDisposable(Disposable disposable) {
        // The container is created on the first add.
        if (disposables == null)
            disposables = new CompositeDisposable();
        disposables.add(disposable);
    }

}
