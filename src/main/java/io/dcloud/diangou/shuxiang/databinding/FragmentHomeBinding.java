/*
 * Declares the typed view handles for the home screen: a search bar with input and rotating
 * banner, a scan entry, and a refreshable list. It also provides the static factories that inflate
 * fragment_home or bind an existing root. FragmentHomeBindingImpl fills the fields from a six-slot
 * array. Slot 0 is a root LinearLayout with no field here, which is reachable through getRoot().
 * Overloads without a component use DataBindingUtil's default one.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import io.dcloud.diangou.shuxiang.R;

/**
 * Typed handle to the views of fragment_home. Each field is set once at construction and never
 * reassigned.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Comes from home_recycler_view, slot 1. The five view fields take slots 1 to 5 in the same
     * order as the constructor parameters.
     */
    @NonNull
    public final RecyclerView homeRecyclerView;
    @NonNull
    public final SmartRefreshLayout homeRefreshLayout;
    @NonNull
    public final LinearLayout scanLayout;
    /**
     * The TextBannerView type comes from an external library, so a layout change to another view
     * type must also change this field and the subclass's cast.
     */
    @NonNull
    public final TextBannerView searchBanner;
    @NonNull
    public final EditText searchInput;

    /**
     * The subclass passes 0 for _localFieldCount because nothing is observed, and passes slots 1
     * to 5 in order.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView homeRecyclerView, SmartRefreshLayout homeRefreshLayout, LinearLayout scanLayout, TextBannerView searchBanner, EditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeRecyclerView = homeRecyclerView;
        this.homeRefreshLayout = homeRefreshLayout;
        this.scanLayout = scanLayout;
        this.searchBanner = searchBanner;
        this.searchInput = searchInput;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses DataBindingUtil.getDefaultComponent(), which is null unless the app set one.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // A non-null root with attachToParent false only lends layout parameters. With true, the
        // view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToParent, component);
    }

    /**
     * The view must be the root of an inflated fragment_home. The layout id passed on lets a root
     * from another layout be rejected rather than cast.
     */
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The fragment_home id makes a root from another layout fail here instead of being cast.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the caller must attach getRoot() itself.
        return (FragmentHomeBinding)inflateInternal(inflater, R.layout.fragment_home, (ViewGroup)null, false, component);
    }
}
