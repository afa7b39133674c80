/*
 * Gives typed access to three views of the fragment_connection_error_products layout: a back
 * ImageView, a LinearLayout container and a product RecyclerView. The class declares no bindable
 * variables, so a caller inflates or binds it and then works with the views directly. Every
 * inflate and bind overload ends in the data-binding library with that layout id, and the library
 * creates the concrete subclass.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;

public abstract class FragmentConnectionErrorProductsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout productListFragmentContainer;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  /**
   * The constructor only stores the view references; the subclass supplies them together with the
   * local field count.
   */
  protected FragmentConnectionErrorProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, LinearLayout productListFragmentContainer,
      RecyclerView recyclerViewProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.productListFragmentContainer = productListFragmentContainer;
    this.recyclerViewProducts = recyclerViewProducts;
  }

  @NonNull
  public static FragmentConnectionErrorProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so choosing a different component is left to the deprecated
    // overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectionErrorProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root and takes its layout params; with
    // false, root only supplies those params.
    return ViewDataBinding.<FragmentConnectionErrorProductsBinding>inflateInternal(inflater, R.layout.fragment_connection_error_products, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectionErrorProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectionErrorProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view gets no layout params from a container, and the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<FragmentConnectionErrorProductsBinding>inflateInternal(inflater, R.layout.fragment_connection_error_products, null, false, component);
  }

  public static FragmentConnectionErrorProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectionErrorProductsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that has already been inflated; the cast relies on that view coming from
    // fragment_connection_error_products.
    return (FragmentConnectionErrorProductsBinding)bind(component, view, R.layout.fragment_connection_error_products);
  }
}
