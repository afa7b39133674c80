/*
 * Binds a home-screen category item layout to one Category. It holds the avatar ImageView, the
 * RelativeLayout container and the @Bindable mCategory for the subclass to read. setCategory is
 * abstract, so each implementation decides how the change is recorded and bound, while getCategory
 * returns the stored reference. Every inflate and bind path resolves to
 * R.layout.home_item_category, with the short forms supplying DataBindingUtil's default component.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Category;

@SuppressWarnings("unchecked")
public abstract class HomeItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView homeItemCategoryAvatarIv;

  @NonNull
  public final RelativeLayout homeItemCategoryContainer;

  @Bindable
  protected Category mCategory;

  /**
   * Stores the two views resolved by the subclass; both are final, so the binding keeps them for
   * its lifetime.
   */
  protected HomeItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeItemCategoryAvatarIv, RelativeLayout homeItemCategoryContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeItemCategoryAvatarIv = homeItemCategoryAvatarIv;
    this.homeItemCategoryContainer = homeItemCategoryContainer;
  }

  /**
   * This method is abstract, so the implementation owns storing the value and scheduling any
   * rebind; it accepts null.
   */
  public abstract void setCategory(@Nullable Category category);

  @Nullable
  public Category getCategory() {
    // Returns the stored reference without change, or null if none was set.
    return mCategory;
  }

  @NonNull
  public static HomeItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the view is not added to it.
    return ViewDataBinding.<HomeItemCategoryBinding>inflateInternal(inflater, R.layout.home_item_category, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach return a detached root that the caller must place in a
    // hierarchy.
    return ViewDataBinding.<HomeItemCategoryBinding>inflateInternal(inflater, R.layout.home_item_category, null, false, component);
  }

  public static HomeItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from home_item_category; the cast narrows the base result to
    // this type.
    return (HomeItemCategoryBinding)bind(component, view, R.layout.home_item_category);
  }
}
