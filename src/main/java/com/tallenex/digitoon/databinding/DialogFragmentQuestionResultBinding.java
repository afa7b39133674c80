/*
 * Holds typed, final references to the fourteen views of the dialog_fragment_question_result
 * layout, including a RecyclerView, a NestedScrollView and a ConstraintLayout Group. The static
 * inflate overloads all reach ViewDataBinding.inflateInternal with that layout id. The bind
 * overloads cast the base bind result for a view that is already inflated. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms.
 * The protected constructor only stores the views that DialogFragmentQuestionResultBindingImpl
 * resolves, so each field keeps the view it was given for the life of the binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;

public abstract class DialogFragmentQuestionResultBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton btnNextQuestion;

  @NonNull
  public final MaterialButton btnPlayVideo;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final LinearLayout containerCorrectAnswer;

  @NonNull
  public final LinearLayout containerViews;

  /**
   * A ConstraintLayout Group only points at other views to set their visibility together. It holds
   * no children of its own.
   */
  @NonNull
  public final Group groupWrongAnswer;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgTick;

  /**
   * The shown subclass fills this from slot 0 of the mapped bindings, which is the layout root, so
   * this field and the binding's root are the same view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only the view is held here. No adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView recyclerViewChoices;

  @NonNull
  public final TextView txtDropdownCorrectAnswer;

  @NonNull
  public final TextView txtFinishQuiz;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusDescription;

  /**
   * Views are matched by position: two MaterialButton, two LinearLayout, two ImageView and four
   * TextView parameters sit in this list, so a swapped argument of the same type would compile and
   * bind the wrong view.
   */
  protected DialogFragmentQuestionResultBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount,
      @NonNull final MaterialButton btnNextQuestion, @NonNull final MaterialButton btnPlayVideo,
      @NonNull final ConstraintLayout cardContainer,
      @NonNull final LinearLayout containerCorrectAnswer,
      @NonNull final LinearLayout containerViews, @NonNull final Group groupWrongAnswer,
      @NonNull final ImageView imgStatus, @NonNull final ImageView imgTick,
      @NonNull final NestedScrollView nestedScrollView,
      @NonNull final RecyclerView recyclerViewChoices,
      @NonNull final TextView txtDropdownCorrectAnswer, @NonNull final TextView txtFinishQuiz,
      @NonNull final TextView txtStatus, @NonNull final TextView txtStatusDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextQuestion = btnNextQuestion;
    this.btnPlayVideo = btnPlayVideo;
    this.cardContainer = cardContainer;
    this.containerCorrectAnswer = containerCorrectAnswer;
    this.containerViews = containerViews;
    this.groupWrongAnswer = groupWrongAnswer;
    this.imgStatus = imgStatus;
    this.imgTick = imgTick;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewChoices = recyclerViewChoices;
    this.txtDropdownCorrectAnswer = txtDropdownCorrectAnswer;
    this.txtFinishQuiz = txtFinishQuiz;
    this.txtStatus = txtStatus;
    this.txtStatusDescription = txtStatusDescription;
  }

  @NonNull
  public static DialogFragmentQuestionResultBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With a null root, nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentQuestionResultBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    return ViewDataBinding.<DialogFragmentQuestionResultBinding>inflateInternal(inflater, R.layout.dialog_fragment_question_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentQuestionResultBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentQuestionResultBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<DialogFragmentQuestionResultBinding>inflateInternal(inflater, R.layout.dialog_fragment_question_result, null, false, component);
  }

  @NonNull
  public static DialogFragmentQuestionResultBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentQuestionResultBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The base bind is keyed on dialog_fragment_question_result, so the view passed in should be
    // the root of that layout.
    return (DialogFragmentQuestionResultBinding)bind(component, view, R.layout.dialog_fragment_question_result);
  }
}
