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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.diangou.shuxiang.R;

/**
 * Binding for R.layout.activity_collection: the favourites and, under a title, the recommended
 * goods in one refreshable scroll, plus the select-all/delete bar shown in edit mode.
 */
public abstract class ActivityCollectionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView collectionList;
    @NonNull
    public final LinearLayout deleteBottomView;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final RecyclerView recommendList;
    @NonNull
    public final TextView recommendTitle;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ImageView selectAllIcon;
    @NonNull
    public final LinearLayout selectAllLayout;

    protected ActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView collectionList
            , LinearLayout deleteBottomView
            , TextView deleteButton
            , RecyclerView recommendList
            , TextView recommendTitle
            , SmartRefreshLayout refreshLayout
            , ImageView selectAllIcon
            , LinearLayout selectAllLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectionList = collectionList;
        this.deleteBottomView = deleteBottomView;
        this.deleteButton = deleteButton;
        this.recommendList = recommendList;
        this.recommendTitle = recommendTitle;
        this.refreshLayout = refreshLayout;
        this.selectAllIcon = selectAllIcon;
        this.selectAllLayout = selectAllLayout;
    }

    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_collection; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static ActivityCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCollectionBinding) bind(component, view, R.layout.activity_collection);
    }
}
