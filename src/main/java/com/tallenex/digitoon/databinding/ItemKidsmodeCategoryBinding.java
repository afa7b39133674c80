/*
 * Binds the item_kidsmode_category layout: it exposes the card FrameLayout and holds a Category
 * variable. Static factories inflate the layout or wrap an existing view. Factories without a
 * component forward DataBindingUtil's default component to the overloads that pass the layout id
 * to ViewDataBinding and cast the result. The category lives in mCategory, is read through
 * getCategory, and is written only by a subclass's setCategory, which decides how a new value
 * reaches the views.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Category;

public abstract class ItemKidsmodeCategoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardCategory;

  /**
   * Protected so the subclass setter can store into it; the Bindable mark gives the category
   * property an id used for property-change notifications.
   */
  @Bindable
  protected Category mCategory;

  protected ItemKidsmodeCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout cardCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCategory = cardCategory;
  }

  @NonNull
  public static ItemKidsmodeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the new view to root, as with LayoutInflater; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_kidsmode_category, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemKidsmodeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemKidsmodeCategoryBinding)ViewDataBinding.<ItemKidsmodeCategoryBinding>inflateInternal(inflater, R.layout.item_kidsmode_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKidsmodeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_kidsmode_category, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemKidsmodeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemKidsmodeCategoryBinding)ViewDataBinding.<ItemKidsmodeCategoryBinding>inflateInternal(inflater, R.layout.item_kidsmode_category, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_kidsmode_category instead of inflating a new one.
   */
  public static ItemKidsmodeCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemKidsmodeCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemKidsmodeCategoryBinding)bind(component, view, R.layout.item_kidsmode_category);
  }

  @Nullable
  public Category getCategory() {
    // Returns whatever was last stored, or null until a category is set.
    return mCategory;
  }

  /**
   * Abstract so the concrete class can pair storing the value with marking the views for
   * rebinding.
   */
  public abstract void setCategory(@Nullable Category category);
}
