/*
 * Gives typed access to seven views of the exo_setting_dialog layout: a checkbox, a close image,
 * the ConstraintLayout root, OK and cancel text views, a TabLayout and a ViewPager. Each static
 * inflate or bind overload ends in ViewDataBinding, which either inflates
 * R.layout.exo_setting_dialog or binds an existing view, and returns the result as this type. The
 * protected constructor fills the final view fields once, so callers read them directly.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallenex.digitoon.R;

public abstract class ExoSettingDialogBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox forAlwaysCheckbox;

  @NonNull
  public final ImageView imgClose;

  /**
   * This field is separate from the ViewGroup root parameter of the inflate overloads below, which
   * is the parent the layout is inflated into.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView trackSelectionDialogCancelButton;

  @NonNull
  public final TextView trackSelectionDialogOkButton;

  @NonNull
  public final TabLayout trackSelectionDialogTabLayout;

  @NonNull
  public final ViewPager trackSelectionDialogViewPager;

  /**
   * Takes both _root, the view passed to ViewDataBinding, and root, the ConstraintLayout stored in
   * the field. The view arguments are matched by position, so their order must not change.
   */
  protected ExoSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox forAlwaysCheckbox, ImageView imgClose, ConstraintLayout root,
      TextView trackSelectionDialogCancelButton, TextView trackSelectionDialogOkButton,
      TabLayout trackSelectionDialogTabLayout, ViewPager trackSelectionDialogViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forAlwaysCheckbox = forAlwaysCheckbox;
    this.imgClose = imgClose;
    this.root = root;
    this.trackSelectionDialogCancelButton = trackSelectionDialogCancelButton;
    this.trackSelectionDialogOkButton = trackSelectionDialogOkButton;
    this.trackSelectionDialogTabLayout = trackSelectionDialogTabLayout;
    this.trackSelectionDialogViewPager = trackSelectionDialogViewPager;
  }

  @NonNull
  public static ExoSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExoSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null parent, the inflated views are added to that parent.
    // With false, the parent only supplies layout parameters.
    return ViewDataBinding.<ExoSettingDialogBinding>inflateInternal(inflater, R.layout.exo_setting_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ExoSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExoSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExoSettingDialogBinding>inflateInternal(inflater, R.layout.exo_setting_dialog, null, false, component);
  }

  public static ExoSettingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExoSettingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExoSettingDialogBinding)bind(component, view, R.layout.exo_setting_dialog);
  }
}
