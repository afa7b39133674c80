/*
 * Holds the two views of the fragment_agreement layout, a toolbar and a WebView, and supplies
 * static factories that inflate that layout or bind a view that is already inflated. No variables
 * are declared, so callers reach the views only through the public final fields. The overloads
 * without a component delegate with DataBindingUtil's default component, and all inflate paths end
 * in inflateInternal with R.layout.fragment_agreement.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class FragmentAgreementBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar agreeToolbar;

  @NonNull
  public final WebView agreeWebView;

  /**
   * Receives the views already located by the subclass, so each final field is set exactly once.
   */
  protected FragmentAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar agreeToolbar, WebView agreeWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeToolbar = agreeToolbar;
    this.agreeWebView = agreeWebView;
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAgreementBinding>inflateInternal(inflater, R.layout.fragment_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, which leaves the caller to add the returned
    // root to a container.
    return ViewDataBinding.<FragmentAgreementBinding>inflateInternal(inflater, R.layout.fragment_agreement, null, false, component);
  }

  public static FragmentAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result, which relies on the view coming from the fragment_agreement
    // layout.
    return (FragmentAgreementBinding)bind(component, view, R.layout.fragment_agreement);
  }
}
