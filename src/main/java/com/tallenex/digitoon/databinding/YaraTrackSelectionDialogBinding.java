/*
 * Holds typed references to seven views of the yara_track_selection_dialog layout: a CheckBox, a
 * close ImageView, a ConstraintLayout, cancel and OK TextViews, a TabLayout and a ViewPager. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.yara_track_selection_dialog. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The views are supplied by a subclass constructor after
 * the layout is mapped.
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

public abstract class YaraTrackSelectionDialogBinding extends ViewDataBinding {

  public final CheckBox forAlwaysCheckbox;

  public final ImageView imgClose;

  /**
   * This field named root is set from its own constructor argument, separate from the _root view
   * passed to the parent constructor.
   */
  public final ConstraintLayout root;

  public final TextView trackSelectionDialogCancelButton;

  public final TextView trackSelectionDialogOkButton;

  public final TabLayout trackSelectionDialogTabLayout;

  public final ViewPager trackSelectionDialogViewPager;

  /**
   * Both _root and root are taken: _root goes to ViewDataBinding, while root only fills the field
   * of the same name.
   */
  protected YaraTrackSelectionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox forAlwaysCheckbox, ImageView imgClose,
      ConstraintLayout root, TextView trackSelectionDialogCancelButton,
      TextView trackSelectionDialogOkButton, TabLayout trackSelectionDialogTabLayout,
      ViewPager trackSelectionDialogViewPager) {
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
  public static YaraTrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YaraTrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; root and attachToRoot go through unchanged.
    return ViewDataBinding.<YaraTrackSelectionDialogBinding>inflateInternal(inflater, R.layout.yara_track_selection_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static YaraTrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YaraTrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must attach the returned root view itself.
    return ViewDataBinding.<YaraTrackSelectionDialogBinding>inflateInternal(inflater, R.layout.yara_track_selection_dialog, null, false, component);
  }

  public static YaraTrackSelectionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YaraTrackSelectionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from the yara_track_selection_dialog
    // layout.
    return (YaraTrackSelectionDialogBinding)bind(component, view, R.layout.yara_track_selection_dialog);
  }
}
