/*
 * Holds the offline screen's fragment container and toolbar and gives ways to inflate the
 * activity_offline layout or to bind a view that is already inflated. Each overload without a
 * component argument fills in DataBindingUtil's default component and delegates to a deprecated
 * overload that takes the component as Object. That overload calls ViewDataBinding's internal
 * inflate or bind for this layout. Subclasses pass the found views to the protected constructor.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class ActivityOfflineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout offlineFragmentContainer;

  @NonNull
  public final Toolbar offlineToolbar;

  protected ActivityOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout offlineFragmentContainer, Toolbar offlineToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offlineFragmentContainer = offlineFragmentContainer;
    this.offlineToolbar = offlineToolbar;
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root and attachToRoot set, the inflated tree can be added to its parent at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineBinding>inflateInternal(inflater, R.layout.activity_offline, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the layout is inflated detached, and the caller must attach it.
    return ViewDataBinding.<ActivityOfflineBinding>inflateInternal(inflater, R.layout.activity_offline, null, false, component);
  }

  public static ActivityOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to create for the view; the cast relies on the view
    // coming from activity_offline.
    return (ActivityOfflineBinding)bind(component, view, R.layout.activity_offline);
  }
}
