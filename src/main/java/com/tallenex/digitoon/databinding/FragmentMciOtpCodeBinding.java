/*
 * Declares the typed view holder for the fragment_mci_otp_code layout. It keeps final references
 * to the layout's eleven named views and a slot for a PaymentViewModel. Static factories either
 * inflate the layout or bind a view that already exists. Each short factory fills in
 * DataBindingUtil's default component and forwards to the overload taking an explicit component,
 * which hands the layout resource to ViewDataBinding. FragmentMciOtpCodeBindingImpl implements
 * setViewModel and finds the views.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.payment.PaymentViewModel;

public abstract class FragmentMciOtpCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView feedbackBtn;

  @NonNull
  public final TextView mciAgreement;

  @NonNull
  public final ConstraintLayout mciFragmentContainer;

  @NonNull
  public final TextView operatorVerifyTxt;

  @NonNull
  public final TextView resendSmsButton;

  @NonNull
  public final LinearLayout sendCodeContainer;

  @NonNull
  public final TextView supportBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button verificationCodeButton;

  @NonNull
  public final TextInputEditText verifyCodeEt;

  @NonNull
  public final TextInputLayout verifyCodeInput;

  /**
   * Read by getViewModel and written by the subclass's setViewModel, which then announces the
   * change with notifyPropertyChanged so listeners on this property hear about the new model.
   */
  @Bindable
  protected PaymentViewModel mViewModel;

  /**
   * Only stores the view references the subclass has already found. _localFieldCount tells the
   * base class how many observable fields it may watch; the subclass passes 1.
   */
  protected FragmentMciOtpCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView feedbackBtn, TextView mciAgreement, ConstraintLayout mciFragmentContainer,
      TextView operatorVerifyTxt, TextView resendSmsButton, LinearLayout sendCodeContainer,
      TextView supportBtn, Toolbar toolbar, Button verificationCodeButton,
      TextInputEditText verifyCodeEt, TextInputLayout verifyCodeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackBtn = feedbackBtn;
    this.mciAgreement = mciAgreement;
    this.mciFragmentContainer = mciFragmentContainer;
    this.operatorVerifyTxt = operatorVerifyTxt;
    this.resendSmsButton = resendSmsButton;
    this.sendCodeContainer = sendCodeContainer;
    this.supportBtn = supportBtn;
    this.toolbar = toolbar;
    this.verificationCodeButton = verificationCodeButton;
    this.verifyCodeEt = verifyCodeEt;
    this.verifyCodeInput = verifyCodeInput;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind so the progress overlay
   * follows it. A null model is accepted and leads to the overlay being hidden.
   */
  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMciOtpCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMciOtpCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_mci_otp_code under root, attaching it only when
    // attachToRoot is true, and returns the binding for the layout's root view.
    return ViewDataBinding.<FragmentMciOtpCodeBinding>inflateInternal(inflater, R.layout.fragment_mci_otp_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMciOtpCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMciOtpCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentMciOtpCodeBinding>inflateInternal(inflater, R.layout.fragment_mci_otp_code, null, false, component);
  }

  public static FragmentMciOtpCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMciOtpCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class by layout id, so the cast only holds when
    // view was inflated from fragment_mci_otp_code.
    return (FragmentMciOtpCodeBinding)bind(component, view, R.layout.fragment_mci_otp_code);
  }
}
