/*
 * Declares the typed handles for the goods-recommend list: a RecyclerView inside a
 * SmartRefreshLayout that is itself the layout root. It also provides the static factories that
 * inflate fragment_goods_recommend or bind an existing root. FragmentGoodsRecommendBindingImpl
 * fills both fields from a two-slot array. Each overload without a component falls back to
 * DataBindingUtil's default one.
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
 * Typed handle to the views of fragment_goods_recommend. Each field is set once at construction and never
 * reassigned.
 */
public abstract class FragmentGoodsRecommendBinding extends ViewDataBinding {
    /**
     * Comes from rv_goods_recommend, slot 1.
     */
    @NonNull
    public final RecyclerView rvGoodsRecommend;
    /**
     * This is the root view itself, from slot 0, so it is the same object getRoot() returns.
     */
    @NonNull
    public final SmartRefreshLayout srlGoodsRecommend;

    /**
     * The subclass passes 0 for _localFieldCount because no fields are observed. It passes
     * bindings[1] then bindings[0], following this parameter order.
     */
    protected FragmentGoodsRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvGoodsRecommend, SmartRefreshLayout srlGoodsRecommend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGoodsRecommend = rvGoodsRecommend;
        this.srlGoodsRecommend = srlGoodsRecommend;
    }

    @NonNull
    public static FragmentGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Falls back to DataBindingUtil.getDefaultComponent(), null unless the app set one.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_goods_recommend, root, attachToParent, component);
    }

    /**
     * The view must be the root of an inflated fragment_goods_recommend. The layout id passed on lets a root
     * from another layout be rejected rather than cast.
     */
    public static FragmentGoodsRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGoodsRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the call fail for a root inflated from another layout instead of
        // casting it.
        return (FragmentGoodsRecommendBinding)bind(component, view, R.layout.fragment_goods_recommend);
    }

    @NonNull
    public static FragmentGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add getRoot() to a container.
        return (FragmentGoodsRecommendBinding)inflateInternal(inflater, R.layout.fragment_goods_recommend, (ViewGroup)null, false, component);
    }
}
