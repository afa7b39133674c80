/*
 * Binds the activity_install_platform_tv layout. It exposes four views as fields: a
 * LinearLayoutCompat that holds two TextViews (download and back) and a Guideline. No bindable
 * variable is declared, so callers use the fields directly, for example to attach click listeners.
 * Every inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.activity_install_platform_tv. The short forms fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class ActivityInstallPlatformTvBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat containerButtons;

  @NonNull
  public final Guideline separator;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDownloadApp;

  /**
   * The implementing class passes these views in from fixed slots of its bindings array. They are
   * kept unchanged in the final fields.
   */
  protected ActivityInstallPlatformTvBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat containerButtons, Guideline separator,
      TextView tvBack, TextView tvDownloadApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerButtons = containerButtons;
    this.separator = separator;
    this.tvBack = tvBack;
    this.tvDownloadApp = tvDownloadApp;
  }

  @NonNull
  public static ActivityInstallPlatformTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need none of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstallPlatformTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true. With false, root still
    // supplies layout parameters.
    return ViewDataBinding.<ActivityInstallPlatformTvBinding>inflateInternal(inflater, R.layout.activity_install_platform_tv, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInstallPlatformTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstallPlatformTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, the usual form before setContentView.
    return ViewDataBinding.<ActivityInstallPlatformTvBinding>inflateInternal(inflater, R.layout.activity_install_platform_tv, null, false, component);
  }

  public static ActivityInstallPlatformTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInstallPlatformTvBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated. The layout id tells ViewDataBinding which binding
    // class to build.
    return (ActivityInstallPlatformTvBinding)bind(component, view, R.layout.activity_install_platform_tv);
  }
}
