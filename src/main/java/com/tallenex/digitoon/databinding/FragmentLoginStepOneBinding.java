/*
 * Holds typed references to the views of the fragment_login_step_one layout and to the
 * LoginViewModel bound to it, and offers static factories that either inflate that layout or wrap
 * one that is already inflated. Every factory ends in the base class's inflateInternal or bind
 * with R.layout.fragment_login_step_one and casts the result to this type. The constructor
 * receives each view already cast and stores it in a final field, so the view references are fixed
 * for the life of the binding. The view model lives in mViewModel and is written only through the
 * abstract setViewModel, which lets the subclass schedule a rebind on each assignment.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tallenex.androidcustomkeyboard.AndroidCustomKeyboard;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.login.LoginViewModel;

/**
 * Callers depend only on this abstract type; the subclass supplies setViewModel and the dirty-flag
 * logic that turns a model change into view updates.
 */
public abstract class FragmentLoginStepOneBinding extends ViewDataBinding {
  @NonNull
  public final TextView feedbackBtn;

  @NonNull
  public final MaterialButton googleLoginButton;

  @NonNull
  public final Guideline guideVertical35;

  @NonNull
  public final Guideline guideVertical65;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final LinearLayout infoContainerLoginStepOne;

  @NonNull
  public final LinearLayout keyboardContainerLoginStepOne;

  @NonNull
  public final ConstraintLayout layoutContainerLoginStepOne;

  /**
   * Overlay whose visibility the subclass drives from the view model's showProgress value: VISIBLE
   * when it is true, GONE otherwise.
   */
  @NonNull
  public final FrameLayout loadingLoginStepOne;

  /**
   * Root of the layout; the subclass passes the first mapped slot here.
   */
  @NonNull
  public final ConstraintLayout loginStepOneContainer;

  @NonNull
  public final AndroidCustomKeyboard loginStepOneKeyboard;

  @NonNull
  public final TextInputEditText numberEtLoginStepOne;

  @NonNull
  public final TextInputLayout numberInputLayoutLoginStepOne;

  @NonNull
  public final ProgressBar progressbarLoginStepOne;

  @NonNull
  public final MaterialButton sendNumberLoginStepOne;

  @NonNull
  public final TextView supportBtn;

  @NonNull
  public final Toolbar toolbarLoginStepOne;

  @NonNull
  public final MaterialTextView txtSupport;

  @NonNull
  public final TextView txtTermOfService;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Keeps each view in the order the subclass passes them; _localFieldCount tells the base class
   * how many observable fields the subclass watches, which is one (showProgress) for this layout.
   */
  protected FragmentLoginStepOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView feedbackBtn, MaterialButton googleLoginButton, Guideline guideVertical35,
      Guideline guideVertical65, AppCompatImageView imgBack, LinearLayout infoContainerLoginStepOne,
      LinearLayout keyboardContainerLoginStepOne, ConstraintLayout layoutContainerLoginStepOne,
      FrameLayout loadingLoginStepOne, ConstraintLayout loginStepOneContainer,
      AndroidCustomKeyboard loginStepOneKeyboard, TextInputEditText numberEtLoginStepOne,
      TextInputLayout numberInputLayoutLoginStepOne, ProgressBar progressbarLoginStepOne,
      MaterialButton sendNumberLoginStepOne, TextView supportBtn, Toolbar toolbarLoginStepOne,
      MaterialTextView txtSupport, TextView txtTermOfService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackBtn = feedbackBtn;
    this.googleLoginButton = googleLoginButton;
    this.guideVertical35 = guideVertical35;
    this.guideVertical65 = guideVertical65;
    this.imgBack = imgBack;
    this.infoContainerLoginStepOne = infoContainerLoginStepOne;
    this.keyboardContainerLoginStepOne = keyboardContainerLoginStepOne;
    this.layoutContainerLoginStepOne = layoutContainerLoginStepOne;
    this.loadingLoginStepOne = loadingLoginStepOne;
    this.loginStepOneContainer = loginStepOneContainer;
    this.loginStepOneKeyboard = loginStepOneKeyboard;
    this.numberEtLoginStepOne = numberEtLoginStepOne;
    this.numberInputLayoutLoginStepOne = numberInputLayoutLoginStepOne;
    this.progressbarLoginStepOne = progressbarLoginStepOne;
    this.sendNumberLoginStepOne = sendNumberLoginStepOne;
    this.supportBtn = supportBtn;
    this.toolbarLoginStepOne = toolbarLoginStepOne;
    this.txtSupport = txtSupport;
    this.txtTermOfService = txtTermOfService;
  }

  /**
   * Implementations must store the model in mViewModel and request a rebind, so the views pick up
   * its values on the next binding pass.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  /**
   * Returns whatever was last passed to setViewModel, or null if nothing was set.
   */
  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated tree is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentLoginStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but takes a caller-chosen binding component instead of the
   * default one.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginStepOneBinding>inflateInternal(inflater, R.layout.fragment_login_step_one, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentLoginStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginStepOneBinding>inflateInternal(inflater, R.layout.fragment_login_step_one, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one, using the default
   * binding component.
   */
  @NonNull
  public static FragmentLoginStepOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_login_step_one; the component argument
   * replaces the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginStepOneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginStepOneBinding)bind(component, view, R.layout.fragment_login_step_one);
  }
}
