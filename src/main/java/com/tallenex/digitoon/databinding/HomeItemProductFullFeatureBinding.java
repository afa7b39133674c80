/*
 * Typed handle for the home_item_product_full_feature layout. It holds twelve view references,
 * captured once in the constructor, and two bindable variables: a banner image string and a
 * Product. The static inflate and bind factories delegate to ViewDataBinding. They either inflate
 * the layout or wrap an already inflated view, and return whatever concrete subclass the binding
 * library supplies for this layout. That subclass implements the two abstract setters, which must
 * store into mBannerImage and mProduct so the getters here return the latest values.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Product;
import com.tallenex.digitoon.presentation.base.TagLayout;

public abstract class HomeItemProductFullFeatureBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each view field is final and assigned once by the constructor from the array the subclass
   * builds when mapping the layout.
   */
  @NonNull
  public final ImageView fullFeatureBannerBackgroundImageView;

  @NonNull
  public final ConstraintLayout fullFeatureContainer;

  @NonNull
  public final LinearLayout fullFeaturePlayVideoButton;

  @NonNull
  public final TextView fullFeaturePlayVideoTv;

  @NonNull
  public final TextView fullFeatureShortDescriptionTv;

  /**
   * TagLayout is this app's own view type. It is only held here, never configured.
   */
  @NonNull
  public final TagLayout fullFeatureTagLayout;

  @NonNull
  public final TextView fullFeatureTitleTv;

  @NonNull
  public final ImageView fullFeatureTotalViewIv;

  @NonNull
  public final TextView fullFeatureTotalViewTv;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Kept as a raw String. The subclass passes it to the image loader for the background image view
   * whenever it changes.
   */
  @Bindable
  protected String mBannerImage;

  /**
   * The subclass reads name, shortDescription and totalViewSuffix from this Product to fill three
   * text views.
   */
  @Bindable
  protected Product mProduct;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the shown subclass
   * passes 0. The order of the view arguments here must match the order in which the subclass
   * passes them.
   */
  protected HomeItemProductFullFeatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fullFeatureBannerBackgroundImageView,
      ConstraintLayout fullFeatureContainer, LinearLayout fullFeaturePlayVideoButton,
      TextView fullFeaturePlayVideoTv, TextView fullFeatureShortDescriptionTv,
      TagLayout fullFeatureTagLayout, TextView fullFeatureTitleTv,
      ImageView fullFeatureTotalViewIv, TextView fullFeatureTotalViewTv, Guideline guideline5,
      Guideline guidelineRight, Guideline guidelineTop) {
    // The superclass constructor must run first, because it ties this binding to the root view and
    // component.
    super(_bindingComponent, _root, _localFieldCount);
    this.fullFeatureBannerBackgroundImageView = fullFeatureBannerBackgroundImageView;
    this.fullFeatureContainer = fullFeatureContainer;
    this.fullFeaturePlayVideoButton = fullFeaturePlayVideoButton;
    this.fullFeaturePlayVideoTv = fullFeaturePlayVideoTv;
    this.fullFeatureShortDescriptionTv = fullFeatureShortDescriptionTv;
    this.fullFeatureTagLayout = fullFeatureTagLayout;
    this.fullFeatureTitleTv = fullFeatureTitleTv;
    this.fullFeatureTotalViewIv = fullFeatureTotalViewIv;
    this.fullFeatureTotalViewTv = fullFeatureTotalViewTv;
    this.guideline5 = guideline5;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
  }

  /**
   * Abstract so the concrete binding can set its own dirty bit and schedule a rebind in addition
   * to storing the value.
   */
  public abstract void setBannerImage(@Nullable String bannerImage);

  /**
   * Returns whatever was last set, which may be null when nothing was set yet.
   */
  @Nullable
  public String getBannerImage() {
    return mBannerImage;
  }

  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  /**
   * Uses the default component set on DataBindingUtil, which is null if none was configured.
   */
  @NonNull
  public static HomeItemProductFullFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_item_product_full_feature, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static HomeItemProductFullFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and lets the library create the matching binding. With
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<HomeItemProductFullFeatureBinding>inflateInternal(inflater, R.layout.home_item_product_full_feature, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemProductFullFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_item_product_full_feature, null, false, component)
   */
  @NonNull
  @Deprecated
  public static HomeItemProductFullFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached, with no layout parameters from a
    // container.
    return ViewDataBinding.<HomeItemProductFullFeatureBinding>inflateInternal(inflater, R.layout.home_item_product_full_feature, null, false, component);
  }

  @NonNull
  public static HomeItemProductFullFeatureBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static HomeItemProductFullFeatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from home_item_product_full_feature. The layout id
    // lets the library pick the right binding class.
    return (HomeItemProductFullFeatureBinding)bind(component, view, R.layout.home_item_product_full_feature);
  }
}
