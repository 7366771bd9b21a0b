// Stand-in for the EasyHttp (RxEasyHttp) library, which no registry serves here: only the members this app calls.
package com.zhouyou.http.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Every failure of a request reaches the callbacks as this exception: transport errors, HTTP error
 * statuses, unreadable bodies and, for {@code ApiResult} requests, a non-zero {@code code} of the envelope.
 */
public class ApiException extends Exception {

    /** Cause not classified below. */
    public static final int UNKNOWN = 1000;
    /** The body could not be parsed into the requested type. */
    public static final int PARSE_ERROR = 1001;
    /** The server could not be reached (no route, refused, unknown host). */
    public static final int NETWORK_ERROR = 1002;
    /** The request timed out. */
    public static final int TIMEOUT_ERROR = 1003;
    /** The request could not be built (for example a relative path with no base URL set). */
    public static final int REQUEST_ERROR = 1004;

    private final int code;

    public ApiException(Throwable cause, int code) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = code;
    }

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    /**
     * HTTP status for HTTP errors, the envelope's code for API errors, else one of the constants above.
     */
    public int getCode() {
        return code;
    }

    /**
     * Wraps any throwable from a request into an ApiException (returned as is when it already is one).
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException(e, TIMEOUT_ERROR);
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, NETWORK_ERROR);
        }
        if (e instanceof InterruptedIOException) {
            return new ApiException(e, TIMEOUT_ERROR);
        }
        if (e instanceof IOException) {
            return new ApiException(e, NETWORK_ERROR);
        }
        if (e instanceof JsonParseException || e instanceof com.alibaba.fastjson.JSONException) {
            return new ApiException(e, PARSE_ERROR);
        }
        if (e instanceof IllegalArgumentException || e instanceof IllegalStateException) {
            return new ApiException(e, REQUEST_ERROR);
        }
        return new ApiException(e, UNKNOWN);
    }

    @Override
    public String toString() {
        return "ApiException{code=" + code + ", message=" + getMessage() + "}";
    }
}
