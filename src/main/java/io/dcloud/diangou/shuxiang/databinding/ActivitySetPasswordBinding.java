package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Typed handle to the views of activity_set_password: the new password field and its confirm
 * button. Each field is set once at construction.
 */
public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText passwordEdit;

    protected ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, EditText passwordEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.passwordEdit = passwordEdit;
    }

    /**
     * With attachToParent false, the returned view gets layout params from root but is not added
     * to it. The caller must add it.
     */
    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_password, root, attachToParent, component);
    }

    /**
     * The view must be the root of an inflated activity_set_password. The layout id passed on lets a root
     * from another layout be rejected rather than cast.
     */
    public static ActivitySetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySetPasswordBinding)bind(component, view, R.layout.activity_set_password);
    }

    /**
     * Inflates with no parent, so the layout params of the root element in the XML are not
     * applied.
     */
    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySetPasswordBinding)inflateInternal(inflater, R.layout.activity_set_password, (ViewGroup)null, false, component);
    }
}
