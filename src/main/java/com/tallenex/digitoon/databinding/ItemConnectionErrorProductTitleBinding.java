package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.CustomLink;

/**
 * Holds the views of the item_connection_error_product_title layout.
 */
public abstract class ItemConnectionErrorProductTitleBinding extends ViewDataBinding {
  /**
   * Last value passed to setProduct; null until one is set.
   */
  @Bindable
  protected CustomLink mProduct;

  /**
   * No views are exposed. The title TextView can be reached only through the product binding.
   */
  protected ItemConnectionErrorProductTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted, and the title text is then set from a null name.
   */
  public abstract void setProduct(@Nullable CustomLink product);

  @Nullable
  public CustomLink getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemConnectionErrorProductTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConnectionErrorProductTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_connection_error_product_title. With attachToRoot true and a non-null root,
    // the view is added to root.
    return ViewDataBinding.<ItemConnectionErrorProductTitleBinding>inflateInternal(inflater, R.layout.item_connection_error_product_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConnectionErrorProductTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConnectionErrorProductTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConnectionErrorProductTitleBinding>inflateInternal(inflater, R.layout.item_connection_error_product_title, null, false, component);
  }

  public static ItemConnectionErrorProductTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConnectionErrorProductTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_connection_error_product_title layout.
    return (ItemConnectionErrorProductTitleBinding)bind(component, view, R.layout.item_connection_error_product_title);
  }
}
