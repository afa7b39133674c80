/*
 * Declares the typed view fields and the BaseViewModel variable for the fragment_linkg_campaign
 * layout, plus static factories that inflate that layout or attach to an existing view. A concrete
 * subclass fills the fields and implements setViewModel. Each factory without a component argument
 * passes DataBindingUtil's default component.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.base.BaseViewModel;

public abstract class FragmentLinkgCampaignBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ConstraintLayout connectionErrorLayout;

  @NonNull
  public final FrameLayout containerVideos;

  @NonNull
  public final AppCompatImageView imgRetry;

  @NonNull
  public final AppCompatImageView imgSettings;

  @NonNull
  public final ProgressBar prg;

  @NonNull
  public final RecyclerView recyclerViewVideos;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRetry;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Each view field is final and set once here from views the subclass has found; _localFieldCount
   * is how many observables that subclass tracks.
   */
  protected FragmentLinkgCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMessage, ConstraintLayout connectionErrorLayout,
      FrameLayout containerVideos, AppCompatImageView imgRetry, AppCompatImageView imgSettings,
      ProgressBar prg, RecyclerView recyclerViewVideos, TextView tvMessage, TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMessage = clMessage;
    this.connectionErrorLayout = connectionErrorLayout;
    this.containerVideos = containerVideos;
    this.imgRetry = imgRetry;
    this.imgSettings = imgSettings;
    this.prg = prg;
    this.recyclerViewVideos = recyclerViewVideos;
    this.tvMessage = tvMessage;
    this.tvRetry = tvRetry;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    // Returns the last model passed to setViewModel, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static FragmentLinkgCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinkgCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLinkgCampaignBinding>inflateInternal(inflater, R.layout.fragment_linkg_campaign, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinkgCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinkgCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view
    // somewhere.
    return ViewDataBinding.<FragmentLinkgCampaignBinding>inflateInternal(inflater, R.layout.fragment_linkg_campaign, null, false, component);
  }

  public static FragmentLinkgCampaignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLinkgCampaignBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which layout's binding to build for this view.
    return (FragmentLinkgCampaignBinding)bind(component, view, R.layout.fragment_linkg_campaign);
  }
}
