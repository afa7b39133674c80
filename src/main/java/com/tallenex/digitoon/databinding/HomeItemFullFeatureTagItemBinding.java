/*
 * Declares the single TextView and the Category variable for a tag chip in the full-feature row,
 * plus static factories for home_item_full_feature_tag_item. The subclass passes in the TextView,
 * which is also the layout's root. It implements setCategory to store the value in mCategory and
 * schedule a rebind, and getCategory reads it back. Factories without a component use
 * DataBindingUtil's default one.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Category;

public abstract class HomeItemFullFeatureTagItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeItemFullFeatureCategoryItemTextView;

  /**
   * Null until setCategory is called; only its productCategory text is shown.
   */
  @Bindable
  protected Category mCategory;

  protected HomeItemFullFeatureTagItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView homeItemFullFeatureCategoryItemTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeItemFullFeatureCategoryItemTextView = homeItemFullFeatureCategoryItemTextView;
  }

  public abstract void setCategory(@Nullable Category category);

  @Nullable
  public Category getCategory() {
    return mCategory;
  }

  /**
   * root may be null. attachToRoot decides whether the inflated TextView is added to root or only
   * takes its layout parameters.
   */
  @NonNull
  public static HomeItemFullFeatureTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemFullFeatureTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemFullFeatureTagItemBinding>inflateInternal(inflater, R.layout.home_item_full_feature_tag_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach getRoot() where it is needed.
   */
  @NonNull
  public static HomeItemFullFeatureTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemFullFeatureTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemFullFeatureTagItemBinding>inflateInternal(inflater, R.layout.home_item_full_feature_tag_item, null, false, component);
  }

  /**
   * Use on a view already inflated from home_item_full_feature_tag_item.
   */
  public static HomeItemFullFeatureTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemFullFeatureTagItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeItemFullFeatureTagItemBinding)bind(component, view, R.layout.home_item_full_feature_tag_item);
  }
}
