/*
 * Declares the typed view holder for the fragment_payment_login_step_one layout. It keeps final
 * references to eleven named views, among them the mobile number field, its send button and an
 * AndroidCustomKeyboard, plus a PaymentViewModel slot. Static factories either inflate the layout
 * or bind a view that already exists. The short forms supply DataBindingUtil's default component
 * and forward to the overloads that pass the layout resource to ViewDataBinding.
 * FragmentPaymentLoginStepOneBindingImpl implements setViewModel and finds the views.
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
import com.tallenex.digitoon.presentation.payment.PaymentViewModel;

public abstract class FragmentPaymentLoginStepOneBinding extends ViewDataBinding {
  @NonNull
  public final AndroidCustomKeyboard customKeyboard;

  @NonNull
  public final LinearLayout editTextContainer;

  /**
   * A LinearLayout here, while the field of the same name in the OTP binding is a TextView, so
   * code handling both screens can only rely on methods common to View.
   */
  @NonNull
  public final LinearLayout feedbackBtn;

  @NonNull
  public final TextView gatewayInfoTv;

  @NonNull
  public final LinearLayout keyboardContainer;

  @NonNull
  public final TextInputEditText mobileNumberEt;

  /**
   * Not the layout root: the subclass takes this view from slot 5 and keeps the root in a separate
   * field.
   */
  @NonNull
  public final ConstraintLayout paymentViewParent;

  @NonNull
  public final TextInputLayout phoneTextInputLayout;

  @NonNull
  public final Button sendMobileNumberButton;

  @NonNull
  public final LinearLayout supportBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by getViewModel and written by the subclass's setViewModel, which announces the change
   * with notifyPropertyChanged.
   */
  @Bindable
  protected PaymentViewModel mViewModel;

  /**
   * Only stores references the subclass has already found. _localFieldCount is the number of
   * observable fields the base class may watch; the subclass passes 1.
   */
  protected FragmentPaymentLoginStepOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AndroidCustomKeyboard customKeyboard, LinearLayout editTextContainer,
      LinearLayout feedbackBtn, TextView gatewayInfoTv, LinearLayout keyboardContainer,
      TextInputEditText mobileNumberEt, ConstraintLayout paymentViewParent,
      TextInputLayout phoneTextInputLayout, Button sendMobileNumberButton, LinearLayout supportBtn,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customKeyboard = customKeyboard;
    this.editTextContainer = editTextContainer;
    this.feedbackBtn = feedbackBtn;
    this.gatewayInfoTv = gatewayInfoTv;
    this.keyboardContainer = keyboardContainer;
    this.mobileNumberEt = mobileNumberEt;
    this.paymentViewParent = paymentViewParent;
    this.phoneTextInputLayout = phoneTextInputLayout;
    this.sendMobileNumberButton = sendMobileNumberButton;
    this.supportBtn = supportBtn;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind so the progress overlay
   * follows it. A null model hides the overlay.
   */
  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPaymentLoginStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentLoginStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_payment_login_step_one under root, attaching it only when attachToRoot is
    // true, and returns the binding for the new root view.
    return ViewDataBinding.<FragmentPaymentLoginStepOneBinding>inflateInternal(inflater, R.layout.fragment_payment_login_step_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentLoginStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentLoginStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view in a hierarchy
    // itself.
    return ViewDataBinding.<FragmentPaymentLoginStepOneBinding>inflateInternal(inflater, R.layout.fragment_payment_login_step_one, null, false, component);
  }

  public static FragmentPaymentLoginStepOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentLoginStepOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id, so the cast holds only for
    // a view inflated from fragment_payment_login_step_one.
    return (FragmentPaymentLoginStepOneBinding)bind(component, view, R.layout.fragment_payment_login_step_one);
  }
}
