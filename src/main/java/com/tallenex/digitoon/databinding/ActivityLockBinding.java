/*
 * Binds the activity_lock layout. It exposes four views as fields: a ConstraintLayout named
 * lockBackground, two ImageViews and a Guideline. The class declares no bindable variable, so
 * callers set images and listeners through the fields directly. Each inflate and bind overload
 * ends in a ViewDataBinding call that names R.layout.activity_lock. The short overloads use the
 * default component.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class ActivityLockBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guide50;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPatrick;

  @NonNull
  public final ConstraintLayout lockBackground;

  /**
   * The implementing class passes these views in from its bindings array. They are kept in final
   * fields for the life of the binding.
   */
  protected ActivityLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guide50, ImageView imgClose, ImageView imgPatrick, ConstraintLayout lockBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guide50 = guide50;
    this.imgClose = imgClose;
    this.imgPatrick = imgPatrick;
    this.lockBackground = lockBackground;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true. Otherwise root just supplies layout
    // parameters.
    return ViewDataBinding.<ActivityLockBinding>inflateInternal(inflater, R.layout.activity_lock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, as is usual before setContentView.
    return ViewDataBinding.<ActivityLockBinding>inflateInternal(inflater, R.layout.activity_lock, null, false, component);
  }

  public static ActivityLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLockBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_lock. The layout id tells ViewDataBinding which
    // binding class to build.
    return (ActivityLockBinding)bind(component, view, R.layout.activity_lock);
  }
}
