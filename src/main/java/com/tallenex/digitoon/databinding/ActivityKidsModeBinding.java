/*
 * Binds the activity_kids_mode layout. It exposes a single FrameLayout as a field for hosting
 * fragments. No bindable variable is declared, so the binding only gives typed access to that
 * container. All inflate and bind overloads end in ViewDataBinding calls that name
 * R.layout.activity_kids_mode. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class ActivityKidsModeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentKidmodeContainer;

  /**
   * The container comes from the implementing class's bindings array and is kept in the final
   * field.
   */
  protected ActivityKidsModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentKidmodeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentKidmodeContainer = fragmentKidmodeContainer;
  }

  @NonNull
  public static ActivityKidsModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component when the caller passes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKidsModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the layout to root only when attachToRoot is true. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityKidsModeBinding>inflateInternal(inflater, R.layout.activity_kids_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKidsModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKidsModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, the form an activity uses before it sets its content view.
    return ViewDataBinding.<ActivityKidsModeBinding>inflateInternal(inflater, R.layout.activity_kids_mode, null, false, component);
  }

  public static ActivityKidsModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKidsModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_kids_mode. The layout id tells ViewDataBinding
    // which binding class to create.
    return (ActivityKidsModeBinding)bind(component, view, R.layout.activity_kids_mode);
  }
}
