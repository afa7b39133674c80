/*
 * Gives typed access to the avatar ImageView of the item_kids_mode_sub_category layout. It also
 * supplies static factories that either inflate that layout or wrap a view already inflated from
 * it. Overloads without a component fetch DataBindingUtil's default component and forward to the
 * overloads that take one. Those hand the layout id to ViewDataBinding's inflate or bind helpers
 * and cast the result. No bindable variable is declared, so the only state added to
 * ViewDataBinding is the view field fixed in the constructor.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class ItemKidsModeSubCategoryBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it keeps pointing at the view found when the
   * binding was built.
   */
  @NonNull
  public final ImageView imgAvatar;

  protected ItemKidsModeSubCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
  }

  @NonNull
  public static ItemKidsModeSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; as with LayoutInflater, a true attachToRoot adds the
    // new view to root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_kids_mode_sub_category, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemKidsModeSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemKidsModeSubCategoryBinding)ViewDataBinding.<ItemKidsModeSubCategoryBinding>inflateInternal(inflater, R.layout.item_kids_mode_sub_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKidsModeSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_kids_mode_sub_category, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemKidsModeSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemKidsModeSubCategoryBinding)ViewDataBinding.<ItemKidsModeSubCategoryBinding>inflateInternal(inflater, R.layout.item_kids_mode_sub_category, null, false, component);
  }

  /**
   * Wraps an existing view rather than inflating one; the view must come from
   * item_kids_mode_sub_category, the layout id the component overload passes on.
   */
  public static ItemKidsModeSubCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemKidsModeSubCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemKidsModeSubCategoryBinding)bind(component, view, R.layout.item_kids_mode_sub_category);
  }
}
