package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Promotion;

/**
 * Holds the views of the fragment_promotion_item layout.
 */
public abstract class FragmentPromotionItemBinding extends ViewDataBinding {
  /**
   * Set once from bindings slot 1.
   */
  @NonNull
  public final ImageView promotionImage;

  /**
   * Set once from bindings slot 2.
   */
  @NonNull
  public final ImageView promotionImagePlayIcon;

  /**
   * Written by setPromotion in the subclass and read back by getPromotion. It may be null.
   */
  @Bindable
  protected Promotion mPromotion;

  /**
   * The argument order matches the subclass casts at slots 1 and 2.
   */
  protected FragmentPromotionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView promotionImage, ImageView promotionImagePlayIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promotionImage = promotionImage;
    this.promotionImagePlayIcon = promotionImagePlayIcon;
  }

  public abstract void setPromotion(@Nullable Promotion promotion);

  @Nullable
  public Promotion getPromotion() {
    return mPromotion;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentPromotionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromotionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPromotionItemBinding>inflateInternal(inflater, R.layout.fragment_promotion_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static FragmentPromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPromotionItemBinding>inflateInternal(inflater, R.layout.fragment_promotion_item, null, false, component);
  }

  /**
   * The view must be the root of a fragment_promotion_item layout. The result is cast to this
   * type.
   */
  public static FragmentPromotionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromotionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPromotionItemBinding)bind(component, view, R.layout.fragment_promotion_item);
  }
}
