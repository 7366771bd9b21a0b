/*
 * Exposes the two views of the activity_fund_record layout, a RecyclerView and a
 * SmartRefreshLayout, as final fields set once by the constructor. Every static bind and inflate
 * overload ends in one of two base calls. bind(component, view, layoutId) wraps an existing view
 * tree, and inflateInternal creates a new one. Both use R.layout.activity_fund_record and cast the
 * result to this type. Overloads without a component argument pass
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.diangou.shuxiang.R;

public abstract class ActivityFundRecordBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvFundRecord;

    @NonNull
    public final SmartRefreshLayout srlSearchResult;

    /**
     * The subclass shown passes 0 for localFieldCount, so no observable fields are tracked.
     */
    protected ActivityFundRecordBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView rvFundRecord
        , SmartRefreshLayout srlSearchResult
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rvFundRecord = rvFundRecord;
        this.srlSearchResult = srlSearchResult;
    }


    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static ActivityFundRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When root is non-null and attachToRoot is false, root only supplies layout parameters, and
     * the new view is not added to it.
     */
    @NonNull
    public static ActivityFundRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Ties the view to R.layout.activity_fund_record and casts the base result to this type.
     */
    @Deprecated
    public static ActivityFundRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFundRecordBinding)bind(component, view, R.layout.activity_fund_record);
    }

    @Deprecated
    @NonNull
    public static ActivityFundRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFundRecordBinding)inflateInternal(inflater, R.layout.activity_fund_record, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given a parent's layout
     * parameters.
     */
    @NonNull
    public static ActivityFundRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Behaves like the four-argument form with a null root and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ActivityFundRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityFundRecordBinding)inflateInternal(inflater, R.layout.activity_fund_record, null, false, component);
    }
}
