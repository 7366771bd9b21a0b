/*
 * Typed handle on the activity_edit_profile layout. It exposes the avatar image, six LinearLayout
 * rows, the toolbar and five TextViews that display profile values. Static inflate and bind
 * overloads add DataBindingUtil's default component when none is given and finish in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id. The
 * instance returned has all thirteen fields set before the caller sees it.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Abstract, so a subclass must locate the views and pass them up.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llBrief;

  @NonNull
  public final LinearLayout llChangeAvatar;

  @NonNull
  public final LinearLayout llDistrict;

  @NonNull
  public final LinearLayout llEditNickname;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickname;

  /**
   * The thirteen view arguments are matched by position in a subclass's super call, so this order
   * must not change without changing that call too.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserAvatar, LinearLayout llBirthday, LinearLayout llBrief,
      LinearLayout llChangeAvatar, LinearLayout llDistrict, LinearLayout llEditNickname,
      LinearLayout llGender, Toolbar toolbar, TextView tvBirthday, TextView tvBrief,
      TextView tvDistrict, TextView tvGender, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserAvatar = ivUserAvatar;
    this.llBirthday = llBirthday;
    this.llBrief = llBrief;
    this.llChangeAvatar = llChangeAvatar;
    this.llDistrict = llDistrict;
    this.llEditNickname = llEditNickname;
    this.llGender = llGender;
    this.toolbar = toolbar;
    this.tvBirthday = tvBirthday;
    this.tvBrief = tvBrief;
    this.tvDistrict = tvDistrict;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, and the root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot carry their LayoutInflater meaning, alongside the
    // activity_edit_profile resource.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller is responsible for attaching the detached root.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from activity_edit_profile.
    return (ActivityEditProfileBinding) ViewDataBinding.bind(component, view, R.layout.activity_edit_profile);
  }
}
