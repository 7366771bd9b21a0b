/*
 * Declares the typed view handles of the store search screen and the static factories that build
 * them. Every inflate and bind overload passes the layout id activity_store_search to
 * ViewDataBinding, and supplies DataBindingUtil's default component when the caller gives none.
 * The concrete subclass then fills the six final fields once, through the protected constructor.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.widget.FlowLayout;

/**
 * Views of activity_store_search: the search box, the store's suggested keywords (a section
 * holding a FlowLayout) and the result list with its empty text.
 */
public abstract class ActivityStoreSearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnStoreSearch;
    @NonNull
    public final EditText etStoreSearch;
    @NonNull
    public final FlowLayout flStoreKeywords;
    @NonNull
    public final LinearLayout llStoreKeywords;
    @NonNull
    public final RecyclerView rvStoreSearch;
    @NonNull
    public final TextView tvStoreSearchEmpty;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks, and the search Impl
     * passes 0. The six views arrive in parameter order and are stored unchanged.
     */
    protected ActivityStoreSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnStoreSearch, EditText etStoreSearch, FlowLayout flStoreKeywords, LinearLayout llStoreKeywords, RecyclerView rvStoreSearch, TextView tvStoreSearchEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStoreSearch = btnStoreSearch;
        this.etStoreSearch = etStoreSearch;
        this.flStoreKeywords = flStoreKeywords;
        this.llStoreKeywords = llStoreKeywords;
        this.rvStoreSearch = rvStoreSearch;
        this.tvStoreSearchEmpty = tvStoreSearchEmpty;
    }

    /**
     * With attachToParent false, the returned view gets layout params from root but is not added
     * to it. The caller must add it.
     */
    @NonNull
    public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding for it. Its generic return
        // type lets this overload skip the cast the other overloads use.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_store_search, root, attachToParent, component);
    }

    @NonNull
    public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the root takes no layout params from a parent and is
        // attached nowhere, so the caller must add it.
        return (ActivityStoreSearchBinding)inflateInternal(inflater, R.layout.activity_store_search, (ViewGroup)null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_store_search.
     */
    public static ActivityStoreSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStoreSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed to ViewDataBinding.bind ties the view to activity_store_search, and
        // the result is cast to this type.
        return (ActivityStoreSearchBinding)bind(component, view, R.layout.activity_store_search);
    }
}
