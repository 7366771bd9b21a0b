package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.widget.FlowLayout;

/**
 * Binding for R.layout.activity_common_problem: the question titles in a flow layout, the selected
 * answer, and the phone and online service buttons.
 */
public abstract class ActivityCommonProblemBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstButton;
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final TextView problemText;
    @NonNull
    public final TextView secondButton;

    protected ActivityCommonProblemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstButton
            , FlowLayout flowLayout
            , TextView problemText
            , TextView secondButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.flowLayout = flowLayout;
        this.problemText = problemText;
        this.secondButton = secondButton;
    }

    @NonNull
    public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommonProblemBinding>inflateInternal(inflater, R.layout.activity_common_problem, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommonProblemBinding>inflateInternal(inflater, R.layout.activity_common_problem, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_common_problem; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static ActivityCommonProblemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommonProblemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCommonProblemBinding) bind(component, view, R.layout.activity_common_problem);
    }
}
