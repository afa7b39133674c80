/*
 * Gives typed access to the nine views of the dialog_player_quality layout: a title, a scroll view
 * holding a LinearLayout, a bottom bar with a checkbox and two text actions, a close image, and
 * the root ConstraintLayout. The static factories inflate the layout or bind an existing view
 * through ViewDataBinding with R.layout.dialog_player_quality and cast the result to this type.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The concrete subclass
 * maps each view into its field.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public abstract class DialogPlayerQualityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomOptionsConst;

  @NonNull
  public final TextView cancelPlayerSettingTxv;

  @NonNull
  public final TextView confirmPlayerSettingTxv;

  /**
   * Despite its name this is a plain LinearLayout, so any option views shown inside it have to be
   * added to it by code.
   */
  @NonNull
  public final LinearLayout exoTrackSelectionView;

  @NonNull
  public final CheckBox forAlwaysCheckbox;

  @NonNull
  public final ImageView imgClose;

  /**
   * The layout's own root ConstraintLayout, which is not the same as the ViewGroup root parameter
   * of the inflate overloads, even though the two share a name.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleDialogTxv;

  @NonNull
  public final ScrollView trackSelectionScroll;

  /**
   * Here root is the ConstraintLayout field, while _root is the view ViewDataBinding keeps; the
   * subclass passes the same view for both.
   */
  protected DialogPlayerQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomOptionsConst, TextView cancelPlayerSettingTxv,
      TextView confirmPlayerSettingTxv, LinearLayout exoTrackSelectionView,
      CheckBox forAlwaysCheckbox, ImageView imgClose, ConstraintLayout root,
      TextView titleDialogTxv, ScrollView trackSelectionScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomOptionsConst = bottomOptionsConst;
    this.cancelPlayerSettingTxv = cancelPlayerSettingTxv;
    this.confirmPlayerSettingTxv = confirmPlayerSettingTxv;
    this.exoTrackSelectionView = exoTrackSelectionView;
    this.forAlwaysCheckbox = forAlwaysCheckbox;
    this.imgClose = imgClose;
    this.root = root;
    this.titleDialogTxv = titleDialogTxv;
    this.trackSelectionScroll = trackSelectionScroll;
  }

  @NonNull
  public static DialogPlayerQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout params and the inflated tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlayerQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inside this method, root means the parent argument, because the parameter shadows the field
    // of the same name.
    return (DialogPlayerQualityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_player_quality, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPlayerQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlayerQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so layout params from the XML root are not applied until the
    // view is added to a container.
    return (DialogPlayerQualityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_player_quality, null, false, component);
  }

  public static DialogPlayerQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPlayerQualityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated from dialog_player_quality to reach its nine typed views.
    return (DialogPlayerQualityBinding)bind(component, view, R.layout.dialog_player_quality);
  }
}
