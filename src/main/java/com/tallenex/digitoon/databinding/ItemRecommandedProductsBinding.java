/*
 * Declares the binding for a recommended product card: four final view fields, a bindable Product
 * that subclasses store through setProduct, and static inflate and bind helpers that all target
 * item_recommanded_products. Callers get an instance from these helpers, then call setProduct to
 * show a product.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Product;

public abstract class ItemRecommandedProductsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ConstraintLayout lockVideoCardview;

  @NonNull
  public final TextView txtTitle;

  /**
   * Null until setProduct runs; getProduct returns it as stored.
   */
  @Bindable
  protected Product mProduct;

  /**
   * Views come in already found and cast by the subclass and are kept for the life of the binding.
   */
  protected ItemRecommandedProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardContainer, ImageView imgAvatar,
      ConstraintLayout lockVideoCardview, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.imgAvatar = imgAvatar;
    this.lockVideoCardview = lockVideoCardview;
    this.txtTitle = txtTitle;
  }

  /**
   * Subclasses store the product and schedule a rebind of the card; null is accepted.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  /**
   * attachToRoot true adds the card to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ItemRecommandedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemRecommandedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommandedProductsBinding>inflateInternal(inflater, R.layout.item_recommanded_products, root, attachToRoot, component);
  }

  /**
   * Creates the card with no parent and unattached.
   */
  @NonNull
  public static ItemRecommandedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemRecommandedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecommandedProductsBinding>inflateInternal(inflater, R.layout.item_recommanded_products, null, false, component);
  }

  @NonNull
  public static ItemRecommandedProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemRecommandedProductsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires that the view came from item_recommanded_products.
    return (ItemRecommandedProductsBinding)bind(component, view, R.layout.item_recommanded_products);
  }
}
