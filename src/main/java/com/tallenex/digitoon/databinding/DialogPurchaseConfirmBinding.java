/*
 * Gives typed access to the views of the dialog_purchase_confirm layout. A caller gets an instance
 * from one of the static inflate or bind factories and then reads the public view fields directly.
 * Every factory ends in a ViewDataBinding helper called with this layout id. The class declares no
 * bindable variables, so nothing here feeds data into the layout.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;

public abstract class DialogPurchaseConfirmBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnFreeSubscription;

  @NonNull
  public final MaterialButton btnGetSubscription;

  @NonNull
  public final MaterialButton btnPreview;

  @NonNull
  public final AppCompatImageView cancelBtn;

  @NonNull
  public final TextView purchaseConfirmText;

  @NonNull
  public final AppCompatImageView tvImage;

  /**
   * Only a concrete subclass calls this, after it has located each view. The references are stored
   * exactly as passed, so the subclass must supply them in this parameter order. The local field
   * count tells the base class how many observable fields it tracks.
   */
  protected DialogPurchaseConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnClose, MaterialButton btnFreeSubscription, MaterialButton btnGetSubscription,
      MaterialButton btnPreview, AppCompatImageView cancelBtn, TextView purchaseConfirmText,
      AppCompatImageView tvImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFreeSubscription = btnFreeSubscription;
    this.btnGetSubscription = btnGetSubscription;
    this.btnPreview = btnPreview;
    this.cancelBtn = cancelBtn;
    this.purchaseConfirmText = purchaseConfirmText;
    this.tvImage = tvImage;
  }

  @NonNull
  public static DialogPurchaseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. When attachToRoot is true, the inflated
    // layout is added to root, and root also supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPurchaseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPurchaseConfirmBinding>inflateInternal(inflater, R.layout.dialog_purchase_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPurchaseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPurchaseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean no parent layout params are applied to the root.
    return ViewDataBinding.<DialogPurchaseConfirmBinding>inflateInternal(inflater, R.layout.dialog_purchase_confirm, null, false, component);
  }

  public static DialogPurchaseConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPurchaseConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for this layout id. A view
    // from a different layout fails at that step.
    return (DialogPurchaseConfirmBinding)bind(component, view, R.layout.dialog_purchase_confirm);
  }
}
