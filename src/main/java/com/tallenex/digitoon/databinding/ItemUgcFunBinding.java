/*
 * Wraps the item_ugc_fun layout, whose only exposed view is the avatar image, and builds that
 * wrapper by inflating the layout or by binding an existing view. The inflate and bind overloads
 * without a component parameter resolve the default component before delegating to the ones that
 * take it.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class ItemUgcFunBinding extends ViewDataBinding {
  /**
   * An AppCompat image view rather than a plain ImageView, so AppCompat tint support applies to
   * it.
   */
  @NonNull
  public final AppCompatImageView ivAvatar;

  protected ItemUgcFunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
  }

  @NonNull
  public static ItemUgcFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUgcFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUgcFunBinding>inflateInternal(inflater, R.layout.item_ugc_fun, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent: the new tree is detached and gets no parent layout
   * params until it is added somewhere.
   */
  @NonNull
  public static ItemUgcFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUgcFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUgcFunBinding>inflateInternal(inflater, R.layout.item_ugc_fun, null, false, component);
  }

  /**
   * Expects the root of a view tree inflated from item_ugc_fun, and uses the default component.
   */
  public static ItemUgcFunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUgcFunBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUgcFunBinding)bind(component, view, R.layout.item_ugc_fun);
  }
}
