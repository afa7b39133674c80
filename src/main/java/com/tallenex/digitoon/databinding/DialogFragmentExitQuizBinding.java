/*
 * Holds typed, final references to the views of the dialog_fragment_exit_quiz layout: two buttons,
 * a container, an image and two text views. The inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads cast the base bind
 * result for a view that is already inflated. The forms without a component fill in
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores the views that
 * DialogFragmentExitQuizBindingImpl finds, so none of the fields change after construction.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;

public abstract class DialogFragmentExitQuizBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final ConstraintLayout containerViews;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Views are matched by position: btnContinue and btnExit are both MaterialButton, and
   * txtDescription and txtTitle are both AppCompatTextView, so swapping either pair at a call site
   * would still compile.
   */
  protected DialogFragmentExitQuizBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount, @NonNull final MaterialButton btnContinue,
      @NonNull final MaterialButton btnExit, @NonNull final ConstraintLayout containerViews,
      @NonNull final ImageView imgStatus, @NonNull final AppCompatTextView txtDescription,
      @NonNull final AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnExit = btnExit;
    this.containerViews = containerViews;
    this.imgStatus = imgStatus;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogFragmentExitQuizBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With a null root, nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentExitQuizBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    return ViewDataBinding.<DialogFragmentExitQuizBinding>inflateInternal(inflater, R.layout.dialog_fragment_exit_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentExitQuizBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentExitQuizBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Passes a null parent and false, so the caller gets a detached root and has to place it in a
    // hierarchy.
    return ViewDataBinding.<DialogFragmentExitQuizBinding>inflateInternal(inflater, R.layout.dialog_fragment_exit_quiz, null, false, component);
  }

  @NonNull
  public static DialogFragmentExitQuizBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentExitQuizBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The base bind is keyed on dialog_fragment_exit_quiz, so the view passed in should be that
    // layout's root.
    return (DialogFragmentExitQuizBinding)bind(component, view, R.layout.dialog_fragment_exit_quiz);
  }
}
