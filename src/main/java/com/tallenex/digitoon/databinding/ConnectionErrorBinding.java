/*
 * Gives typed access to the views of the connection_error layout and holds one bindable variable,
 * a BaseViewModel. Every static inflate and bind method ends in ViewDataBinding with
 * R.layout.connection_error. That call builds the concrete subclass, which locates each view and
 * passes it to the constructor. The view fields are final, so they do not change afterwards.
 * Callers keep the returned binding, give it a model through the abstract setViewModel and reach
 * views through the public fields.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.base.BaseViewModel;

/**
 * Abstract so that the subclass supplies setViewModel and the binding logic; this class only
 * stores the views and the variable.
 */
public abstract class ConnectionErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout connectionErrorAvatar;

  @NonNull
  public final ConstraintLayout connectionErrorLayout;

  @NonNull
  public final FrameLayout containerVideos;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imgErrorAvatar;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LottieAnimationView lottieErrorAvatar;

  @NonNull
  public final LinearLayout middleContainer;

  @NonNull
  public final ProgressBar prg;

  @NonNull
  public final RecyclerView recyclerViewVideos;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final MaterialButton settingsButton;

  @NonNull
  public final MaterialButton supportButton;

  @NonNull
  public final TextView tvMessageBottom;

  @NonNull
  public final TextView tvMessageTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtNoDownloads;

  /**
   * Last value given to setViewModel. getViewModel returns it and the subclass reads it when
   * binding. It stays null until a model is set.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The binding component, root and observed-field count go straight to ViewDataBinding. The view
   * arguments must arrive in exactly the subclass's order. Several share a type, such as the four
   * TextViews and three MaterialButtons, so a swap would still compile but bind the wrong view to
   * a field.
   */
  protected ConnectionErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, FrameLayout connectionErrorAvatar,
      ConstraintLayout connectionErrorLayout, FrameLayout containerVideos,
      Guideline guidelineMiddle, Guideline guidelineTop, ImageView imgErrorAvatar,
      LinearLayout llMessage, LottieAnimationView lottieErrorAvatar, LinearLayout middleContainer,
      ProgressBar prg, RecyclerView recyclerViewVideos, MaterialButton retryButton,
      MaterialButton settingsButton, MaterialButton supportButton, TextView tvMessageBottom,
      TextView tvMessageTop, TextView tvTitle, TextView txtNoDownloads) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.connectionErrorAvatar = connectionErrorAvatar;
    this.connectionErrorLayout = connectionErrorLayout;
    this.containerVideos = containerVideos;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineTop = guidelineTop;
    this.imgErrorAvatar = imgErrorAvatar;
    this.llMessage = llMessage;
    this.lottieErrorAvatar = lottieErrorAvatar;
    this.middleContainer = middleContainer;
    this.prg = prg;
    this.recyclerViewVideos = recyclerViewVideos;
    this.retryButton = retryButton;
    this.settingsButton = settingsButton;
    this.supportButton = supportButton;
    this.tvMessageBottom = tvMessageBottom;
    this.tvMessageTop = tvMessageTop;
    this.tvTitle = tvTitle;
    this.txtNoDownloads = txtNoDownloads;
  }

  /**
   * Null is accepted; the subclass then binds as if no model were present.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent. No layout params are taken from a parent,
    // and the view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. The layout id decides which binding class ViewDataBinding
    // builds, and with attachToRoot true the inflated view is also added to root.
    return ViewDataBinding.<ConnectionErrorBinding>inflateInternal(inflater, R.layout.connection_error, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConnectionErrorBinding>inflateInternal(inflater, R.layout.connection_error, null, false, component);
  }

  @NonNull
  public static ConnectionErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectionErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on R.layout.connection_error, so view must be the
    // root of that layout.
    return (ConnectionErrorBinding)bind(component, view, R.layout.connection_error);
  }
}
