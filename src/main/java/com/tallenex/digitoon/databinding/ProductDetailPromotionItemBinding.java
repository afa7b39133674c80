/*
 * Holds the views of one promotion item and a bindable Promotion. It also offers static factories
 * that inflate or bind the product_detail_promotion_item layout. The concrete subclass implements
 * setPromotionalContainer and loads the promotion image. Each factory ends at inflateInternal or
 * bind, using the default component when none is given.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Promotion;

/**
 * The three view references are final and come from the subclass constructor in the order of its
 * bindings array.
 */
public abstract class ProductDetailPromotionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView productDetailPreviewAvatarImageView;

  @NonNull
  public final ConstraintLayout productDetailPreviewContainerCardView;

  @NonNull
  public final ImageView productDetailPreviewPlayIconImageView;

  /**
   * Read by the subclass while binding and returned as is by getPromotionalContainer.
   */
  @Bindable
  protected Promotion mPromotionalContainer;

  /**
   * The local field count is passed straight to ViewDataBinding, which uses it to size its
   * observed-field tracking.
   */
  protected ProductDetailPromotionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView productDetailPreviewAvatarImageView,
      ConstraintLayout productDetailPreviewContainerCardView,
      ImageView productDetailPreviewPlayIconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productDetailPreviewAvatarImageView = productDetailPreviewAvatarImageView;
    this.productDetailPreviewContainerCardView = productDetailPreviewContainerCardView;
    this.productDetailPreviewPlayIconImageView = productDetailPreviewPlayIconImageView;
  }

  /**
   * The implementing class stores the Promotion and requests a rebind.
   */
  public abstract void setPromotionalContainer(@Nullable Promotion promotionalContainer);

  @Nullable
  public Promotion getPromotionalContainer() {
    return mPromotionalContainer;
  }

  @NonNull
  public static ProductDetailPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root before it is returned.
    return ViewDataBinding.<ProductDetailPromotionItemBinding>inflateInternal(inflater, R.layout.product_detail_promotion_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductDetailPromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent layout parameters are applied while inflating.
    return ViewDataBinding.<ProductDetailPromotionItemBinding>inflateInternal(inflater, R.layout.product_detail_promotion_item, null, false, component);
  }

  public static ProductDetailPromotionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailPromotionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from product_detail_promotion_item.
    return (ProductDetailPromotionItemBinding)bind(component, view, R.layout.product_detail_promotion_item);
  }
}
