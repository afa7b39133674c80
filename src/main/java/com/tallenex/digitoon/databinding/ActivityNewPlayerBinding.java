/*
 * Declares the typed view handles and the two bindable variables, a PlayerViewModel and an Isp,
 * for the activity_new_player layout. Each handle is final and is assigned once in the constructor
 * from the views the subclass passes in. Included layouts appear as their own binding objects
 * rather than as views. The static inflate and bind factories all resolve to ViewDataBinding
 * internals tied to R.layout.activity_new_player. The overloads without a component argument use
 * DataBindingUtil's default component. Subclasses implement the two setters, and the getters
 * return whatever those setters stored in the protected fields.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Isp;
import com.tallenex.digitoon.presentation.newplayer.PlayerViewModel;
import com.tallenex.digitoon.presentation.newplayer.core.player.YaraPlayerView;

public abstract class ActivityNewPlayerBinding extends ViewDataBinding {
  /**
   * Included layouts, such as this bottom sheet, are exposed as nested bindings, so their views
   * are reached through this object and not directly.
   */
  @NonNull
  public final BottomsheetRelatedContainerBinding bottomSheetContainer;

  @NonNull
  public final ImageButton btnSkipAd;

  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final ConstraintLayout dd;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline85;

  @NonNull
  public final Guideline guidelineHorizontal30;

  @NonNull
  public final Guideline guidelineHorizontal70;

  @NonNull
  public final AppCompatImageView imgBrightness;

  @NonNull
  public final AppCompatImageView imgVolume;

  @NonNull
  public final FrameLayout interactiveOptionsContainer;

  @NonNull
  public final IspBannerContainerBinding ispBannerContainer;

  @NonNull
  public final LinearLayout llBrightness;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final NextEpisodeAnimationBinding nextEpisodeAnimation;

  @NonNull
  public final InteractiveOptionsContainerBinding options;

  @NonNull
  public final ProgressBar prgBrightness;

  @NonNull
  public final ProgressBar prgVolume;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelatedFilesContainerBinding relatedFilesContainer;

  @NonNull
  public final ImageView retryBtn;

  @NonNull
  public final CoordinatorLayout rr;

  @NonNull
  public final YaraPlayerView yaraPlayerView;

  @Bindable
  protected PlayerViewModel mPlayerViewModel;

  /**
   * Holds the ISP value passed to setIspInfo and is returned by getIspInfo. It is null until a
   * value is set.
   */
  @Bindable
  protected Isp mIspInfo;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track. Each view and
   * nested binding is stored exactly as passed.
   */
  protected ActivityNewPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomsheetRelatedContainerBinding bottomSheetContainer, ImageButton btnSkipAd,
      ConnectionErrorBinding connectionError, ConstraintLayout dd, Guideline guideline15,
      Guideline guideline85, Guideline guidelineHorizontal30, Guideline guidelineHorizontal70,
      AppCompatImageView imgBrightness, AppCompatImageView imgVolume,
      FrameLayout interactiveOptionsContainer, IspBannerContainerBinding ispBannerContainer,
      LinearLayout llBrightness, LinearLayout llVolume,
      NextEpisodeAnimationBinding nextEpisodeAnimation, InteractiveOptionsContainerBinding options,
      ProgressBar prgBrightness, ProgressBar prgVolume, ProgressBar progressBar,
      RelatedFilesContainerBinding relatedFilesContainer, ImageView retryBtn, CoordinatorLayout rr,
      YaraPlayerView yaraPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnSkipAd = btnSkipAd;
    this.connectionError = connectionError;
    this.dd = dd;
    this.guideline15 = guideline15;
    this.guideline85 = guideline85;
    this.guidelineHorizontal30 = guidelineHorizontal30;
    this.guidelineHorizontal70 = guidelineHorizontal70;
    this.imgBrightness = imgBrightness;
    this.imgVolume = imgVolume;
    this.interactiveOptionsContainer = interactiveOptionsContainer;
    this.ispBannerContainer = ispBannerContainer;
    this.llBrightness = llBrightness;
    this.llVolume = llVolume;
    this.nextEpisodeAnimation = nextEpisodeAnimation;
    this.options = options;
    this.prgBrightness = prgBrightness;
    this.prgVolume = prgVolume;
    this.progressBar = progressBar;
    this.relatedFilesContainer = relatedFilesContainer;
    this.retryBtn = retryBtn;
    this.rr = rr;
    this.yaraPlayerView = yaraPlayerView;
  }

  /**
   * The getter returns mPlayerViewModel, so an implementation must assign that field for
   * getPlayerViewModel to see the value.
   */
  public abstract void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel);

  @Nullable
  public PlayerViewModel getPlayerViewModel() {
    return mPlayerViewModel;
  }

  public abstract void setIspInfo(@Nullable Isp ispInfo);

  @Nullable
  public Isp getIspInfo() {
    return mIspInfo;
  }

  @NonNull
  public static ActivityNewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, root supplies layout parameters, and the view is added to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static ActivityNewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout's id and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<ActivityNewPlayerBinding>inflateInternal(inflater, R.layout.activity_new_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated tree is returned unattached.
    return ViewDataBinding.<ActivityNewPlayerBinding>inflateInternal(inflater, R.layout.activity_new_player, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated, using the default component.
   */
  public static ActivityNewPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree coming from activity_new_player, whose layout id is passed
    // here.
    return (ActivityNewPlayerBinding)bind(component, view, R.layout.activity_new_player);
  }
}
