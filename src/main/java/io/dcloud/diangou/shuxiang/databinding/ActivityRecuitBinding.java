/*
 * Exposes the activity_recuit layout's tips text, phone-contact row and included toolbar binding
 * as typed fields. It also gives inflate and bind entry points for R.layout.activity_recuit, which
 * default the component through DataBindingUtil and forward to inflateInternal or the library's
 * bind.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public abstract class ActivityRecuitBinding extends ViewDataBinding {
  /**
   * Holds the included toolbar's own binding rather than a view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarBinding;

  @NonNull
  public final LinearLayout phoneContactLayout;

  @NonNull
  public final TextView tipsText;

  protected ActivityRecuitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayoutBinding toolbarBinding, LinearLayout phoneContactLayout, TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // Registers the toolbar binding as contained in this one, so the toolbar binding has this
    // binding as its parent. The call comes after the assignment so it receives the toolbar
    // binding instead of null.
    setContainedBinding(this.toolbarBinding);
    this.phoneContactLayout = phoneContactLayout;
    this.tipsText = tipsText;
  }

  @NonNull
  public static ActivityRecuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecuitBinding>inflateInternal(inflater, R.layout.activity_recuit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRecuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecuitBinding>inflateInternal(inflater, R.layout.activity_recuit, null, false, component);
  }

  /**
   * Wraps an existing activity_recuit root with the default component. The result is cast, so the
   * library must return this type for that layout id.
   */
  public static ActivityRecuitBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecuitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecuitBinding)bind(component, view, R.layout.activity_recuit);
  }
}
