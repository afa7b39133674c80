/*
 * Typed handle for the home_item_product_single_normal layout. It holds ten view references, one
 * CardView, one FrameLayout, four ImageViews and four TextViews, plus a bindable Product. The
 * constructor stores each view once. The static inflate and bind factories either inflate the
 * layout or wrap an existing view through ViewDataBinding, returning whichever subclass the
 * binding library registers for this layout. That subclass must implement setProduct and keep
 * mProduct current so that getProduct reflects the last value set.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Product;

public abstract class HomeItemProductSingleNormalBinding extends ViewDataBinding {
  /**
   * The view fields are final and non-null, and are assigned exactly once in the constructor
   * below.
   */
  @NonNull
  public final CardView homeItemProductSingleNormalAvatarCardView;

  @NonNull
  public final ImageView homeItemProductSingleNormalAvatarImageView;

  @NonNull
  public final ImageView homeItemProductSingleNormalBackAvatarImageView;

  /**
   * This field is typed as FrameLayout despite its name, so CardView methods are not available on
   * it.
   */
  @NonNull
  public final FrameLayout homeItemProductSingleNormalContainerCardView;

  @NonNull
  public final TextView homeItemProductSingleNormalDescriptionTextView;

  /**
   * Rank and total-view each get both an image and a text view. Nothing in this class writes to
   * them; any subclass or caller that fills them does so through these references.
   */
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

  /**
   * Left protected so the subclass setter can store into it directly before scheduling a rebind.
   */
  @Bindable
  protected Product mProduct;

  /**
   * The subclass must pass the ten views in exactly this parameter order. A swapped pair of the
   * same type, such as two ImageViews, would compile but bind the wrong view to the field.
   */
  protected HomeItemProductSingleNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView homeItemProductSingleNormalAvatarCardView,
      ImageView homeItemProductSingleNormalAvatarImageView,
      ImageView homeItemProductSingleNormalBackAvatarImageView,
      FrameLayout homeItemProductSingleNormalContainerCardView,
      TextView homeItemProductSingleNormalDescriptionTextView,
      ImageView homeItemProductSingleNormalRankImageView,
      TextView homeItemProductSingleNormalRankTextView,
      TextView homeItemProductSingleNormalTitleTextView,
      ImageView homeItemProductSingleNormalTotalViewImageView,
      TextView homeItemProductSingleNormalTotalViewTextView) {
    // The superclass constructor runs first to attach the binding to its root and record the local
    // field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeItemProductSingleNormalAvatarCardView = homeItemProductSingleNormalAvatarCardView;
    this.homeItemProductSingleNormalAvatarImageView = homeItemProductSingleNormalAvatarImageView;
    this.homeItemProductSingleNormalBackAvatarImageView = homeItemProductSingleNormalBackAvatarImageView;
    this.homeItemProductSingleNormalContainerCardView = homeItemProductSingleNormalContainerCardView;
    this.homeItemProductSingleNormalDescriptionTextView = homeItemProductSingleNormalDescriptionTextView;
    this.homeItemProductSingleNormalRankImageView = homeItemProductSingleNormalRankImageView;
    this.homeItemProductSingleNormalRankTextView = homeItemProductSingleNormalRankTextView;
    this.homeItemProductSingleNormalTitleTextView = homeItemProductSingleNormalTitleTextView;
    this.homeItemProductSingleNormalTotalViewImageView = homeItemProductSingleNormalTotalViewImageView;
    this.homeItemProductSingleNormalTotalViewTextView = homeItemProductSingleNormalTotalViewTextView;
  }

  /**
   * Abstract so the concrete binding can pair storing the value with its own dirty-bit update and
   * rebind request.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    // Returns the stored product as is. It stays null until setProduct is called.
    return mProduct;
  }

  @NonNull
  public static HomeItemProductSingleNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null if none was configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_item_product_single_normal, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static HomeItemProductSingleNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates home_item_product_single_normal and returns its binding. With attachToRoot false,
    // the parent only supplies layout parameters.
    return ViewDataBinding.<HomeItemProductSingleNormalBinding>inflateInternal(inflater, R.layout.home_item_product_single_normal, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemProductSingleNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_item_product_single_normal, null, false, component)
   */
  @NonNull
  @Deprecated
  public static HomeItemProductSingleNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached and gets no container layout parameters.
    return ViewDataBinding.<HomeItemProductSingleNormalBinding>inflateInternal(inflater, R.layout.home_item_product_single_normal, null, false, component);
  }

  @NonNull
  public static HomeItemProductSingleNormalBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static HomeItemProductSingleNormalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class; the cast holds only if the view came from
    // home_item_product_single_normal.
    return (HomeItemProductSingleNormalBinding)bind(component, view, R.layout.home_item_product_single_normal);
  }
}
