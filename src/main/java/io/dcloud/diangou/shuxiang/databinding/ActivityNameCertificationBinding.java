/*
 * Declares typed references to every view of the real-name certification layout and offers static
 * factories to create the binding. The views are a toolbar, a name and ID block with two EditTexts
 * and a divider, and an upload block with three ImageViews, two labels and a confirm button. The
 * constructor takes all thirteen views in alphabetical order of field name, not in layout order,
 * and stores each one unchanged. The bind and inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * ViewDataBinding with R.layout.activity_name_certification.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public abstract class ActivityNameCertificationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clNameId;

  @NonNull
  public final ConstraintLayout clUpload;

  @NonNull
  public final View divider;

  /**
   * Field for the ID number text input. The subclass fills it from slot 6, while etRealName comes
   * from slot 4.
   */
  @NonNull
  public final EditText etIdCardNumber;

  @NonNull
  public final EditText etRealName;

  /**
   * The three ID-card image fields are filled from the iv_id_cart_back, iv_id_cart_front and
   * iv_id_cart_take ids, which are spelled differently from these field names.
   */
  @NonNull
  public final ImageView ivIdCardBack;

  @NonNull
  public final ImageView ivIdCardFront;

  @NonNull
  public final ImageView ivIdCardTake;

  @NonNull
  public final LinearLayout llRealName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTakeUpload;

  @NonNull
  public final TextView tvUpload;

  protected ActivityNameCertificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, ConstraintLayout clNameId,
      ConstraintLayout clUpload, View divider, EditText etIdCardNumber, EditText etRealName,
      ImageView ivIdCardBack, ImageView ivIdCardFront, ImageView ivIdCardTake,
      LinearLayout llRealName, Toolbar toolbar, TextView tvTakeUpload, TextView tvUpload) {
    // Passes the local field count through unchanged; the subclass passes 0 because this layout
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.clNameId = clNameId;
    this.clUpload = clUpload;
    this.divider = divider;
    this.etIdCardNumber = etIdCardNumber;
    this.etRealName = etRealName;
    this.ivIdCardBack = ivIdCardBack;
    this.ivIdCardFront = ivIdCardFront;
    this.ivIdCardTake = ivIdCardTake;
    this.llRealName = llRealName;
    this.toolbar = toolbar;
    this.tvTakeUpload = tvTakeUpload;
    this.tvUpload = tvUpload;
  }

  public static ActivityNameCertificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNameCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNameCertificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_name_certification.
    return (ActivityNameCertificationBinding) ViewDataBinding.bind(component, view, R.layout.activity_name_certification);
  }

  @Deprecated
  @NonNull
  public static ActivityNameCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityNameCertificationBinding>inflateInternal(inflater, R.layout.activity_name_certification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNameCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNameCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout params.
    return ViewDataBinding.<ActivityNameCertificationBinding>inflateInternal(inflater, R.layout.activity_name_certification, null, false, component);
  }
}
