/*
 * Exposes the views of the card_to_card_package_include layout, a text view and the SKU
 * RecyclerView, together with a bindable PaymentViewModel. It also offers static factories that
 * inflate that layout or bind an existing view to it. Every inflate path ends in inflateInternal
 * with R.layout.card_to_card_package_include, and the overloads without a component fill in
 * DataBindingUtil's default component. The concrete subclass implements setViewModel and pushes
 * view model data into skuRv.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.payment.PaymentViewModel;

public abstract class CardToCardPackageIncludeBinding extends ViewDataBinding {
  @NonNull
  public final TextView selectPackageTv;

  @NonNull
  public final RecyclerView skuRv;

  /**
   * Set only by setViewModel in the subclass; getViewModel returns it as stored, so it is null
   * until a view model is assigned.
   */
  @Bindable
  protected PaymentViewModel mViewModel;

  protected CardToCardPackageIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView selectPackageTv, RecyclerView skuRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectPackageTv = selectPackageTv;
    this.skuRv = skuRv;
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CardToCardPackageIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardToCardPackageIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardToCardPackageIncludeBinding>inflateInternal(inflater, R.layout.card_to_card_package_include, root, attachToRoot, component);
  }

  @NonNull
  public static CardToCardPackageIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardToCardPackageIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached, and the
    // caller must add it to a container.
    return ViewDataBinding.<CardToCardPackageIncludeBinding>inflateInternal(inflater, R.layout.card_to_card_package_include, null, false, component);
  }

  public static CardToCardPackageIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardToCardPackageIncludeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind call is cast to this type, which relies on the view belonging to
    // the card_to_card_package_include layout.
    return (CardToCardPackageIncludeBinding)bind(component, view, R.layout.card_to_card_package_include);
  }
}
