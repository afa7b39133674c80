/*
 * Holds typed, final references to the views of the dialog_fragment_comment layout, plus static
 * factories that produce a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_fragment_comment, and the bind overloads
 * wrap a view that has already been inflated. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. The class is
 * abstract: DialogFragmentCommentBindingImpl finds the views and passes them to the protected
 * constructor, which only stores them, so each field is set once and never reassigned.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;

public abstract class DialogFragmentCommentBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText commentTextContent;

  @NonNull
  public final ImageView imgClose;

  /**
   * imgRate1 through imgRate5 are five separate image views; nothing in this class links them or
   * holds a rating value.
   */
  @NonNull
  public final ImageView imgRate1;

  @NonNull
  public final ImageView imgRate2;

  @NonNull
  public final ImageView imgRate3;

  @NonNull
  public final ImageView imgRate4;

  @NonNull
  public final ImageView imgRate5;

  @NonNull
  public final CardView insertCommentContainer;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton sendCommentButton;

  /**
   * The base class uses _localFieldCount as the number of observable fields to watch, and the
   * shown subclass passes 0. Views are matched to parameters by position only, so the five
   * ImageView parameters in a row would take swapped arguments without any compile error.
   */
  protected DialogFragmentCommentBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount, @NonNull final CardView cardView,
      @NonNull final EditText commentTextContent, @NonNull final ImageView imgClose,
      @NonNull final ImageView imgRate1, @NonNull final ImageView imgRate2,
      @NonNull final ImageView imgRate3, @NonNull final ImageView imgRate4,
      @NonNull final ImageView imgRate5, @NonNull final CardView insertCommentContainer,
      @NonNull final LinearLayout linearLayout4, @NonNull final ProgressBar progressBar,
      @NonNull final MaterialButton sendCommentButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.commentTextContent = commentTextContent;
    this.imgClose = imgClose;
    this.imgRate1 = imgRate1;
    this.imgRate2 = imgRate2;
    this.imgRate3 = imgRate3;
    this.imgRate4 = imgRate4;
    this.imgRate5 = imgRate5;
    this.insertCommentContainer = insertCommentContainer;
    this.linearLayout4 = linearLayout4;
    this.progressBar = progressBar;
    this.sendCommentButton = sendCommentButton;
  }

  @NonNull
  public static DialogFragmentCommentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With a null root, nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentCommentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<DialogFragmentCommentBinding>inflateInternal(inflater, R.layout.dialog_fragment_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentCommentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentCommentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // from a parent, and the caller must add it to a hierarchy.
    return ViewDataBinding.<DialogFragmentCommentBinding>inflateInternal(inflater, R.layout.dialog_fragment_comment, null, false, component);
  }

  @NonNull
  public static DialogFragmentCommentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentCommentBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The base bind is keyed on this layout id, and its result is cast to this type, so the view
    // should be the root of a dialog_fragment_comment layout.
    return (DialogFragmentCommentBinding)bind(component, view, R.layout.dialog_fragment_comment);
  }
}
