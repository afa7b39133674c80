/*
 * Holds the views of the purchase option screen, among them a RecyclerView for payment options, a
 * progress bar and a discount code card, plus one bindable PaymentViewModel. The static inflate
 * and bind methods hand the layout resource id to ViewDataBinding, which creates the concrete
 * subclass and passes the found views to the protected constructor. setViewModel is abstract, so
 * the subclass stores the model and refreshes any views bound to it. getViewModel returns what was
 * last stored, or null until a model is set.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.payment.PaymentViewModel;

public abstract class FragmentPurchaseOptionBinding extends ViewDataBinding {
  @NonNull
  public final CardView discountCode;

  @NonNull
  public final TextView feedbackBtn;

  @NonNull
  public final RecyclerView paymentOptionRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout purchaseOptionContainer;

  @NonNull
  public final TextView supportBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until setViewModel runs; only the subclass writes it.
   */
  @Bindable
  protected PaymentViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may watch.
   */
  protected FragmentPurchaseOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView discountCode, TextView feedbackBtn,
      RecyclerView paymentOptionRecyclerView, ProgressBar progressBar,
      ConstraintLayout purchaseOptionContainer, TextView supportBtn, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountCode = discountCode;
    this.feedbackBtn = feedbackBtn;
    this.paymentOptionRecyclerView = paymentOptionRecyclerView;
    this.progressBar = progressBar;
    this.purchaseOptionContainer = purchaseOptionContainer;
    this.supportBtn = supportBtn;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the model in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default component and no parent, so the root is left detached.
   */
  @NonNull
  public static FragmentPurchaseOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPurchaseOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchaseOptionBinding>inflateInternal(inflater, R.layout.fragment_purchase_option, null, false, component);
  }

  @NonNull
  public static FragmentPurchaseOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; root, when given, supplies layout params, and
   * attachToRoot decides whether the view is added to it.
   */
  @Deprecated
  @NonNull
  public static FragmentPurchaseOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchaseOptionBinding>inflateInternal(inflater, R.layout.fragment_purchase_option, root, attachToRoot, component);
  }

  /**
   * Wraps a view inflated from this layout elsewhere, using the default component.
   */
  public static FragmentPurchaseOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchaseOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind works from the layout id, so its result is cast to this type.
    return (FragmentPurchaseOptionBinding)bind(component, view, R.layout.fragment_purchase_option);
  }
}
