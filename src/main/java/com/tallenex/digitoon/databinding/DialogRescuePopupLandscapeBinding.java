/*
 * Gives typed access to the views of the dialog_rescue_popup_landscape layout, including a
 * constraint Barrier, an image inside a CardView, a RecyclerView and two text views. Instances
 * come from the static inflate or bind factories. Each factory passes this layout id to the
 * ViewDataBinding helpers, and the concrete subclass fills the public final view fields through
 * the constructor. No bindable variables are declared.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;

public abstract class DialogRescuePopupLandscapeBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final CardView imgContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only a subclass calls this, after it has located every view. The references are kept exactly
   * as given, in this parameter order.
   */
  protected DialogRescuePopupLandscapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, AppCompatImageView img, AppCompatImageView imgClose,
      CardView imgContainer, RecyclerView rv, TextView txtDescription, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.img = img;
    this.imgClose = imgClose;
    this.imgContainer = imgContainer;
    this.rv = rv;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogRescuePopupLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component. When attachToRoot is true, the inflated popup is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRescuePopupLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRescuePopupLandscapeBinding>inflateInternal(inflater, R.layout.dialog_rescue_popup_landscape, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRescuePopupLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRescuePopupLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied.
    return ViewDataBinding.<DialogRescuePopupLandscapeBinding>inflateInternal(inflater, R.layout.dialog_rescue_popup_landscape, null, false, component);
  }

  public static DialogRescuePopupLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRescuePopupLandscapeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view's binding belonging to this layout id.
    return (DialogRescuePopupLandscapeBinding)bind(component, view, R.layout.dialog_rescue_popup_landscape);
  }
}
