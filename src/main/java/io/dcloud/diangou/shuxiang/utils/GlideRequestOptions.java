package io.dcloud.diangou.shuxiang.utils;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type (Glide's generated-API options class). GlideRequestManager
 * keeps its default options in this type, copying other options into a new one with apply.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Copies the settings of other into these options and returns them, keeping this type.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> other) {
        return (GlideRequestOptions) super.apply(other);
    }
}
