/*
 * Binds the item_kidsmode_product layout: it exposes the card view and holds a Product variable.
 * Static factories inflate the layout or wrap an existing view. Factories without a component
 * forward DataBindingUtil's default component to overloads that pass the layout id to
 * ViewDataBinding and cast the result. mProduct is read through getProduct and written only by a
 * subclass's setProduct, which decides how a new value reaches the views.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Product;

public abstract class ItemKidsmodeProductBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor from the view the subclass locates.
   */
  @NonNull
  public final CardView kidModeCategoryItem;

  /**
   * Protected so the subclass setter can store into it; Bindable gives the product property an id
   * for change notifications.
   */
  @Bindable
  protected Product mProduct;

  protected ItemKidsmodeProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView kidModeCategoryItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kidModeCategoryItem = kidModeCategoryItem;
  }

  @NonNull
  public static ItemKidsmodeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the view to root, as with LayoutInflater; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_kidsmode_product, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemKidsmodeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemKidsmodeProductBinding)ViewDataBinding.<ItemKidsmodeProductBinding>inflateInternal(inflater, R.layout.item_kidsmode_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKidsmodeProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_kidsmode_product, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemKidsmodeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemKidsmodeProductBinding)ViewDataBinding.<ItemKidsmodeProductBinding>inflateInternal(inflater, R.layout.item_kidsmode_product, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_kidsmode_product instead of inflating one.
   */
  public static ItemKidsmodeProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemKidsmodeProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemKidsmodeProductBinding)bind(component, view, R.layout.item_kidsmode_product);
  }

  @Nullable
  public Product getProduct() {
    // Null until a product is set.
    return mProduct;
  }

  /**
   * Abstract so the concrete class can store the value and mark the views dirty together.
   */
  public abstract void setProduct(@Nullable Product product);
}
