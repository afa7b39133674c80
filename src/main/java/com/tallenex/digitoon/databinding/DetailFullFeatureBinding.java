/*
 * Declares the view references and entry points for the detail_full_feature layout, including
 * ConstraintLayout helpers and a nested binding for an included layout. The constructor stores
 * each view a subclass passes in. The static inflate and bind methods create or attach an instance
 * through the data binding library, and the subclass decides what setViewModel binds. mViewModel
 * holds the bound view model and stays null until set.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.base.TagLayout;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public abstract class DetailFullFeatureBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier sits at the furthest edge of the views it references; it draws
   * nothing and exists only for other views to constrain against.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final MaterialButton btnQuiz;

  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final LinearLayout containerCustomButtons;

  @NonNull
  public final ImageView detailFullFeatureBackgroundIv;

  @NonNull
  public final FrameLayout detailFullFeatureBookmark;

  @NonNull
  public final ImageView detailFullFeatureBookmarkIv;

  @NonNull
  public final ConstraintLayout detailFullFeatureContainer;

  @NonNull
  public final TextView detailFullFeatureDescriptionTv;

  @NonNull
  public final FrameLayout detailFullFeatureDownloadIv;

  @NonNull
  public final TextView detailFullFeatureEnglishTitleTv;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting one of
   * those views' visibility directly can be overridden by the group.
   */
  @NonNull
  public final Group detailFullFeatureInfoMaster;

  @NonNull
  public final FrameLayout detailFullFeatureLockIv;

  @NonNull
  public final CardView detailFullFeatureNormalCard;

  @NonNull
  public final ImageView detailFullFeatureNormalIv;

  @NonNull
  public final MaterialButton detailFullFeaturePlayBtn;

  @NonNull
  public final FrameLayout detailFullFeatureReturnIv;

  /**
   * The progress ring view type comes from an external library; this class only holds the
   * reference.
   */
  @NonNull
  public final RingProgressBar detailFullFeatureRingProgress;

  @NonNull
  public final FrameLayout detailFullFeatureShareIv;

  /**
   * A project view type; this class only holds the reference and sets nothing on it.
   */
  @NonNull
  public final TagLayout detailFullFeatureTagLayout;

  @NonNull
  public final TextView detailFullFeatureTitleTv;

  @NonNull
  public final ImageView detailFullFeatureTotalViewIv;

  @NonNull
  public final TextView detailFullFeatureTotalViewTv;

  @NonNull
  public final TextView detailFullFeatureVideoLog;

  @NonNull
  public final FrameLayout downloadContainer;

  /**
   * Guidelines are invisible anchor lines for constraints and have no content of their own.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Another Group, so the same rule holds: its visibility overrides that of the views it
   * references.
   */
  @NonNull
  public final Group ugcFullFeatureBackContainer;

  /**
   * Only the reference is held here; no adapter or data is set on it in this class.
   */
  @NonNull
  public final RecyclerView ugcFullFeaturePromotionRecyclerView;

  /**
   * A binding object rather than a view: the included layout has its own DetailUgcBinding, and its
   * views are reached through it.
   */
  @NonNull
  public final DetailUgcBinding ugcIncluded;

  @Bindable
  protected ProductDetailViewModel mViewModel;

  /**
   * Arguments come in field-name order and are stored as is; many share a type (FrameLayout,
   * TextView, ImageView, Guideline, Barrier), so a subclass that swapped two would compile and
   * silently wire the wrong view.
   */
  protected DetailFullFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBottom, Barrier barrierTop, MaterialButton btnQuiz, Barrier buttonBarrier,
      LinearLayout containerCustomButtons, ImageView detailFullFeatureBackgroundIv,
      FrameLayout detailFullFeatureBookmark, ImageView detailFullFeatureBookmarkIv,
      ConstraintLayout detailFullFeatureContainer, TextView detailFullFeatureDescriptionTv,
      FrameLayout detailFullFeatureDownloadIv, TextView detailFullFeatureEnglishTitleTv,
      Group detailFullFeatureInfoMaster, FrameLayout detailFullFeatureLockIv,
      CardView detailFullFeatureNormalCard, ImageView detailFullFeatureNormalIv,
      MaterialButton detailFullFeaturePlayBtn, FrameLayout detailFullFeatureReturnIv,
      RingProgressBar detailFullFeatureRingProgress, FrameLayout detailFullFeatureShareIv,
      TagLayout detailFullFeatureTagLayout, TextView detailFullFeatureTitleTv,
      ImageView detailFullFeatureTotalViewIv, TextView detailFullFeatureTotalViewTv,
      TextView detailFullFeatureVideoLog, FrameLayout downloadContainer, Guideline guidelineLeft,
      Guideline guidelineMiddle, Guideline guidelineRight, Group ugcFullFeatureBackContainer,
      RecyclerView ugcFullFeaturePromotionRecyclerView, DetailUgcBinding ugcIncluded) {
    // _localFieldCount sets how many observable values the base class can track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBottom = barrierBottom;
    this.barrierTop = barrierTop;
    this.btnQuiz = btnQuiz;
    this.buttonBarrier = buttonBarrier;
    this.containerCustomButtons = containerCustomButtons;
    this.detailFullFeatureBackgroundIv = detailFullFeatureBackgroundIv;
    this.detailFullFeatureBookmark = detailFullFeatureBookmark;
    this.detailFullFeatureBookmarkIv = detailFullFeatureBookmarkIv;
    this.detailFullFeatureContainer = detailFullFeatureContainer;
    this.detailFullFeatureDescriptionTv = detailFullFeatureDescriptionTv;
    this.detailFullFeatureDownloadIv = detailFullFeatureDownloadIv;
    this.detailFullFeatureEnglishTitleTv = detailFullFeatureEnglishTitleTv;
    this.detailFullFeatureInfoMaster = detailFullFeatureInfoMaster;
    this.detailFullFeatureLockIv = detailFullFeatureLockIv;
    this.detailFullFeatureNormalCard = detailFullFeatureNormalCard;
    this.detailFullFeatureNormalIv = detailFullFeatureNormalIv;
    this.detailFullFeaturePlayBtn = detailFullFeaturePlayBtn;
    this.detailFullFeatureReturnIv = detailFullFeatureReturnIv;
    this.detailFullFeatureRingProgress = detailFullFeatureRingProgress;
    this.detailFullFeatureShareIv = detailFullFeatureShareIv;
    this.detailFullFeatureTagLayout = detailFullFeatureTagLayout;
    this.detailFullFeatureTitleTv = detailFullFeatureTitleTv;
    this.detailFullFeatureTotalViewIv = detailFullFeatureTotalViewIv;
    this.detailFullFeatureTotalViewTv = detailFullFeatureTotalViewTv;
    this.detailFullFeatureVideoLog = detailFullFeatureVideoLog;
    this.downloadContainer = downloadContainer;
    this.guidelineLeft = guidelineLeft;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineRight = guidelineRight;
    this.ugcFullFeatureBackContainer = ugcFullFeatureBackContainer;
    this.ugcFullFeaturePromotionRecyclerView = ugcFullFeaturePromotionRecyclerView;
    this.ugcIncluded = ugcIncluded;
  }

  /**
   * Abstract so the subclass decides whether a new view model marks flags and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);

  @Nullable
  public ProductDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailFullFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFullFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; root may be null.
    return ViewDataBinding.<DetailFullFeatureBinding>inflateInternal(inflater, R.layout.detail_full_feature, root, attachToRoot, component);
  }

  @NonNull
  public static DetailFullFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFullFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<DetailFullFeatureBinding>inflateInternal(inflater, R.layout.detail_full_feature, null, false, component);
  }

  public static DetailFullFeatureBinding bind(@NonNull View view) {
    // Attaches to a view tree already inflated from detail_full_feature, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailFullFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The library lookup result is cast to this type.
    return (DetailFullFeatureBinding)bind(component, view, R.layout.detail_full_feature);
  }
}
