/*
 * Declares typed view handles and a bannerImage variable for the fixed-slider home row, plus
 * static factories that build a concrete binding from the home_item_fixed_slider layout. The
 * subclass constructor passes in every view it found, so each public field is set once and never
 * reassigned. setBannerImage is left to the subclass, which stores the string in mBannerImage and
 * schedules a rebind; getBannerImage reads that field back. The inflate overloads without a
 * component fill in DataBindingUtil's default component and go through inflateInternal, while bind
 * wraps a view that is already inflated.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.tallenex.digitoon.R;

public abstract class HomeItemFixedSliderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView containerPlay;

  @NonNull
  public final ConstraintLayout fullFeatureContainer;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgOverlay;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final RecyclerView recyclerViewFixedSliderProducts;

  @NonNull
  public final TextView txtAge;

  @NonNull
  public final TextView txtPlay;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtTitle;

  /**
   * Written only by the subclass setter. It stays null until setBannerImage is called, so
   * getBannerImage returns null before then.
   */
  @Bindable
  protected String mBannerImage;

  /**
   * Takes the views in the order the subclass passes them. The subclass passes 0 as
   * _localFieldCount, so no observable fields are watched.
   */
  protected HomeItemFixedSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView containerPlay, ConstraintLayout fullFeatureContainer, Guideline guideline5,
      Guideline guidelineMiddle, Guideline guidelineRight, Guideline guidelineTop,
      ImageView imgBackground, ImageView imgOverlay, ImageView imgPlay,
      RecyclerView recyclerViewFixedSliderProducts, TextView txtAge, TextView txtPlay,
      TextView txtRate, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPlay = containerPlay;
    this.fullFeatureContainer = fullFeatureContainer;
    this.guideline5 = guideline5;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imgBackground = imgBackground;
    this.imgOverlay = imgOverlay;
    this.imgPlay = imgPlay;
    this.recyclerViewFixedSliderProducts = recyclerViewFixedSliderProducts;
    this.txtAge = txtAge;
    this.txtPlay = txtPlay;
    this.txtRate = txtRate;
    this.txtTitle = txtTitle;
  }

  public abstract void setBannerImage(@Nullable String bannerImage);

  @Nullable
  public String getBannerImage() {
    return mBannerImage;
  }

  /**
   * With attachToRoot true the new view hierarchy is added to root. With false, root only supplies
   * layout parameters, and it may be null.
   */
  @NonNull
  public static HomeItemFixedSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemFixedSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemFixedSliderBinding>inflateInternal(inflater, R.layout.home_item_fixed_slider, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * view tree itself.
   */
  @NonNull
  public static HomeItemFixedSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemFixedSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemFixedSliderBinding>inflateInternal(inflater, R.layout.home_item_fixed_slider, null, false, component);
  }

  /**
   * Use on a view already inflated from home_item_fixed_slider; the result is cast to this type.
   */
  public static HomeItemFixedSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemFixedSliderBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemFixedSliderBinding)bind(component, view, R.layout.home_item_fixed_slider);
  }
}
