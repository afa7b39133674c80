/*
 * Exposes the views of the fragment_dialog_quality layout as typed final fields and offers static
 * factories that either inflate that layout or bind a view that is already inflated. Each overload
 * without a component forwards to its counterpart using DataBindingUtil's default component, which
 * then calls ViewDataBinding with this layout's id. The concrete subclass supplies the resolved
 * views through the protected constructor. No variable setter or getter is declared here, so
 * callers use only the view fields.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class FragmentDialogQualityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomOptionsConst;

  @NonNull
  public final TextView cancelPlayerSettingTxv;

  @NonNull
  public final TextView confirmPlayerSettingTxv;

  @NonNull
  public final LinearLayout exoTrackSelectionView;

  @NonNull
  public final CheckBox forAlwaysCheckbox;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleDialogTxv;

  @NonNull
  public final ScrollView trackSelectionScroll;

  /**
   * Stores the views resolved by the subclass; _localFieldCount goes unchanged to ViewDataBinding
   * as the number of observable fields the subclass registers.
   */
  protected FragmentDialogQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomOptionsConst, TextView cancelPlayerSettingTxv,
      TextView confirmPlayerSettingTxv, LinearLayout exoTrackSelectionView,
      CheckBox forAlwaysCheckbox, ConstraintLayout root, TextView titleDialogTxv,
      ScrollView trackSelectionScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomOptionsConst = bottomOptionsConst;
    this.cancelPlayerSettingTxv = cancelPlayerSettingTxv;
    this.confirmPlayerSettingTxv = confirmPlayerSettingTxv;
    this.exoTrackSelectionView = exoTrackSelectionView;
    this.forAlwaysCheckbox = forAlwaysCheckbox;
    this.root = root;
    this.titleDialogTxv = titleDialogTxv;
    this.trackSelectionScroll = trackSelectionScroll;
  }

  @NonNull
  public static FragmentDialogQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the root unattached, so the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentDialogQualityBinding>inflateInternal(inflater, R.layout.fragment_dialog_quality, null, false, component);
  }

  @NonNull
  public static FragmentDialogQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogQualityBinding>inflateInternal(inflater, R.layout.fragment_dialog_quality, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated; the cast relies on that view coming from
   * fragment_dialog_quality.
   */
  public static FragmentDialogQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogQualityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogQualityBinding)bind(component, view, R.layout.fragment_dialog_quality);
  }
}
