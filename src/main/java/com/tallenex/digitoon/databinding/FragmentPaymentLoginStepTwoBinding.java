/*
 * Holds the views of the second payment-login screen layout and two bindable values, an isMci flag
 * and a PaymentViewModel, for a fragment to drive. Callers get an instance through the static
 * inflate or bind methods, which hand the layout resource id to ViewDataBinding and return the
 * concrete subclass it builds. The constructor fills the view fields once, and they never change
 * after that. The setters for the two values are abstract, so the implementing class stores them
 * and schedules a rebind of the views. The getters here only read back the last stored value.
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

import com.example.tallenex.androidcustomkeyboard.AndroidCustomKeyboard;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.base.pinentry.PinEntryEditText;
import com.tallenex.digitoon.presentation.payment.PaymentViewModel;

public abstract class FragmentPaymentLoginStepTwoBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeMobileNumberButton;

  @NonNull
  public final AndroidCustomKeyboard customKeyboard;

  @NonNull
  public final LinearLayout feedbackBtn;

  @NonNull
  public final LinearLayout keyboardContainer;

  @NonNull
  public final LinearLayout mciAgreement;

  @NonNull
  public final TextView operatorVerifyTxt;

  @NonNull
  public final TextView resendSmsButton;

  @NonNull
  public final LinearLayout sendCodeContainer;

  @NonNull
  public final ConstraintLayout sendCodeParent;

  @NonNull
  public final LinearLayout supportBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button verificationCodeButton;

  @NonNull
  public final PinEntryEditText verificationCodePin;

  @NonNull
  public final TextInputEditText verifyCodeEt;

  @NonNull
  public final TextInputLayout verifyCodeInput;

  /**
   * Last value passed to setIsMci, which may be null; the implementing class writes it before
   * marking its views for rebinding.
   */
  @Bindable
  protected Boolean mIsMci;

  @Bindable
  protected PaymentViewModel mViewModel;

  /**
   * Receives views already located in the inflated hierarchy; _localFieldCount tells the base
   * class how many observable objects this binding can listen to at once.
   */
  protected FragmentPaymentLoginStepTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changeMobileNumberButton, AndroidCustomKeyboard customKeyboard,
      LinearLayout feedbackBtn, LinearLayout keyboardContainer, LinearLayout mciAgreement,
      TextView operatorVerifyTxt, TextView resendSmsButton, LinearLayout sendCodeContainer,
      ConstraintLayout sendCodeParent, LinearLayout supportBtn, Toolbar toolbar,
      Button verificationCodeButton, PinEntryEditText verificationCodePin,
      TextInputEditText verifyCodeEt, TextInputLayout verifyCodeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeMobileNumberButton = changeMobileNumberButton;
    this.customKeyboard = customKeyboard;
    this.feedbackBtn = feedbackBtn;
    this.keyboardContainer = keyboardContainer;
    this.mciAgreement = mciAgreement;
    this.operatorVerifyTxt = operatorVerifyTxt;
    this.resendSmsButton = resendSmsButton;
    this.sendCodeContainer = sendCodeContainer;
    this.sendCodeParent = sendCodeParent;
    this.supportBtn = supportBtn;
    this.toolbar = toolbar;
    this.verificationCodeButton = verificationCodeButton;
    this.verificationCodePin = verificationCodePin;
    this.verifyCodeEt = verifyCodeEt;
    this.verifyCodeInput = verifyCodeInput;
  }

  /**
   * Implementations store the value in mIsMci and mark it dirty, so the next binding pass updates
   * the views that depend on it.
   */
  public abstract void setIsMci(@Nullable Boolean isMci);

  @Nullable
  public Boolean getIsMci() {
    return mIsMci;
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent container, so the root is not attached and its layout params are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentPaymentLoginStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller supply its own binding component in place of the
   * default one.
   */
  @Deprecated
  @NonNull
  public static FragmentPaymentLoginStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentLoginStepTwoBinding>inflateInternal(inflater, R.layout.fragment_payment_login_step_two, null, false, component);
  }

  /**
   * With attachToRoot true the inflated root is added to root at once; with false, root only
   * supplies layout params.
   */
  @NonNull
  public static FragmentPaymentLoginStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentLoginStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentLoginStepTwoBinding>inflateInternal(inflater, R.layout.fragment_payment_login_step_two, root, attachToRoot, component);
  }

  /**
   * Wraps a root view of this layout that was already inflated elsewhere, using the default
   * component.
   */
  public static FragmentPaymentLoginStepTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentLoginStepTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind works from the layout id and returns a general binding, hence the cast to this
    // type.
    return (FragmentPaymentLoginStepTwoBinding)bind(component, view, R.layout.fragment_payment_login_step_two);
  }
}
