/*
 * Gives the authentication screen one typed object that holds its views. Each view, the included
 * connection-error layout's binding and two PinEntryEditText fields are final fields set once by
 * the constructor. The class also carries one bindable variable, an AuthenticationViewModel: an
 * implementation of setViewModel stores it, and getViewModel reads it back. The inflate overloads
 * build the tree from R.layout.fragment_authentication and bind it, and bind wraps a tree that was
 * already inflated. Overloads without a component use DataBindingUtil's default.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tallenex.androidcustomkeyboard.AndroidCustomKeyboard;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.base.pinentry.PinEntryEditText;
import com.tallenex.digitoon.presentation.parentcontrol.authentication.AuthenticationViewModel;

public abstract class FragmentAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  /**
   * This field holds the binding of an included layout rather than a view, so that layout's own
   * views are reached through it.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final LinearLayout containerCustomKeyboardView;

  @NonNull
  public final AndroidCustomKeyboard customKeyboardView;

  @NonNull
  public final TextView forgetPasswordBtn;

  @NonNull
  public final CardView forgetPasswordContainer;

  @NonNull
  public final Guideline guideFifty;

  @NonNull
  public final Guideline guideFive;

  @NonNull
  public final Guideline guideForty;

  @NonNull
  public final Guideline guideSixty;

  @NonNull
  public final PinEntryEditText localPasswordEt;

  @NonNull
  public final ImageView lockIv;

  @NonNull
  public final TextView lockIvTitle;

  @NonNull
  public final TextView lockTitle;

  @NonNull
  public final ConstraintLayout lockViewParent;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView question;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final PinEntryEditText remotePasswordEt;

  @NonNull
  public final RelativeLayout setPasswordBtn;

  @NonNull
  public final CardView setPasswordContainer;

  @Bindable
  protected AuthenticationViewModel mViewModel;

  /**
   * Arguments are positional and must match the order the subclass uses. The two PinEntryEditText
   * arguments, the four Guidelines and the run of TextViews each share a type, so swapping two of
   * them would compile but wire the wrong views.
   */
  protected FragmentAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, ConnectionErrorBinding connectionError,
      LinearLayout containerCustomKeyboardView, AndroidCustomKeyboard customKeyboardView,
      TextView forgetPasswordBtn, CardView forgetPasswordContainer, Guideline guideFifty,
      Guideline guideFive, Guideline guideForty, Guideline guideSixty,
      PinEntryEditText localPasswordEt, ImageView lockIv, TextView lockIvTitle, TextView lockTitle,
      ConstraintLayout lockViewParent, ProgressBar progressbar, TextView question,
      LinearLayout questionContainer, PinEntryEditText remotePasswordEt,
      RelativeLayout setPasswordBtn, CardView setPasswordContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.connectionError = connectionError;
    this.containerCustomKeyboardView = containerCustomKeyboardView;
    this.customKeyboardView = customKeyboardView;
    this.forgetPasswordBtn = forgetPasswordBtn;
    this.forgetPasswordContainer = forgetPasswordContainer;
    this.guideFifty = guideFifty;
    this.guideFive = guideFive;
    this.guideForty = guideForty;
    this.guideSixty = guideSixty;
    this.localPasswordEt = localPasswordEt;
    this.lockIv = lockIv;
    this.lockIvTitle = lockIvTitle;
    this.lockTitle = lockTitle;
    this.lockViewParent = lockViewParent;
    this.progressbar = progressbar;
    this.question = question;
    this.questionContainer = questionContainer;
    this.remotePasswordEt = remotePasswordEt;
    this.setPasswordBtn = setPasswordBtn;
    this.setPasswordContainer = setPasswordContainer;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored and how a rebind is
   * requested. getViewModel only returns what this setter assigns.
   */
  public abstract void setViewModel(@Nullable AuthenticationViewModel viewModel);

  @Nullable
  public AuthenticationViewModel getViewModel() {
    // Returns the stored field directly, or null when no model has been set yet.
    return mViewModel;
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated tree is added to
   * it. This overload uses the default component.
   */
  @NonNull
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_authentication and returns the result typed as this
    // binding.
    return ViewDataBinding.<FragmentAuthenticationBinding>inflateInternal(inflater, R.layout.fragment_authentication, root, attachToRoot, component);
  }

  /**
   * There is no parent, so layout params are not resolved and the tree is not attached; the
   * variant below passes null and false.
   */
  @NonNull
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthenticationBinding>inflateInternal(inflater, R.layout.fragment_authentication, null, false, component);
  }

  /**
   * This is for a view already inflated from this layout. It delegates using the default
   * component.
   */
  public static FragmentAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id given here matching fragment_authentication.
    return (FragmentAuthenticationBinding)bind(component, view, R.layout.fragment_authentication);
  }
}
