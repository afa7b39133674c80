package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel;

/**
 * Holds the views of the product_detail layout.
 */
public abstract class ProductDetailBinding extends ViewDataBinding {
  /**
   * Holds the views and included layouts of the product_detail layout, plus the view model
   * variable.
   */
  @NonNull
  public final RecyclerView detailCommentRv;

  @NonNull
  public final RecyclerView detailEpisodeRv;

  @NonNull
  public final Button detailOtherCommentButton;

  /**
   * Included layouts are exposed as their own bindings, not as plain views.
   */
  @NonNull
  public final DetailEmojiBinding emojiIncluded;

  @NonNull
  public final DetailFullFeatureBinding fullFeatureIncluded;

  @NonNull
  public final NestedScrollView productDetailContainer;

  @NonNull
  public final Group productRestInfoContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DetailPromotionBinding promotionIncluded;

  /**
   * relatedGamesIncluded and relatedIncluded share a type. Only their position in the constructor
   * keeps them apart.
   */
  @NonNull
  public final DetailRelatedBinding relatedGamesIncluded;

  @NonNull
  public final DetailRelatedBinding relatedIncluded;

  /**
   * Holds the view model for subclasses. It may be null.
   */
  @Bindable
  protected ProductDetailViewModel mViewModel;

  /**
   * Arguments are assigned by position. Swapping the two DetailRelatedBinding parameters, or any
   * two of the same type, still compiles but mixes up the fields.
   */
  protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView detailCommentRv, RecyclerView detailEpisodeRv, Button detailOtherCommentButton,
      DetailEmojiBinding emojiIncluded, DetailFullFeatureBinding fullFeatureIncluded,
      NestedScrollView productDetailContainer, Group productRestInfoContainer,
      ProgressBar progressBar, DetailPromotionBinding promotionIncluded,
      DetailRelatedBinding relatedGamesIncluded, DetailRelatedBinding relatedIncluded) {
    // The superclass must be set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailCommentRv = detailCommentRv;
    this.detailEpisodeRv = detailEpisodeRv;
    this.detailOtherCommentButton = detailOtherCommentButton;
    this.emojiIncluded = emojiIncluded;
    this.fullFeatureIncluded = fullFeatureIncluded;
    this.productDetailContainer = productDetailContainer;
    this.productRestInfoContainer = productRestInfoContainer;
    this.progressBar = progressBar;
    this.promotionIncluded = promotionIncluded;
    this.relatedGamesIncluded = relatedGamesIncluded;
    this.relatedIncluded = relatedIncluded;
  }

  /**
   * The subclass decides how storing the view model affects rebinding.
   */
  public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);

  @Nullable
  public ProductDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload passes an explicit component through to inflateInternal with the
    // product_detail layout id.
    return ViewDataBinding.<ProductDetailBinding>inflateInternal(inflater, R.layout.product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the returned root view.
    return ViewDataBinding.<ProductDetailBinding>inflateInternal(inflater, R.layout.product_detail, null, false, component);
  }

  public static ProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a product_detail layout. The result is cast to this type.
    return (ProductDetailBinding)bind(component, view, R.layout.product_detail);
  }
}
