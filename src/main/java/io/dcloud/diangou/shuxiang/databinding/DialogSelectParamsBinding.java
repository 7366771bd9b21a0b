/*
 * Declares fourteen views of the dialog_select_params layout as public final fields: three
 * buttons, four images, five texts, a LinearLayout and a RecyclerView. A concrete subclass passes
 * the views to the protected constructor, which stores each in its field. The static bind and
 * inflate overloads resolve R.layout.dialog_select_params through the data binding library and
 * cast the result to this type. When no component is given, they fall back to DataBindingUtil's
 * default component.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.R;

public abstract class DialogSelectParamsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final Button buttonThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final RecyclerView recyclerParams;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  /**
   * Parameters are in field declaration order, which mixes types (buttonThree comes after
   * imageOne), so a subclass must follow this exact order. Swapping two arguments of one type, say
   * textOne and textTwo, still compiles but binds each field to the other's view.
   */
  protected DialogSelectParamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonOne, Button buttonTwo, ImageView imageOne, Button buttonThree, ImageView imageTwo,
      ImageView imageThree, LinearLayout layoutContent, ImageView imageFour,
      RecyclerView recyclerParams, TextView textTitle, TextView textOne, TextView textTwo,
      TextView textThree, TextView textFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.imageOne = imageOne;
    this.buttonThree = buttonThree;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.layoutContent = layoutContent;
    this.imageFour = imageFour;
    this.recyclerParams = recyclerParams;
    this.textTitle = textTitle;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  /**
   * Wraps an existing view; the view is not inflated again.
   */
  public static DialogSelectParamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectParamsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectParamsBinding)bind(component, view, R.layout.dialog_select_params);
  }

  @NonNull
  public static DialogSelectParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this form when a parent is at hand, so the root's layout params are read against it.
   */
  @NonNull
  public static DialogSelectParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogSelectParamsBinding)inflateInternal(inflater, R.layout.dialog_select_params, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSelectParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // adds it to a container itself.
    return (DialogSelectParamsBinding)inflateInternal(inflater, R.layout.dialog_select_params, null, false, component);
  }
}
