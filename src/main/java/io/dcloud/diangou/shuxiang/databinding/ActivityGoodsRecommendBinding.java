/*
 * Exposes the tab strip and ViewPager of the activity_goods_recommend layout as final fields set
 * once by the constructor. Every static bind and inflate overload ends in the base bind(component,
 * view, layoutId) or inflateInternal with R.layout.activity_goods_recommend, and casts the result
 * to this type. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import io.dcloud.diangou.shuxiang.R;

public abstract class ActivityGoodsRecommendBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager goodsViewPager;

    /**
     * A com.flyco.tablayout.SlidingTabLayout, bound from the view with id spl_tab.
     */
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout sptTab;

    /**
     * Takes sptTab before goodsViewPager, the reverse of the field order above. Both arguments
     * have distinct types, so a swap would not compile.
     */
    protected ActivityGoodsRecommendBinding(Object bindingComponent, View root, int localFieldCount
        , com.flyco.tablayout.SlidingTabLayout sptTab
        , ViewPager goodsViewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.sptTab = sptTab;
        this.goodsViewPager = goodsViewPager;
    }


    /**
     * Wraps an already inflated view of this layout, using the default component.
     */
    public static ActivityGoodsRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When root is non-null and attachToRoot is false, root only supplies layout parameters.
     */
    @NonNull
    public static ActivityGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Ties the view to R.layout.activity_goods_recommend and casts the base result to this type.
     */
    @Deprecated
    public static ActivityGoodsRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGoodsRecommendBinding)bind(component, view, R.layout.activity_goods_recommend);
    }

    @Deprecated
    @NonNull
    public static ActivityGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGoodsRecommendBinding)inflateInternal(inflater, R.layout.activity_goods_recommend, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ActivityGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Behaves like the four-argument form with a null root and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ActivityGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityGoodsRecommendBinding)inflateInternal(inflater, R.layout.activity_goods_recommend, null, false, component);
    }
}
