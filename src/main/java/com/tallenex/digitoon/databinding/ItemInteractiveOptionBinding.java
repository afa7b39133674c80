package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

/**
 * Holds the views of the item_interactive_option layout.
 */
public abstract class ItemInteractiveOptionBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; inflate and bind return a binding with this view already
   * resolved.
   */
  @NonNull
  public final TextView tvQuestion;

  protected ItemInteractiveOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public static ItemInteractiveOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInteractiveOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is not added to root; root then only supplies layout
    // params.
    return ViewDataBinding.<ItemInteractiveOptionBinding>inflateInternal(inflater, R.layout.item_interactive_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInteractiveOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInteractiveOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root element's layout_ attributes are not resolved against a container.
    return ViewDataBinding.<ItemInteractiveOptionBinding>inflateInternal(inflater, R.layout.item_interactive_option, null, false, component);
  }

  public static ItemInteractiveOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInteractiveOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type; pass the root of an item_interactive_option layout.
    return (ItemInteractiveOptionBinding)bind(component, view, R.layout.item_interactive_option);
  }
}
