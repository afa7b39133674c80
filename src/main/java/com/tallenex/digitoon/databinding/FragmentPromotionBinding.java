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
import androidx.viewpager.widget.ViewPager;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Promotion;
import java.util.List;

/**
 * Holds the views of the fragment_promotion layout.
 */
public abstract class FragmentPromotionBinding extends ViewDataBinding {
  /**
   * Set once from bindings slot 2.
   */
  @NonNull
  public final ImageView closeBtn;

  /**
   * Set once from bindings slot 1.
   */
  @NonNull
  public final ViewPager promotionViewPager;

  /**
   * Written by setPromotions in the subclass and read back by getPromotions. It may be null.
   */
  @Bindable
  protected List<Promotion> mPromotions;

  /**
   * The argument order matches the subclass casts: closeBtn comes from slot 2, promotionViewPager
   * from slot 1.
   */
  protected FragmentPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, ViewPager promotionViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.promotionViewPager = promotionViewPager;
  }

  public abstract void setPromotions(@Nullable List<Promotion> promotions);

  @Nullable
  public List<Promotion> getPromotions() {
    return mPromotions;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPromotionBinding>inflateInternal(inflater, R.layout.fragment_promotion, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPromotionBinding>inflateInternal(inflater, R.layout.fragment_promotion, null, false, component);
  }

  /**
   * The view must be the root of a fragment_promotion layout. The result is cast to this type.
   */
  public static FragmentPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPromotionBinding)bind(component, view, R.layout.fragment_promotion);
  }
}
