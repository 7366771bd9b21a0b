/*
 * Gives typed access to the views of activity_category: a toolbar, a search EditText, a search
 * Button, a BaseTextBannerView, left and right RecyclerViews, and a SmartRefreshLayout. Instances
 * come from the static inflate and bind overloads. These pass R.layout.activity_category to
 * ViewDataBinding and use DataBindingUtil's default component when none is given. The subclass
 * provides the views through the protected constructor.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.views.BaseTextBannerView;

public abstract class ActivityCategoryBinding extends ViewDataBinding {
    @NonNull
    public final Button searchButton;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final RecyclerView leftRecycler;
    @NonNull
    public final RecyclerView rightRecycler;
    @NonNull
    public final BaseTextBannerView searchBanner;
    /**
     * Pull-to-refresh container from the SmartRefreshLayout library.
     */
    @NonNull
    public final SmartRefreshLayout categoryRefresh;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Field names differ from the layout ids: the subclass maps btn_search to searchButton,
     * et_search to searchEdit, rv_category_left to leftRecycler, rv_category_right to
     * rightRecycler and srl_category to categoryRefresh.
     */
    protected ActivityCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, Button searchButton, EditText searchEdit, RecyclerView leftRecycler, RecyclerView rightRecycler, BaseTextBannerView searchBanner, SmartRefreshLayout categoryRefresh, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchButton = searchButton;
        this.searchEdit = searchEdit;
        this.leftRecycler = leftRecycler;
        this.rightRecycler = rightRecycler;
        this.searchBanner = searchBanner;
        this.categoryRefresh = categoryRefresh;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_category, root, attachToParent, component);
    }

    /**
     * Wraps a view already built from activity_category instead of inflating a new one.
     */
    public static ActivityCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCategoryBinding)bind(component, view, R.layout.activity_category);
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCategoryBinding)inflateInternal(inflater, R.layout.activity_category, (ViewGroup)null, false, component);
    }
}
