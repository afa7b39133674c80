package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

/**
 * Holds the views of the payment_toolbar layout.
 */
public abstract class PaymentToolbarBinding extends ViewDataBinding {
  /**
   * imgBack is the only view this base class exposes. The title text view is reached only through
   * the title variable.
   */
  @NonNull
  public final ImageView imgBack;

  /**
   * Holds the title for subclasses. It may be null.
   */
  @Bindable
  protected String mTitle;

  protected PaymentToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack) {
    // The superclass must be set up before the view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
  }

  /**
   * The subclass stores the title and schedules a rebind that writes it to the text view.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static PaymentToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentToolbarBinding>inflateInternal(inflater, R.layout.payment_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the returned root view.
    return ViewDataBinding.<PaymentToolbarBinding>inflateInternal(inflater, R.layout.payment_toolbar, null, false, component);
  }

  public static PaymentToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a payment_toolbar layout. The result is cast to this type.
    return (PaymentToolbarBinding)bind(component, view, R.layout.payment_toolbar);
  }
}
