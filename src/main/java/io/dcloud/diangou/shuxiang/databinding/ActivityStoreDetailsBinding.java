/*
 * Abstract view holder for the store details screen: thirteen final view fields, filled once by a
 * subclass constructor, plus static factories that inflate or bind the layout. Each overload
 * without a component passes DataBindingUtil's default component to its deprecated twin. That twin
 * calls inflateInternal, or ViewDataBinding.bind for an existing view, with
 * R.layout.activity_store_details, and the layout id picks the concrete binding that is returned.
 * The fields are only set, never read, here.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Views of activity_store_details: the header (banner, avatar, name, enterprise label, follow
 * count and button), the store's facts and the section its pictures are added to.
 */
public abstract class ActivityStoreDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivStoreAvatar;
    @NonNull
    public final ImageView ivStoreBanner;
    @NonNull
    public final LinearLayout llStoreImages;
    @NonNull
    public final TextView tvStoreAddress;
    @NonNull
    public final TextView tvStoreAuth;
    @NonNull
    public final TextView tvStoreBranding;
    @NonNull
    public final TextView tvStoreCreateTime;
    @NonNull
    public final TextView tvStoreFollow;
    @NonNull
    public final TextView tvStoreFollowCount;
    @NonNull
    public final TextView tvStoreIntroduction;
    @NonNull
    public final TextView tvStoreName;
    @NonNull
    public final TextView tvStoreSales;
    @NonNull
    public final TextView tvStoreScope;

    /**
     * The view parameters come in the alphabetical order of the field names, not the layout order.
     * A subclass that swapped two arguments of the same type, such as the two ImageViews, would
     * put the banner in ivStoreAvatar with no cast error.
     */
    protected ActivityStoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivStoreAvatar, ImageView ivStoreBanner, LinearLayout llStoreImages, TextView tvStoreAddress, TextView tvStoreAuth, TextView tvStoreBranding, TextView tvStoreCreateTime, TextView tvStoreFollow, TextView tvStoreFollowCount, TextView tvStoreIntroduction, TextView tvStoreName, TextView tvStoreSales, TextView tvStoreScope) {
        // Stores the component and root, and sizes the table of observed local fields; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStoreAvatar = ivStoreAvatar;
        this.ivStoreBanner = ivStoreBanner;
        this.llStoreImages = llStoreImages;
        this.tvStoreAddress = tvStoreAddress;
        this.tvStoreAuth = tvStoreAuth;
        this.tvStoreBranding = tvStoreBranding;
        this.tvStoreCreateTime = tvStoreCreateTime;
        this.tvStoreFollow = tvStoreFollow;
        this.tvStoreFollowCount = tvStoreFollowCount;
        this.tvStoreIntroduction = tvStoreIntroduction;
        this.tvStoreName = tvStoreName;
        this.tvStoreSales = tvStoreSales;
        this.tvStoreScope = tvStoreScope;
    }

    /**
     * With attachToParent false, the returned view gets layout params from root but is not added
     * to it. The caller must add it.
     */
    @NonNull
    public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // Passing root lets its layout params apply to the inflated root view; the generic result
        // needs no cast here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_store_details, root, attachToParent, component);
    }

    @NonNull
    public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false attach give the unparented inflation described above; the
        // explicit cast narrows the generic result.
        return (ActivityStoreDetailsBinding)inflateInternal(inflater, R.layout.activity_store_details, (ViewGroup)null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_store_details.
     */
    public static ActivityStoreDetailsBinding bind(@NonNull View view) {
        // Uses the app's default component, like the parameterless inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStoreDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the given view and casts it to this type.
        return (ActivityStoreDetailsBinding)bind(component, view, R.layout.activity_store_details);
    }
}
