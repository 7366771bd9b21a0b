/*
 * Typed handle on the activity_edit_brief layout, exposing four view fields and static factories
 * to inflate or bind it. The overloads without a component substitute DataBindingUtil's default
 * component. Each path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's resource id, which returns an instance whose fields are already set.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Abstract, so the factories return a subclass that has located the four views.
 */
public abstract class ActivityEditBriefBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBrief;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  /**
   * The order of the view arguments must match the positional call a subclass makes: etBrief,
   * rightBtn, toolbar, then tvCount.
   */
  protected ActivityEditBriefBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBrief, TextView rightBtn, Toolbar toolbar, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBrief = etBrief;
    this.rightBtn = rightBtn;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
  }

  @NonNull
  public static ActivityEditBriefBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning and are passed along with the
    // activity_edit_brief resource.
    return ViewDataBinding.<ActivityEditBriefBinding>inflateInternal(inflater, R.layout.activity_edit_brief, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEditBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is left detached, so the caller has to attach binding.getRoot() itself.
    return ViewDataBinding.<ActivityEditBriefBinding>inflateInternal(inflater, R.layout.activity_edit_brief, null, false, component);
  }

  public static ActivityEditBriefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditBriefBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_edit_brief.
    return (ActivityEditBriefBinding) ViewDataBinding.bind(component, view, R.layout.activity_edit_brief);
  }
}
