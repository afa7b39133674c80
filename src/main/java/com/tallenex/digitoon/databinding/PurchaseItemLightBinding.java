/*
 * Declares the typed view handles and the sub variable for the light purchase item layout, plus
 * static factories that inflate R.layout.purchase_item_light or bind an already inflated root.
 * Every factory goes through ViewDataBinding's inflateInternal or bind, which return the concrete
 * subclass that implements setSub; callers only hold this abstract type.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.AvailableSub;

public abstract class PurchaseItemLightBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setSub; getSub returns the last value set, or null before any
   * call.
   */
  @Bindable
  protected AvailableSub mSub;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final CardView purchaseImage;

  @NonNull
  public final CardView purchaseItemContainer;

  @NonNull
  public final TextView purchaseOptionDescription;

  @NonNull
  public final TextView purchaseOptionExpiredPrice;

  @NonNull
  public final TextView purchaseOptionPrice;

  @NonNull
  public final TextView purchaseOptionTitle;

  /**
   * The subclass resolves the view references from its mapped bindings array before passing them
   * in, so each field is final and fixed for the life of the binding.
   */
  protected PurchaseItemLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, LinearLayout priceContainer, CardView purchaseImage,
      CardView purchaseItemContainer, TextView purchaseOptionDescription,
      TextView purchaseOptionExpiredPrice, TextView purchaseOptionPrice,
      TextView purchaseOptionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.priceContainer = priceContainer;
    this.purchaseImage = purchaseImage;
    this.purchaseItemContainer = purchaseItemContainer;
    this.purchaseOptionDescription = purchaseOptionDescription;
    this.purchaseOptionExpiredPrice = purchaseOptionExpiredPrice;
    this.purchaseOptionPrice = purchaseOptionPrice;
    this.purchaseOptionTitle = purchaseOptionTitle;
  }

  public abstract void setSub(@Nullable AvailableSub Sub);

  @Nullable
  public AvailableSub getSub() {
    return mSub;
  }

  @NonNull
  public static PurchaseItemLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload below accepts an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseItemLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with root as parent, adds it to root only if attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<PurchaseItemLightBinding>inflateInternal(inflater, R.layout.purchase_item_light, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseItemLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseItemLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates a detached view, which the caller must add to a hierarchy
    // itself.
    return ViewDataBinding.<PurchaseItemLightBinding>inflateInternal(inflater, R.layout.purchase_item_light, null, false, component);
  }

  public static PurchaseItemLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseItemLightBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a purchase_item_light layout for the cast to
    // PurchaseItemLightBinding to succeed.
    return (PurchaseItemLightBinding)bind(component, view, R.layout.purchase_item_light);
  }
}
