package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Category;

/**
 * Holds the views of the root_category_item layout.
 */
public abstract class RootCategoryItemBinding extends ViewDataBinding {
  /**
   * Holds the views of the root_category_item layout and the category variable.
   */
  @NonNull
  public final ImageView imgAvatar;

  /**
   * The title text is written from the category by the subclass. Code that sets it directly can be
   * overwritten on the next rebind.
   */
  @NonNull
  public final TextView txtTitle;

  /**
   * Holds the category for subclasses. It may be null.
   */
  @Bindable
  protected Category mCategory;

  protected RootCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAvatar, TextView txtTitle) {
    // The superclass must be set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.txtTitle = txtTitle;
  }

  /**
   * The subclass stores the category and schedules a rebind that refreshes the title.
   */
  public abstract void setCategory(@Nullable Category category);

  @Nullable
  public Category getCategory() {
    return mCategory;
  }

  @NonNull
  public static RootCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RootCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RootCategoryItemBinding>inflateInternal(inflater, R.layout.root_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static RootCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RootCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the returned root view.
    return ViewDataBinding.<RootCategoryItemBinding>inflateInternal(inflater, R.layout.root_category_item, null, false, component);
  }

  public static RootCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RootCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a root_category_item layout. The result is cast to this type.
    return (RootCategoryItemBinding)bind(component, view, R.layout.root_category_item);
  }
}
