/*
 * Holds the views of one episode item and its two bindable variables, a File and a
 * ProductDetailViewModel. It also offers static factories that inflate or bind the
 * product_detail_episode_item layout. The concrete subclass supplies the setters and the logic
 * that pushes File values into these views. Each factory ends at ViewDataBinding.inflateInternal
 * or bind, with the default component filled in when the caller gives none.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.File;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

/**
 * All view fields are final and set once in the constructor, so they never change after binding.
 */
public abstract class ProductDetailEpisodeItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnQuiz;

  @NonNull
  public final ImageView detailEpisodeAvatarIv;

  @NonNull
  public final ConstraintLayout detailEpisodeContainer;

  @NonNull
  public final ImageView detailEpisodeDownloadCompleteIv;

  @NonNull
  public final FrameLayout detailEpisodeDownloadContainer;

  @NonNull
  public final ImageView detailEpisodeDownloadIv;

  @NonNull
  public final TextView detailEpisodeDurationTv;

  @NonNull
  public final TextView detailEpisodeNameTv;

  @NonNull
  public final RingProgressBar detailEpisodeRingProgress;

  @NonNull
  public final Guideline guideline;

  /**
   * Stored by setViewModel and returned by getViewModel; the subclass decides whether a change
   * triggers a rebind.
   */
  @Bindable
  protected ProductDetailViewModel mViewModel;

  /**
   * The episode whose name, time, quiz and download state the subclass reads while binding.
   */
  @Bindable
  protected File mFile;

  /**
   * The view arguments arrive in the order the subclass casts them from its bindings array, and
   * they are copied to the fields in that order.
   */
  protected ProductDetailEpisodeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnQuiz, ImageView detailEpisodeAvatarIv,
      ConstraintLayout detailEpisodeContainer, ImageView detailEpisodeDownloadCompleteIv,
      FrameLayout detailEpisodeDownloadContainer, ImageView detailEpisodeDownloadIv,
      TextView detailEpisodeDurationTv, TextView detailEpisodeNameTv,
      RingProgressBar detailEpisodeRingProgress, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQuiz = btnQuiz;
    this.detailEpisodeAvatarIv = detailEpisodeAvatarIv;
    this.detailEpisodeContainer = detailEpisodeContainer;
    this.detailEpisodeDownloadCompleteIv = detailEpisodeDownloadCompleteIv;
    this.detailEpisodeDownloadContainer = detailEpisodeDownloadContainer;
    this.detailEpisodeDownloadIv = detailEpisodeDownloadIv;
    this.detailEpisodeDurationTv = detailEpisodeDurationTv;
    this.detailEpisodeNameTv = detailEpisodeNameTv;
    this.detailEpisodeRingProgress = detailEpisodeRingProgress;
    this.guideline = guideline;
  }

  /**
   * The implementing class decides how the new value is stored and whether a rebind follows.
   */
  public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);

  @Nullable
  public ProductDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementing class stores the File and schedules the views to be refreshed.
   */
  public abstract void setFile(@Nullable File file);

  @Nullable
  public File getFile() {
    return mFile;
  }

  /**
   * Passes the default DataBindingComponent on to the four-argument overload.
   */
  @NonNull
  public static ProductDetailEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
   */
  @NonNull
  @Deprecated
  public static ProductDetailEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductDetailEpisodeItemBinding>inflateInternal(inflater, R.layout.product_detail_episode_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the root view itself.
   */
  @NonNull
  public static ProductDetailEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and false for attaching mean layout parameters from a parent are not applied.
   */
  @NonNull
  @Deprecated
  public static ProductDetailEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductDetailEpisodeItemBinding>inflateInternal(inflater, R.layout.product_detail_episode_item, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static ProductDetailEpisodeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view coming from product_detail_episode_item; a view from another
   * layout would not yield this binding type.
   */
  @Deprecated
  public static ProductDetailEpisodeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductDetailEpisodeItemBinding)bind(component, view, R.layout.product_detail_episode_item);
  }
}
