/*
 * Declares the typed binding for the ugc_promotion_item layout, exposing an avatar ImageView, a
 * container CardView, a play-icon ImageView and a bindable Promotion. The static inflate and bind
 * overloads resolve that layout and pass the work to the data-binding library. Each overload
 * without a component argument uses DataBindingUtil's default component. A concrete subclass
 * implements setPromotion.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Promotion;

public abstract class UgcPromotionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ugcPromotionAvatarImageView;

  @NonNull
  public final CardView ugcPromotionContainerCardView;

  @NonNull
  public final ImageView ugcPromotionPlayIconImageView;

  /**
   * Read back by getPromotion; it stays null until a promotion is set on this binding.
   */
  @Bindable
  protected Promotion mPromotion;

  /**
   * The views come from the subclass after mapping the layout, and the local field count goes
   * straight to the library base class.
   */
  protected UgcPromotionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ugcPromotionAvatarImageView, CardView ugcPromotionContainerCardView,
      ImageView ugcPromotionPlayIconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ugcPromotionAvatarImageView = ugcPromotionAvatarImageView;
    this.ugcPromotionContainerCardView = ugcPromotionContainerCardView;
    this.ugcPromotionPlayIconImageView = ugcPromotionPlayIconImageView;
  }

  /**
   * Left abstract, so the concrete subclass decides how a new Promotion is stored and applied to
   * the views.
   */
  public abstract void setPromotion(@Nullable Promotion promotion);

  @Nullable
  public Promotion getPromotion() {
    return mPromotion;
  }

  @NonNull
  public static UgcPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UgcPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UgcPromotionItemBinding>inflateInternal(inflater, R.layout.ugc_promotion_item, root, attachToRoot, component);
  }

  @NonNull
  public static UgcPromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UgcPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root to a view
    // group itself.
    return ViewDataBinding.<UgcPromotionItemBinding>inflateInternal(inflater, R.layout.ugc_promotion_item, null, false, component);
  }

  public static UgcPromotionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UgcPromotionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from ugc_promotion_item, the layout id
    // passed to the library.
    return (UgcPromotionItemBinding)bind(component, view, R.layout.ugc_promotion_item);
  }
}
