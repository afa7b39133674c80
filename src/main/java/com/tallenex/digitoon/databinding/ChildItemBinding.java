package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Child;

/**
 * Holds the views of the child_item layout.
 */
public abstract class ChildItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout childContainer;

  /**
   * Holds the child variable. The implementation's setter writes it and schedules a rebind.
   */
  @Bindable
  protected Child mChild;

  protected ChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout childContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childContainer = childContainer;
  }

  public abstract void setChild(@Nullable Child child);

  @Nullable
  public Child getChild() {
    return mChild;
  }

  @NonNull
  public static ChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component DataBindingUtil holds at call time, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates child_item. With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ChildItemBinding>inflateInternal(inflater, R.layout.child_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_* attributes are dropped until the view is added to a
    // parent.
    return ViewDataBinding.<ChildItemBinding>inflateInternal(inflater, R.layout.child_item, null, false, component);
  }

  public static ChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from child_item for this cast to hold.
    return (ChildItemBinding)bind(component, view, R.layout.child_item);
  }
}
