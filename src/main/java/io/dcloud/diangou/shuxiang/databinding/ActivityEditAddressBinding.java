/*
 * Holds typed references to the views of the activity_edit_address layout, plus static factories
 * that either inflate that layout or attach to a view already inflated from it. The inflate and
 * bind overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout's resource id. The concrete instance that comes back has
 * filled every final view field once, in the constructor, so callers read the fields directly from
 * then on.
 */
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Abstract, so any instance the factories return is a subclass that has already located each view.
 */
public abstract class ActivityEditAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clDetailAddress;

  @NonNull
  public final ConstraintLayout clDistrict;

  @NonNull
  public final ConstraintLayout clPhoneNumber;

  @NonNull
  public final ConstraintLayout clReceive;

  @NonNull
  public final ConstraintLayout clSetDefault;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etReceive;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView textDetailsAddress;

  @NonNull
  public final TextView textDistrict;

  @NonNull
  public final TextView tvDistrict;

  /**
   * Passes the component, root view and observed-field count to ViewDataBinding, then stores each
   * view. The fourteen view arguments must stay in exactly this order, because a subclass supplies
   * them by position.
   */
  protected ActivityEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete, Button btnSave, ConstraintLayout clDetailAddress,
      ConstraintLayout clDistrict, ConstraintLayout clPhoneNumber, ConstraintLayout clReceive,
      ConstraintLayout clSetDefault, EditText etDetailAddress, EditText etPhoneNumber,
      EditText etReceive, ImageView ivSelect, TextView textDetailsAddress, TextView textDistrict,
      TextView tvDistrict) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.clDetailAddress = clDetailAddress;
    this.clDistrict = clDistrict;
    this.clPhoneNumber = clPhoneNumber;
    this.clReceive = clReceive;
    this.clSetDefault = clSetDefault;
    this.etDetailAddress = etDetailAddress;
    this.etPhoneNumber = etPhoneNumber;
    this.etReceive = etReceive;
    this.ivSelect = ivSelect;
    this.textDetailsAddress = textDetailsAddress;
    this.textDistrict = textDistrict;
    this.tvDistrict = tvDistrict;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, so the inflated root has
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same route with a parent: root and attachToRoot are forwarded unchanged to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot together with the activity_edit_address resource, using the
    // LayoutInflater meaning of those two arguments.
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching means the caller must place binding.getRoot() in the
    // hierarchy, for example through setContentView.
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, null, false, component);
  }

  public static ActivityEditAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for
    // activity_edit_address, so the view passed in should come from that layout.
    return (ActivityEditAddressBinding) ViewDataBinding.bind(component, view, R.layout.activity_edit_address);
  }
}
