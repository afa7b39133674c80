package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

/**
 * Holds the views of the item_image_ugc_fun layout.
 */
public abstract class ItemImageUgcFunBinding extends ViewDataBinding {
  /**
   * Exposes no views or variables; only the root of item_image_ugc_fun is held.
   */
  protected ItemImageUgcFunBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemImageUgcFunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot true adds the view to root; false only uses root
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageUgcFunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImageUgcFunBinding>inflateInternal(inflater, R.layout.item_image_ugc_fun, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageUgcFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageUgcFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params of the XML root are ignored; set them when adding the
    // view.
    return ViewDataBinding.<ItemImageUgcFunBinding>inflateInternal(inflater, R.layout.item_image_ugc_fun, null, false, component);
  }

  public static ItemImageUgcFunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageUgcFunBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_image_ugc_fun layout.
    return (ItemImageUgcFunBinding)bind(component, view, R.layout.item_image_ugc_fun);
  }
}
