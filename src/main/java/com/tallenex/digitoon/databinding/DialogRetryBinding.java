/*
 * Holds typed references to the views of the retry dialog layout and to the IntroViewModel it
 * shows, and offers static factories that inflate that layout or attach to a view already inflated
 * from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_retry, and both bind overloads end in ViewDataBinding.bind with the same layout
 * id. Either way, the caller gets back the concrete subclass the library creates for that layout.
 * That subclass's setViewModel is the only place the view model is stored, and it also decides
 * when the bound text is refreshed.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.intro.IntroViewModel;

public abstract class DialogRetryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout closeBtn;

  @NonNull
  public final ImageView connectionErrorAvatar;

  @NonNull
  public final TextView errorTextMessage;

  @NonNull
  public final Button goToDownloadButton;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView sorryTv;

  @NonNull
  public final Button supportButton;

  @Bindable
  protected IntroViewModel mViewModel;

  /**
   * Each view is kept exactly as passed. _localFieldCount tells the base class how many observable
   * fields the subclass registers listeners for.
   */
  protected DialogRetryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout closeBtn, ImageView connectionErrorAvatar, TextView errorTextMessage,
      Button goToDownloadButton, Guideline guidelineMiddle, Button retryButton, TextView sorryTv,
      Button supportButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.connectionErrorAvatar = connectionErrorAvatar;
    this.errorTextMessage = errorTextMessage;
    this.goToDownloadButton = goToDownloadButton;
    this.guidelineMiddle = guidelineMiddle;
    this.retryButton = retryButton;
    this.sorryTv = sorryTv;
    this.supportButton = supportButton;
  }

  public abstract void setViewModel(@Nullable IntroViewModel viewModel);

  @Nullable
  public IntroViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which is null unless the app
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRetryBinding>inflateInternal(inflater, R.layout.dialog_retry, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so no container supplies layout parameters
    // and the caller must place the returned root view itself.
    return ViewDataBinding.<DialogRetryBinding>inflateInternal(inflater, R.layout.dialog_retry, null, false, component);
  }

  public static DialogRetryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRetryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already hold the dialog_retry layout, because the base bind picks the binding
    // class from that layout id and the result is cast to this type.
    return (DialogRetryBinding)bind(component, view, R.layout.dialog_retry);
  }
}
