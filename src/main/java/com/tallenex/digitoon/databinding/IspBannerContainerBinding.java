/*
 * Declares the views and two bindable variables of the ISP banner layout. Its factory methods
 * inflate R.layout.isp_banner_container or bind an existing view, and return the concrete binding
 * that the data binding runtime creates. Subclasses decide how setting ispInfo or viewModel
 * affects the views; the getters here only return the stored fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Isp;
import com.tallenex.digitoon.presentation.newplayer.PlayerViewModel;

public abstract class IspBannerContainerBinding extends ViewDataBinding {
  /**
   * Each view reference is final and is assigned once in the constructor, from the array the
   * subclass built by mapping the layout.
   */
  @NonNull
  public final ImageView imgIsp;

  @NonNull
  public final ConstraintLayout ispBanner;

  @NonNull
  public final TextView ispName;

  @NonNull
  public final TextView ispShortDescription;

  @NonNull
  public final ImageView paymentArrowBtn;

  @NonNull
  public final TextView yourNetNameTv;

  /**
   * Null until the subclass setter stores a value; the implementation reads it during binding.
   */
  @Bindable
  protected Isp mIspInfo;

  @Bindable
  protected PlayerViewModel mViewModel;

  protected IspBannerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIsp, ConstraintLayout ispBanner, TextView ispName, TextView ispShortDescription,
      ImageView paymentArrowBtn, TextView yourNetNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIsp = imgIsp;
    this.ispBanner = ispBanner;
    this.ispName = ispName;
    this.ispShortDescription = ispShortDescription;
    this.paymentArrowBtn = paymentArrowBtn;
    this.yourNetNameTv = yourNetNameTv;
  }

  @NonNull
  public static IspBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component, which is null unless one has been registered with
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IspBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, the parent is still used for the root's layout params, but the
    // view is not added to it.
    return ViewDataBinding.<IspBannerContainerBinding>inflateInternal(inflater, R.layout.isp_banner_container, parent, attachToParent, component);
  }

  @NonNull
  public static IspBannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IspBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
    // and the view stays detached.
    return ViewDataBinding.<IspBannerContainerBinding>inflateInternal(inflater, R.layout.isp_banner_container, null, false, component);
  }

  public static IspBannerContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IspBannerContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind matches the view against the layout id, so the view must be the root of an
    // inflated isp_banner_container.
    return (IspBannerContainerBinding)bind(component, view, R.layout.isp_banner_container);
  }

  public abstract void setIspInfo(@Nullable Isp ispInfo);

  @Nullable
  public Isp getIspInfo() {
    return mIspInfo;
  }

  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  @Nullable
  public PlayerViewModel getViewModel() {
    return mViewModel;
  }
}
