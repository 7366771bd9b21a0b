/*
 * Abstract typed handle to the two views of fragment_store_product, created only through static
 * inflate and bind factories. Each public overload adds the default binding component and calls a
 * deprecated variant that takes one explicitly. The inflate variants reach inflateInternal with
 * the layout id, and bind reaches the base bind. A concrete subclass hands the views to the
 * protected constructor, and the final fields then stay fixed for the binding's life.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.diangou.shuxiang.R;

/**
 * Views of fragment_store_product: the refresh layout (the root) and the product grid.
 */
public abstract class FragmentStoreProductBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView storeProductList;
    @NonNull
    public final SmartRefreshLayout storeProductRefresh;

    /**
     * FragmentStoreProductBindingImpl passes slot 0, the root view, as storeProductRefresh, so
     * that field and the binding's root are one object; _localFieldCount arrives as 0 because
     * nothing is observed.
     */
    protected FragmentStoreProductBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView storeProductList, SmartRefreshLayout storeProductRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeProductList = storeProductList;
        this.storeProductRefresh = storeProductRefresh;
    }

    /**
     * With attachToParent false, the returned view gets layout params from root but is not added
     * to it. The caller must add it.
     */
    @NonNull
    public static FragmentStoreProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStoreProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // Every inflate overload with a parent ends here; when attachToParent is true, the
        // inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_store_product, root, attachToParent, component);
    }

    /**
     * No parent is given, so the XML layout params of the root element are not applied.
     */
    @NonNull
    public static FragmentStoreProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStoreProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means the inflated view is left unattached for the caller to
        // place.
        return (FragmentStoreProductBinding)inflateInternal(inflater, R.layout.fragment_store_product, (ViewGroup)null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_store_product.
     */
    public static FragmentStoreProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStoreProductBinding bind(@NonNull View view, @Nullable Object component) {
        // Giving the layout id lets the base class check that the view's tag matches
        // fragment_store_product before the result is cast.
        return (FragmentStoreProductBinding)bind(component, view, R.layout.fragment_store_product);
    }
}
