/*
 * Gives typed access to an ImageView and the AdvancedWebView of the fragment_ugc layout, with no
 * bound variables. The inflate overloads build the tree from R.layout.fragment_ugc, and the bind
 * overloads wrap an existing one. Both go through ViewDataBinding's lookup by layout id. Both view
 * fields are final and assigned once in the constructor.
 */
package com.tallenex.digitoon.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tallenex.digitoon.R;

import im.delight.android.webview.AdvancedWebView;

public abstract class FragmentUgcBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ugcCloseButton;

  @NonNull
  public final AdvancedWebView ugcWebView;

  /**
   * Views arrive in the order ugcCloseButton, then ugcWebView, and subclasses must keep that
   * order.
   */
  protected FragmentUgcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ugcCloseButton, AdvancedWebView ugcWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ugcCloseButton = ugcCloseButton;
    this.ugcWebView = ugcWebView;
  }

  @NonNull
  public static FragmentUgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUgcBinding>inflateInternal(inflater, R.layout.fragment_ugc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUgcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and false.
    return ViewDataBinding.<FragmentUgcBinding>inflateInternal(inflater, R.layout.fragment_ugc, null, false, component);
  }

  public static FragmentUgcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUgcBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from R.layout.fragment_ugc.
    return (FragmentUgcBinding)bind(component, view, R.layout.fragment_ugc);
  }
}
