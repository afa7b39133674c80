/*
 * Gives typed access to the image and text views of the item_search_root_category layout, and
 * creates that access either by inflating the layout or by wrapping a view that is already
 * inflated. Every inflate and bind overload without a component argument looks up
 * DataBindingUtil's default component and forwards to the overload that takes one, which hands the
 * layout id to ViewDataBinding.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

/**
 * Abstract, so callers only ever receive a concrete subclass, returned by the static inflate and
 * bind methods.
 */
public abstract class ItemSearchRootCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final TextView txtCategory;

  /**
   * Takes views already found in the inflated tree; the base class keeps the root view and the
   * count of observed local fields.
   */
  protected ItemSearchRootCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCategory, TextView txtCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCategory = imgCategory;
    this.txtCategory = txtCategory;
  }

  @NonNull
  public static ItemSearchRootCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchRootCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchRootCategoryBinding>inflateInternal(inflater, R.layout.item_search_root_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchRootCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller has to add the returned root
   * view to a container itself.
   */
  @NonNull
  @Deprecated
  public static ItemSearchRootCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchRootCategoryBinding>inflateInternal(inflater, R.layout.item_search_root_category, null, false, component);
  }

  public static ItemSearchRootCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchRootCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchRootCategoryBinding)bind(component, view, R.layout.item_search_root_category);
  }
}
