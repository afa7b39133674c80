/*
 * Binds a home-screen ad banner layout to one Banner. It exposes the background ImageView and the
 * LinearLayout container and keeps the @Bindable mBanner that the subclass reads when binding.
 * setBanner is abstract so the implementation can record the change and schedule a rebind, and
 * getBanner just returns the stored reference. All inflate and bind paths use
 * R.layout.home_item_ad_banner, with the short overloads supplying DataBindingUtil's default
 * component.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Banner;

@SuppressWarnings("unchecked")
public abstract class HomeItemAdBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerBackgroundImageView;

  @NonNull
  public final LinearLayout bannerViewContainer;

  @Bindable
  protected Banner mBanner;

  protected HomeItemAdBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerBackgroundImageView, LinearLayout bannerViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerBackgroundImageView = bannerBackgroundImageView;
    this.bannerViewContainer = bannerViewContainer;
  }

  /**
   * Implementations store the banner and schedule a rebind, and null is allowed.
   */
  public abstract void setBanner(@Nullable Banner banner);

  @Nullable
  public Banner getBanner() {
    // Returns the stored reference as is, or null when no banner was set.
    return mBanner;
  }

  @NonNull
  public static HomeItemAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; otherwise root at most supplies layout params.
    return ViewDataBinding.<HomeItemAdBannerBinding>inflateInternal(inflater, R.layout.home_item_ad_banner, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean the caller receives a detached root to add itself.
    return ViewDataBinding.<HomeItemAdBannerBinding>inflateInternal(inflater, R.layout.home_item_ad_banner, null, false, component);
  }

  public static HomeItemAdBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemAdBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from home_item_ad_banner rather than inflating a new one.
    return (HomeItemAdBannerBinding)bind(component, view, R.layout.home_item_ad_banner);
  }
}
