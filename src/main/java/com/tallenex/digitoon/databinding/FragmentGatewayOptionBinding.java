/*
 * Exposes the views of the fragment_gateway_option layout, along with a bindable PaymentViewModel.
 * These views include the gateway RecyclerView, a progress bar, support and feedback text views
 * and a toolbar. The static inflate and bind factories all resolve to
 * R.layout.fragment_gateway_option, and the shorter overloads add DataBindingUtil's default
 * component. The subclass implements setViewModel and fills the RecyclerView and the progress bar
 * from the view model; the other views are handed out for code to use directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.payment.PaymentViewModel;

public abstract class FragmentGatewayOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView feedbackBtn;

  @NonNull
  public final RecyclerView gatewayRecyclerView;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the root of the layout, since the subclass takes it from binding slot 0.
   */
  @NonNull
  public final ConstraintLayout purchaseOptionContainer;

  @NonNull
  public final TextView selectGatewayTv;

  @NonNull
  public final TextView supportBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last stored, including null.
   */
  @Bindable
  protected PaymentViewModel mViewModel;

  /**
   * The eight views arrive already cast by the subclass in the order fixed by this parameter list,
   * so adding a view means changing both this list and its caller.
   */
  protected FragmentGatewayOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView feedbackBtn, RecyclerView gatewayRecyclerView, Guideline guidelineTop,
      ProgressBar progressBar, ConstraintLayout purchaseOptionContainer, TextView selectGatewayTv,
      TextView supportBtn, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackBtn = feedbackBtn;
    this.gatewayRecyclerView = gatewayRecyclerView;
    this.guidelineTop = guidelineTop;
    this.progressBar = progressBar;
    this.purchaseOptionContainer = purchaseOptionContainer;
    this.selectGatewayTv = selectGatewayTv;
    this.supportBtn = supportBtn;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGatewayOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGatewayOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless form below, and attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<FragmentGatewayOptionBinding>inflateInternal(inflater, R.layout.fragment_gateway_option, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGatewayOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGatewayOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGatewayOptionBinding>inflateInternal(inflater, R.layout.fragment_gateway_option, null, false, component);
  }

  public static FragmentGatewayOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGatewayOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to the fragment_gateway_option layout.
    return (FragmentGatewayOptionBinding)bind(component, view, R.layout.fragment_gateway_option);
  }
}
