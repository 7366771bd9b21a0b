/*
 * Gives typed access to the views of the item_evaluate layout: five text views, an image, a
 * LinearLayout, a RecyclerView and a BGANinePhotoLayout for a grid of photos. Callers obtain it
 * from the static bind or inflate methods, which pass R.layout.item_evaluate to ViewDataBinding
 * helpers and cast the result to this type. The nine final view fields are set once by the
 * protected constructor and never change afterwards.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import io.dcloud.diangou.shuxiang.R;

public abstract class ItemEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * A photo grid view from the photopicker library, held by its concrete type so its own methods
   * can be called directly.
   */
  @NonNull
  public final BGANinePhotoLayout ninePhotoLayout;

  /**
   * A nested list inside the item; it needs its own adapter and layout manager before it shows
   * anything.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView fifthTextView;

  /**
   * Only subclasses call this; the nine views arrive already located and are stored in parameter
   * order.
   */
  protected ItemEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstTextView, LinearLayout linearLayout, BGANinePhotoLayout ninePhotoLayout,
      RecyclerView recyclerView, TextView secondTextView, TextView thirdTextView,
      TextView fourthTextView, ImageView imageView, TextView fifthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.linearLayout = linearLayout;
    this.ninePhotoLayout = ninePhotoLayout;
    this.recyclerView = recyclerView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.imageView = imageView;
    this.fifthTextView = fifthTextView;
  }

  public static ItemEvaluateBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of an inflated item_evaluate layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, the usual case for list rows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout id resolves to this class's concrete subclass.
    return (ItemEvaluateBinding)bind(component, view, R.layout.item_evaluate);
  }

  @Deprecated
  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate pairs end in inflateInternal with item_evaluate.
    return (ItemEvaluateBinding)inflateInternal(inflater, R.layout.item_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach return a detached view.
    return (ItemEvaluateBinding)inflateInternal(inflater, R.layout.item_evaluate, null, false, component);
  }
}
