/*
 * Gives callers typed access to the six views of the dialog_select_image layout: two dividers, a
 * close image, and three texts named title, takePhoto and selectPicture. A subclass hands the
 * views to the protected constructor. The static bind and inflate overloads look up
 * R.layout.dialog_select_image through the data binding library and cast the result. They use
 * DataBindingUtil's default component when none is passed.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public abstract class DialogSelectImageBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView selectPicture;

  @NonNull
  public final TextView takePhoto;

  @NonNull
  public final TextView title;

  /**
   * Views are assigned as given. The three TextView parameters share a type, so passing them in
   * another order compiles but mixes up title, takePhoto and selectPicture.
   */
  protected DialogSelectImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, View divider2, ImageView ivClose, TextView selectPicture, TextView takePhoto,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivClose = ivClose;
    this.selectPicture = selectPicture;
    this.takePhoto = takePhoto;
    this.title = title;
  }

  public static DialogSelectImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectImageBinding)bind(component, view, R.layout.dialog_select_image);
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Here a component chosen by the caller replaces the default one that the non-deprecated
    // overloads pass in.
    return (DialogSelectImageBinding)inflateInternal(inflater, R.layout.dialog_select_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogSelectImageBinding)inflateInternal(inflater, R.layout.dialog_select_image, null, false, component);
  }
}
