package io.dcloud.diangou.shuxiang.views;

import android.content.Context;

import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.BaseSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * Subscriber for signed requests whose envelope code 2 means the server no longer knows the
 * token. On that error it posts "token_expire" on the EventBus, the same event ApiCallback posts,
 * so MainActivity sends the user to sign in again. Subclasses implement onNext and may override
 * onError for their own handling; they call super.onError(e) to keep the token check.
 *
 * @param <T> type of the envelope's data
 */
public abstract class TokenErrorSubscriber<T> extends BaseSubscriber<T> {

    /** Envelope code the server returns for a missing or expired token. */
    private static final int CODE_TOKEN_EXPIRED = 2;

    /**
     * The context is the screen that made the request. It is not kept: the token event goes
     * through the EventBus, so the subscriber holds no reference that could leak the screen.
     */
    public TokenErrorSubscriber(Context context) {
    }

    /**
     * Posts "token_expire" when the error carries code 2; any other error is left to subclasses.
     */
    @Override
    public void onError(ApiException e) {
        if (e != null && e.getCode() == CODE_TOKEN_EXPIRED) {
            EventBus.getDefault().post("token_expire");
        }
    }
}
