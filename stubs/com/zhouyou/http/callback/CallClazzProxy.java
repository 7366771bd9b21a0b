// Stand-in for the EasyHttp (RxEasyHttp) library, which no registry serves here: only the members this app calls.
package com.zhouyou.http.callback;

import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.Type;

/**
 * Describes the result of {@code PostRequest.execute(CallClazzProxy)}: the body is an {@link ApiResult}
 * envelope whose {@code data} is of the type given to the constructor, and R (that data) is what the
 * returned Observable emits.
 *
 * @param <T> the envelope type, ApiResult&lt;R&gt;
 * @param <R> the type of the envelope's data
 */
public abstract class CallClazzProxy<T extends ApiResult<R>, R> {

    private final Type type;

    /**
     * @param type the type of the envelope's data (R), e.g. {@code new TypeToken<Bean>(){}.getType()}
     */
    public CallClazzProxy(Type type) {
        this.type = type;
    }

    /**
     * The type of the envelope's data (R).
     */
    public Type getType() {
        return type;
    }

    /**
     * The full type the body is parsed into: ApiResult&lt;R&gt;.
     */
    public Type getCallType() {
        return TypeToken.getParameterized(ApiResult.class, type).getType();
    }
}
