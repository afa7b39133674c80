/*
 * Holds typed references to the views of the constraint_test layout, plus a nullable Product that
 * a subclass binds into those views. The static inflate methods build the view tree from
 * R.layout.constraint_test. The bind methods attach to a tree that already exists. Both routes go
 * through ViewDataBinding, which picks the concrete binding by layout id. The view fields are
 * final and set once in the constructor. mProduct changes only through the abstract setProduct, so
 * getProduct returns null until setProduct has been called.
 */
package com.tallenex.digitoon.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Product;

public abstract class ConstraintTestBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView homeItemProductSingleNormalAvatarImageView;

  @NonNull
  public final ImageView homeItemProductSingleNormalBackAvatarImageView;

  @NonNull
  public final ConstraintLayout homeItemProductSingleNormalContainerCardView;

  @NonNull
  public final TextView homeItemProductSingleNormalDescriptionTextView;

  @NonNull
  public final ImageView homeItemProductSingleNormalRankImageView;

  @NonNull
  public final TextView homeItemProductSingleNormalRankTextView;

  @NonNull
  public final TextView homeItemProductSingleNormalTitleTextView;

  @NonNull
  public final ImageView homeItemProductSingleNormalTotalViewImageView;

  @NonNull
  public final TextView homeItemProductSingleNormalTotalViewTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @Bindable
  protected Product mProduct;

  /**
   * Takes what ViewDataBinding needs (component, root view and count of observed local fields),
   * then the views in a fixed order. Each view argument is stored directly into its same-named
   * field, so a subclass must pass them in exactly this order.
   */
  protected ConstraintTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierRight, Guideline guidelineRight, Guideline guidelineTop,
      ImageView homeItemProductSingleNormalAvatarImageView,
      ImageView homeItemProductSingleNormalBackAvatarImageView,
      ConstraintLayout homeItemProductSingleNormalContainerCardView,
      TextView homeItemProductSingleNormalDescriptionTextView,
      ImageView homeItemProductSingleNormalRankImageView,
      TextView homeItemProductSingleNormalRankTextView,
      TextView homeItemProductSingleNormalTitleTextView,
      ImageView homeItemProductSingleNormalTotalViewImageView,
      TextView homeItemProductSingleNormalTotalViewTextView, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierRight = barrierRight;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.homeItemProductSingleNormalAvatarImageView = homeItemProductSingleNormalAvatarImageView;
    this.homeItemProductSingleNormalBackAvatarImageView = homeItemProductSingleNormalBackAvatarImageView;
    this.homeItemProductSingleNormalContainerCardView = homeItemProductSingleNormalContainerCardView;
    this.homeItemProductSingleNormalDescriptionTextView = homeItemProductSingleNormalDescriptionTextView;
    this.homeItemProductSingleNormalRankImageView = homeItemProductSingleNormalRankImageView;
    this.homeItemProductSingleNormalRankTextView = homeItemProductSingleNormalRankTextView;
    this.homeItemProductSingleNormalTitleTextView = homeItemProductSingleNormalTitleTextView;
    this.homeItemProductSingleNormalTotalViewImageView = homeItemProductSingleNormalTotalViewImageView;
    this.homeItemProductSingleNormalTotalViewTextView = homeItemProductSingleNormalTotalViewTextView;
    this.linearLayout = linearLayout;
  }

  /**
   * Implementations store the product and schedule a rebind so the views show it. Null is
   * accepted, and the views are then bound from null values.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static ConstraintTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConstraintTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.constraint_test and returns its binding. The type argument
    // fixes the return type.
    return ViewDataBinding.<ConstraintTestBinding>inflateInternal(inflater, R.layout.constraint_test, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static ConstraintTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConstraintTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root's layout parameters from the XML are not applied
    // until the caller adds it to a parent.
    return ViewDataBinding.<ConstraintTestBinding>inflateInternal(inflater, R.layout.constraint_test, null, false, component);
  }

  /**
   * Wraps a view already inflated from constraint_test instead of inflating a new one.
   */
  public static ConstraintTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConstraintTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by R.layout.constraint_test. The view must come from that layout,
    // or the result will not be a ConstraintTestBinding.
    return (ConstraintTestBinding)bind(component, view, R.layout.constraint_test);
  }
}
