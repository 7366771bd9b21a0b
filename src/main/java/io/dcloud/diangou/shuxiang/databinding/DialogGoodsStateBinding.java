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
 * Binding for R.layout.dialog_goods_state: a dialog to pick whether the goods were received.
 */
public abstract class DialogGoodsStateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final LinearLayout llReceiver;
    @NonNull
    public final LinearLayout llUnreceiver;
    @NonNull
    public final TextView title;

    protected DialogGoodsStateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnClose
            , View divider1
            , View divider2
            , LinearLayout llReceiver
            , LinearLayout llUnreceiver
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.llReceiver = llReceiver;
        this.llUnreceiver = llUnreceiver;
        this.title = title;
    }

    @NonNull
    public static DialogGoodsStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static DialogGoodsStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogGoodsStateBinding>inflateInternal(inflater, R.layout.dialog_goods_state, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static DialogGoodsStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogGoodsStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogGoodsStateBinding>inflateInternal(inflater, R.layout.dialog_goods_state, null, false, component);
    }

    /**
     * The view must be the root of an inflated dialog_goods_state; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static DialogGoodsStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogGoodsStateBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogGoodsStateBinding) bind(component, view, R.layout.dialog_goods_state);
    }
}
