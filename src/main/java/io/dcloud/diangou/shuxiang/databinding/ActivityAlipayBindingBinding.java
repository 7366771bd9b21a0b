/*
 * Exposes eleven views of the activity_alipay_binding layout: three containers, a guideline, two
 * labels, three text inputs, a CountdownView and a button. It also offers the usual inflate and
 * bind factories. Each overload without a component argument adds DataBindingUtil's default
 * component and calls a deprecated overload. That overload hands this layout's resource id to
 * ViewDataBinding, which creates the subclass and fills the fields through the constructor.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.widget.CountdownView;

public abstract class ActivityAlipayBindingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBinding;

  /**
   * Typed as the app's CountdownView widget, not a plain Button, so callers can use that widget's
   * own methods.
   */
  @NonNull
  public final CountdownView btnSendCode;

  @NonNull
  public final ConstraintLayout clAlipayAccount;

  @NonNull
  public final ConstraintLayout clCertify;

  @NonNull
  public final ConstraintLayout clRealName;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCertifyCode;

  @NonNull
  public final EditText etName;

  /**
   * The subclass fills this from the view whose id is guideline2.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textAccount;

  @NonNull
  public final TextView textName;

  /**
   * Parameters come in alphabetical order of field name, and the subclass must pass views in
   * exactly this order. Swapping two EditText arguments would compile but bind the wrong inputs.
   */
  protected ActivityAlipayBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBinding, CountdownView btnSendCode, ConstraintLayout clAlipayAccount,
      ConstraintLayout clCertify, ConstraintLayout clRealName, EditText etAccount,
      EditText etCertifyCode, EditText etName, Guideline guideline, TextView textAccount,
      TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBinding = btnBinding;
    this.btnSendCode = btnSendCode;
    this.clAlipayAccount = clAlipayAccount;
    this.clCertify = clCertify;
    this.clRealName = clRealName;
    this.etAccount = etAccount;
    this.etCertifyCode = etCertifyCode;
    this.etName = etName;
    this.guideline = guideline;
    this.textAccount = textAccount;
    this.textName = textName;
  }

  @NonNull
  public static ActivityAlipayBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A false attachToRoot means root only supplies layout parameters and the returned tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlipayBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root, so the tree comes back detached and without parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAlipayBindingBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlipayBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlipayBindingBinding>inflateInternal(inflater, R.layout.activity_alipay_binding, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAlipayBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlipayBindingBinding>inflateInternal(inflater, R.layout.activity_alipay_binding, null, false, component);
  }

  @Deprecated
  public static ActivityAlipayBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from activity_alipay_binding.
    return (ActivityAlipayBindingBinding)bind(component, view, R.layout.activity_alipay_binding);
  }
}
