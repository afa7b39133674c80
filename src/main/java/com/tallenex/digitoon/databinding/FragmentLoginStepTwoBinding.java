/*
 * Holds typed references to the views of the fragment_login_step_two layout and to the
 * LoginViewModel bound to it, with static factories that inflate the layout or wrap an existing
 * instance of it. Each factory passes R.layout.fragment_login_step_two to the base class's
 * inflateInternal or bind and casts what comes back to this type. The protected constructor takes
 * every view already cast and keeps it in a final field. Model assignment goes through the
 * abstract setViewModel so that the subclass can mark the binding dirty and schedule a pass over
 * the views.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.example.tallenex.androidcustomkeyboard.AndroidCustomKeyboard;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.base.pinentry.PinEntryEditText;
import com.tallenex.digitoon.presentation.login.LoginViewModel;

/**
 * Code outside the binding works through this abstract type, while the subclass owns the flag
 * tracking behind setViewModel.
 */
public abstract class FragmentLoginStepTwoBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeNumberLoginStepTwo;

  @NonNull
  public final TextView feedbackBtn;

  @NonNull
  public final Guideline guideVertical35;

  @NonNull
  public final Guideline guideVertical65;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout infoContainerLoginStepTwo;

  @NonNull
  public final LinearLayout keyboardContainerLoginStepTwo;

  @NonNull
  public final ConstraintLayout layoutContainerLoginStepTwo;

  /**
   * Keeps the name loadingLoginStepOne in this layout too; the subclass toggles it between VISIBLE
   * and GONE from showProgress.
   */
  @NonNull
  public final FrameLayout loadingLoginStepOne;

  /**
   * Root of the step-two layout, filled from slot 0 by the subclass.
   */
  @NonNull
  public final ConstraintLayout loginStepTwoContainer;

  @NonNull
  public final AndroidCustomKeyboard loginStepTwoKeyboard;

  @NonNull
  public final TextView numberTvLoginStepTwo;

  @NonNull
  public final ProgressBar progressbarLoginStepOne;

  @NonNull
  public final TextView resendTimerLoginStepTwo;

  @NonNull
  public final TextView supportBtn;

  @NonNull
  public final Toolbar toolbarLoginStepTwo;

  /**
   * Declared as the PinEntryEditText type, so callers reach its own methods without casting.
   */
  @NonNull
  public final PinEntryEditText verificationCodeEtLoginStepTwo;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, one here; the views
   * are stored in parameter order.
   */
  protected FragmentLoginStepTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changeNumberLoginStepTwo, TextView feedbackBtn,
      Guideline guideVertical35, Guideline guideVertical65, ImageView imgBack,
      LinearLayout infoContainerLoginStepTwo, LinearLayout keyboardContainerLoginStepTwo,
      ConstraintLayout layoutContainerLoginStepTwo, FrameLayout loadingLoginStepOne,
      ConstraintLayout loginStepTwoContainer, AndroidCustomKeyboard loginStepTwoKeyboard,
      TextView numberTvLoginStepTwo, ProgressBar progressbarLoginStepOne,
      TextView resendTimerLoginStepTwo, TextView supportBtn, Toolbar toolbarLoginStepTwo,
      PinEntryEditText verificationCodeEtLoginStepTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeNumberLoginStepTwo = changeNumberLoginStepTwo;
    this.feedbackBtn = feedbackBtn;
    this.guideVertical35 = guideVertical35;
    this.guideVertical65 = guideVertical65;
    this.imgBack = imgBack;
    this.infoContainerLoginStepTwo = infoContainerLoginStepTwo;
    this.keyboardContainerLoginStepTwo = keyboardContainerLoginStepTwo;
    this.layoutContainerLoginStepTwo = layoutContainerLoginStepTwo;
    this.loadingLoginStepOne = loadingLoginStepOne;
    this.loginStepTwoContainer = loginStepTwoContainer;
    this.loginStepTwoKeyboard = loginStepTwoKeyboard;
    this.numberTvLoginStepTwo = numberTvLoginStepTwo;
    this.progressbarLoginStepOne = progressbarLoginStepOne;
    this.resendTimerLoginStepTwo = resendTimerLoginStepTwo;
    this.supportBtn = supportBtn;
    this.toolbarLoginStepTwo = toolbarLoginStepTwo;
    this.verificationCodeEtLoginStepTwo = verificationCodeEtLoginStepTwo;
  }

  /**
   * An implementation has to keep the model in mViewModel and request a rebind so the overlay
   * follows its showProgress value.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  /**
   * Gives back the last model passed to setViewModel, which may be null.
   */
  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Default component; root becomes the parent only when attachToRoot is true, otherwise it just
   * shapes the layout parameters.
   */
  @NonNull
  public static FragmentLoginStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit binding component in place of the default.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginStepTwoBinding>inflateInternal(inflater, R.layout.fragment_login_step_two, root, attachToRoot, component);
  }

  /**
   * Neither parent nor attaching is used, so the returned root view still has to be added to a
   * hierarchy by the caller.
   */
  @NonNull
  public static FragmentLoginStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginStepTwoBinding>inflateInternal(inflater, R.layout.fragment_login_step_two, null, false, component);
  }

  /**
   * Binds to a view that already contains this layout rather than inflating one, with the default
   * component.
   */
  @NonNull
  public static FragmentLoginStepTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; the cast relies on the view coming from fragment_login_step_two.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginStepTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginStepTwoBinding)bind(component, view, R.layout.fragment_login_step_two);
  }
}
