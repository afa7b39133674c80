/*
 * Holds typed, final references to the views of the dialog_fragment_quiz_result layout: two
 * buttons, a ConstraintLayout, a LinearLayout, four images and six text views. The static inflate
 * overloads reach ViewDataBinding.inflateInternal with that layout id, and the bind overloads cast
 * the base bind result for a view that is already inflated. The forms without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. The protected
 * constructor only stores what a subclass passes in, so the class does no view lookup itself and
 * each field is set exactly once.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;

public abstract class DialogFragmentQuizResultBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton btnAnswerSheet;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final LinearLayout containerViews;

  /**
   * imgCorrect, imgQuestionCount, imgStatus and imgWrong are four separate image views. This class
   * sets no image or visibility on them.
   */
  @NonNull
  public final ImageView imgCorrect;

  @NonNull
  public final ImageView imgQuestionCount;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgWrong;

  /**
   * The text views are only held here; no count, grade or title is computed or written in this
   * class.
   */
  @NonNull
  public final TextView txtCorrectAnswers;

  @NonNull
  public final TextView txtGrade;

  @NonNull
  public final TextView txtQuestionCount;

  @NonNull
  public final TextView txtResultLater;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWrongAnswers;

  /**
   * Views are matched by position, and the list holds runs of the same type, such as four
   * ImageView and six TextView parameters. A caller that swaps two of them gets no compile error,
   * and the wrong view ends up in the field.
   */
  protected DialogFragmentQuizResultBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount, @NonNull final MaterialButton btnAnswerSheet,
      @NonNull final MaterialButton btnExit, @NonNull final ConstraintLayout cardContainer,
      @NonNull final LinearLayout containerViews, @NonNull final ImageView imgCorrect,
      @NonNull final ImageView imgQuestionCount, @NonNull final ImageView imgStatus,
      @NonNull final ImageView imgWrong, @NonNull final TextView txtCorrectAnswers,
      @NonNull final TextView txtGrade, @NonNull final TextView txtQuestionCount,
      @NonNull final TextView txtResultLater, @NonNull final TextView txtTitle,
      @NonNull final TextView txtWrongAnswers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnswerSheet = btnAnswerSheet;
    this.btnExit = btnExit;
    this.cardContainer = cardContainer;
    this.containerViews = containerViews;
    this.imgCorrect = imgCorrect;
    this.imgQuestionCount = imgQuestionCount;
    this.imgStatus = imgStatus;
    this.imgWrong = imgWrong;
    this.txtCorrectAnswers = txtCorrectAnswers;
    this.txtGrade = txtGrade;
    this.txtQuestionCount = txtQuestionCount;
    this.txtResultLater = txtResultLater;
    this.txtTitle = txtTitle;
    this.txtWrongAnswers = txtWrongAnswers;
  }

  @NonNull
  public static DialogFragmentQuizResultBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With a null root, nothing is
    // attached and root's layout params do not apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentQuizResultBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    return ViewDataBinding.<DialogFragmentQuizResultBinding>inflateInternal(inflater, R.layout.dialog_fragment_quiz_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentQuizResultBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentQuizResultBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller is
    // responsible for adding it to a hierarchy.
    return ViewDataBinding.<DialogFragmentQuizResultBinding>inflateInternal(inflater, R.layout.dialog_fragment_quiz_result, null, false, component);
  }

  @NonNull
  public static DialogFragmentQuizResultBinding bind(@NonNull final View view) {
    // Uses the default component, the same as the single-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentQuizResultBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The base bind is keyed on dialog_fragment_quiz_result and its result is cast to this type,
    // so the view should be the root of that layout.
    return (DialogFragmentQuizResultBinding)bind(component, view, R.layout.dialog_fragment_quiz_result);
  }
}
