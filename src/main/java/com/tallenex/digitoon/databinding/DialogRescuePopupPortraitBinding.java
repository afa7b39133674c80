/*
 * Gives typed access to the views of the dialog_rescue_popup_portrait layout: a CardView, two
 * image views, a RecyclerView and title and description text views. A caller obtains an instance
 * through one of the static inflate or bind factories, which hand this layout id to the
 * ViewDataBinding helpers. A concrete subclass then supplies the located views to the constructor,
 * which stores them in public final fields. No bindable variables are declared.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;

public abstract class DialogRescuePopupPortraitBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only a subclass calls this. The views must arrive in this order, and the constructor keeps
   * them as given.
   */
  protected DialogRescuePopupPortraitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, AppCompatImageView img, AppCompatImageView imgClose,
      RecyclerView rv, TextView txtDescription, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.img = img;
    this.imgClose = imgClose;
    this.rv = rv;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogRescuePopupPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the popup is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRescuePopupPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRescuePopupPortraitBinding>inflateInternal(inflater, R.layout.dialog_rescue_popup_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRescuePopupPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRescuePopupPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean no parent layout params are applied to the root.
    return ViewDataBinding.<DialogRescuePopupPortraitBinding>inflateInternal(inflater, R.layout.dialog_rescue_popup_portrait, null, false, component);
  }

  public static DialogRescuePopupPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRescuePopupPortraitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view's binding belonging to this layout id.
    return (DialogRescuePopupPortraitBinding)bind(component, view, R.layout.dialog_rescue_popup_portrait);
  }
}
