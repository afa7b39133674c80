/*
 * Base binding for the home_root_category_item layout. It carries one bindable Category and no
 * public view fields. setRootCategory is left to the subclass, and getRootCategory returns the
 * stored value or null. The static inflate and bind overloads build the binding from the layout or
 * an existing view, using DataBindingUtil's default component when none is given.
 */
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
import com.tallenex.digitoon.data.model.Category;

public abstract class HomeRootCategoryItemBinding extends ViewDataBinding {
  /**
   * Assigned only through setRootCategory in the subclass.
   */
  @Bindable
  protected Category mRootCategory;

  /**
   * No views are passed here because HomeRootCategoryItemBindingImpl keeps them in its own private
   * fields.
   */
  protected HomeRootCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRootCategory(@Nullable Category rootCategory);

  @Nullable
  public Category getRootCategory() {
    return mRootCategory;
  }

  @NonNull
  public static HomeRootCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRootCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeRootCategoryItemBinding)ViewDataBinding.<HomeRootCategoryItemBinding>inflateInternal(inflater, R.layout.home_root_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeRootCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRootCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HomeRootCategoryItemBinding)ViewDataBinding.<HomeRootCategoryItemBinding>inflateInternal(inflater, R.layout.home_root_category_item, null, false, component);
  }

  public static HomeRootCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRootCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a home_root_category_item layout for the cast to hold.
    return (HomeRootCategoryItemBinding)bind(component, view, R.layout.home_root_category_item);
  }
}
