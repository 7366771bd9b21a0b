// Stand-in for the EasyHttp (RxEasyHttp) library, which no registry serves here: only the members this app calls.
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressRequestBody;
import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubscriber;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A POST request: headers, form fields and, when files are added, a multipart body. It runs on
 * {@code Schedulers.io()} through the shared OkHttp client and delivers on the Android main thread.
 */
public class PostRequest {

    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<FilePart> fileParts = new ArrayList<>();

    /**
     * @param url absolute URL, or a path resolved against {@link EasyHttp#getBaseUrl()}
     */
    public PostRequest(String url) {
        this.url = url;
    }

    /**
     * Adds (or replaces) an HTTP header.
     */
    public PostRequest headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return this;
    }

    /**
     * Adds (or replaces) a form field; null values are skipped.
     */
    public PostRequest params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * Adds a file part under {@code key}; the upload's progress goes to {@code callBack} (may be null).
     */
    public PostRequest params(String key, File file, UIProgressResponseCallBack callBack) {
        if (key != null && file != null) {
            fileParts.add(new FilePart(key, file, callBack));
        }
        return this;
    }

    /**
     * Adds one file part under {@code key} for each file; {@code callBack} (may be null) gets the
     * progress of all of them together.
     */
    public PostRequest addFileParams(String key, List<File> files, UIProgressResponseCallBack callBack) {
        if (key != null && files != null) {
            for (File file : files) {
                if (file != null) {
                    fileParts.add(new FilePart(key, file, callBack));
                }
            }
        }
        return this;
    }

    /**
     * Names the cache entry of this request. The cache mode is left at its default, no caching, so
     * the request always goes to the network and the key is not used.
     */
    public PostRequest cacheKey(String key) {
        return this;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Sends the request and delivers the body to {@code callBack} on the main thread: as is when the
     * callback's type is String, else parsed with Gson. onStart is called before this returns.
     *
     * @return disposing it cancels the call and suppresses the callbacks
     */
    public <T> Disposable execute(CallBack<T> callBack) {
        final Type type = callBack.getType();
        callBack.onStart();
        return bodyObservable()
                .map(body -> this.<T>parse(body, type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CallBackSubscriber<>(callBack));
    }

    /**
     * Sends the request and parses the body as the {@code {code, msg, data}} envelope described by
     * {@code proxy}. The returned Observable (cold: the request is sent on subscribe) emits data on the
     * main thread when code is 0, completing without an item when data is null; any other code ends it
     * with an ApiException carrying that code and msg.
     */
    public <T> Observable<T> execute(CallClazzProxy<? extends ApiResult<T>, T> proxy) {
        final Type resultType = proxy.getCallType();
        return bodyObservable()
                .flatMap(body -> {
                    ApiResult<T> result = new Gson().fromJson(body, resultType);
                    if (result == null) {
                        throw new ApiException("Empty response", ApiException.PARSE_ERROR);
                    }
                    if (!result.isOk()) {
                        throw new ApiException(result.getMsg(), result.getCode());
                    }
                    T data = result.getData();
                    return data == null ? Observable.<T>empty() : Observable.just(data);
                })
                .onErrorResumeNext((Throwable e) -> Observable.error(ApiException.handleException(e)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @SuppressWarnings("unchecked")
    private <T> T parse(String body, Type type) throws ApiException {
        if (type == String.class || type == CharSequence.class) {
            return (T) body;
        }
        T value = new Gson().fromJson(body, type);
        if (value == null) {
            throw new ApiException("Empty response", ApiException.PARSE_ERROR);
        }
        return value;
    }

    /**
     * Emits the response body once, on an I/O thread; HTTP error statuses and failures are ApiExceptions.
     */
    private Observable<String> bodyObservable() {
        return Observable.<String>create(emitter -> {
            try {
                Call call = EasyHttp.getOkHttpClient().newCall(buildRequest());
                emitter.setCancellable(call::cancel);
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        throw new ApiException("HTTP " + response.code() + " " + response.message(), response.code());
                    }
                    ResponseBody body = response.body();
                    String text = body == null ? "" : body.string();
                    if (!emitter.isDisposed()) {
                        emitter.onNext(text);
                        emitter.onComplete();
                    }
                }
            } catch (Throwable e) {
                emitter.tryOnError(ApiException.handleException(e));
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Builds the OkHttp request: a form body, or a multipart form when files were added.
     */
    Request buildRequest() {
        Request.Builder builder = new Request.Builder().url(resolveUrl());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        RequestBody body;
        if (fileParts.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            Map<UIProgressResponseCallBack, ProgressRequestBody.Tracker> trackers = new IdentityHashMap<>();
            for (FilePart part : fileParts) {
                RequestBody fileBody = RequestBody.create(guessMediaType(part.file), part.file);
                if (part.callBack != null) {
                    ProgressRequestBody.Tracker tracker = trackers.get(part.callBack);
                    if (tracker == null) {
                        tracker = new ProgressRequestBody.Tracker(part.callBack);
                        trackers.put(part.callBack, tracker);
                    }
                    tracker.addLength(part.file.length());
                    fileBody = new ProgressRequestBody(fileBody, tracker);
                }
                multipart.addFormDataPart(part.key, part.file.getName(), fileBody);
            }
            body = multipart.build();
        }
        return builder.post(body).build();
    }

    private HttpUrl resolveUrl() {
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute != null) {
            return absolute;
        }
        String base = EasyHttp.getBaseUrl();
        if (base == null) {
            throw new IllegalStateException("No base URL set for relative path \"" + url + "\"");
        }
        HttpUrl baseUrl = HttpUrl.get(base);
        HttpUrl resolved = baseUrl.resolve(url);
        if (resolved == null) {
            throw new IllegalArgumentException("Cannot resolve \"" + url + "\" against " + base);
        }
        return resolved;
    }

    private static MediaType guessMediaType(File file) {
        String name = URLConnection.guessContentTypeFromName(file.getName());
        MediaType type = name == null ? null : MediaType.parse(name);
        return type == null ? OCTET_STREAM : type;
    }

    /** One file of a multipart body. */
    private static final class FilePart {
        final String key;
        final File file;
        final UIProgressResponseCallBack callBack;

        FilePart(String key, File file, UIProgressResponseCallBack callBack) {
            this.key = key;
            this.file = file;
            this.callBack = callBack;
        }
    }
}
