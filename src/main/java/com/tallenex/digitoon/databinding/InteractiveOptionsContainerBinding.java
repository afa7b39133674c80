/*
 * Wraps the interactive_options_container layout and exposes its only RecyclerView as rvOptions.
 * It declares no variables to bind, so nothing in it fills the list. The static inflate and bind
 * overloads either inflate the layout or attach to an existing root view. Those without a
 * component forward to their deprecated twins with DataBindingUtil's default component, which cast
 * the result of inflateInternal or bind.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;

public abstract class InteractiveOptionsContainerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOptions;

  /**
   * The RecyclerView arrives already located by the subclass and is kept as a final field.
   */
  protected InteractiveOptionsContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOptions = rvOptions;
  }

  @NonNull
  public static InteractiveOptionsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InteractiveOptionsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (InteractiveOptionsContainerBinding)ViewDataBinding.<InteractiveOptionsContainerBinding>inflateInternal(inflater, R.layout.interactive_options_container, root, attachToRoot, component);
  }

  @NonNull
  public static InteractiveOptionsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InteractiveOptionsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InteractiveOptionsContainerBinding)ViewDataBinding.<InteractiveOptionsContainerBinding>inflateInternal(inflater, R.layout.interactive_options_container, null, false, component);
  }

  public static InteractiveOptionsContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InteractiveOptionsContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an interactive_options_container layout for the cast to hold.
    return (InteractiveOptionsContainerBinding)bind(component, view, R.layout.interactive_options_container);
  }
}
