package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import io.dcloud.diangou.shuxiang.R;

/**
 * Binding for R.layout.activity_additional_evaluate: the reviewed goods, the follow-up comment with
 * its photos, and the publish button.
 */
public abstract class ActivityAdditionalEvaluateBinding extends ViewDataBinding {
    @NonNull
    public final Button btnPublish;
    @NonNull
    public final EditText etComment;
    @NonNull
    public final ImageView ivGoods;
    @NonNull
    public final BGASortableNinePhotoLayout snplAdditionalEvaluate;
    @NonNull
    public final TextView tvDescribe;

    protected ActivityAdditionalEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnPublish
            , EditText etComment
            , ImageView ivGoods
            , BGASortableNinePhotoLayout snplAdditionalEvaluate
            , TextView tvDescribe
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPublish = btnPublish;
        this.etComment = etComment;
        this.ivGoods = ivGoods;
        this.snplAdditionalEvaluate = snplAdditionalEvaluate;
        this.tvDescribe = tvDescribe;
    }

    @NonNull
    public static ActivityAdditionalEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ActivityAdditionalEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAdditionalEvaluateBinding>inflateInternal(inflater, R.layout.activity_additional_evaluate, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static ActivityAdditionalEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAdditionalEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAdditionalEvaluateBinding>inflateInternal(inflater, R.layout.activity_additional_evaluate, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_additional_evaluate; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static ActivityAdditionalEvaluateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAdditionalEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAdditionalEvaluateBinding) bind(component, view, R.layout.activity_additional_evaluate);
    }
}
