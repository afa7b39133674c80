package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.payment.Banner;

/**
 * Holds the views of the payment_banner layout.
 */
public abstract class PaymentBannerBinding extends ViewDataBinding {
  /**
   * Holds the banner for subclasses. getBanner returns whatever was last stored and may be null.
   */
  @Bindable
  protected Banner mBanner;

  protected PaymentBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which decides whether storing a banner also schedules a rebind.
   */
  public abstract void setBanner(@Nullable Banner banner);

  @Nullable
  public Banner getBanner() {
    return mBanner;
  }

  @NonNull
  public static PaymentBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload passes an explicit component through to inflateInternal together
    // with the payment_banner layout id.
    return ViewDataBinding.<PaymentBannerBinding>inflateInternal(inflater, R.layout.payment_banner, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<PaymentBannerBinding>inflateInternal(inflater, R.layout.payment_banner, null, false, component);
  }

  public static PaymentBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a payment_banner layout. The result is cast to this type.
    return (PaymentBannerBinding)bind(component, view, R.layout.payment_banner);
  }
}
