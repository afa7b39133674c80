/*
 * Gives typed access to the six views of the dialog_rescue_popup layout: a button, a card, two
 * images and two text views. Every static inflate or bind overload ends in ViewDataBinding, which
 * either inflates the layout resource or binds a view that is already inflated, and each returns
 * the result as this type. The protected constructor sets the final view fields once, so callers
 * read them directly after inflation.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;

public abstract class DialogRescuePopupBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The view arguments are matched by position
   * and each is stored in the field of the same name, so their order must not change.
   */
  protected DialogRescuePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnOk, CardView card, AppCompatImageView img, ImageView imgClose,
      TextView txtDescription, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.card = card;
    this.img = img;
    this.imgClose = imgClose;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogRescuePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default DataBindingComponent, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRescuePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRescuePopupBinding>inflateInternal(inflater, R.layout.dialog_rescue_popup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRescuePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRescuePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<DialogRescuePopupBinding>inflateInternal(inflater, R.layout.dialog_rescue_popup, null, false, component);
  }

  public static DialogRescuePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRescuePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind finds or creates the binding for this layout id, and the
    // cast narrows its result to this type.
    return (DialogRescuePopupBinding)bind(component, view, R.layout.dialog_rescue_popup);
  }
}
