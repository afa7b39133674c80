/*
 * Exposes the views of the dialog_quiz_details layout together with two bindable variables, a Quiz
 * and a QuizViewModel, that the layout's expressions read. A caller creates an instance through
 * inflate or bind and then calls setQuiz and setQuizViewModel. A subclass implements these
 * abstract setters: it records the change and schedules a rebind, while the getters here only
 * return the stored fields. The constructor receives views that are already located and keeps them
 * in public final fields for direct use by dialog code.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.quiz.Quiz;
import com.tallenex.digitoon.presentation.productdetail.quiz.QuizViewModel;

public abstract class DialogQuizDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnPlay;

  @NonNull
  public final MaterialButton btnQuiz;

  @NonNull
  public final MaterialButton btnStartOver;

  @NonNull
  public final CardView cardViewQuiz;

  @NonNull
  public final LinearLayout containerContinueQuiz;

  @NonNull
  public final LinearLayout containerList;

  @NonNull
  public final LinearLayout containerViews;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ProgressBar prg;

  @NonNull
  public final RecyclerView recyclerViewQuizzes;

  @NonNull
  public final TextView txtContinueQuizText;

  @NonNull
  public final TextView txtQuizDetailHint;

  /**
   * Only the setter implementation writes this field, and it also marks the quiz dirty. Assigning
   * the field alone does not schedule a view refresh.
   */
  @Bindable
  protected Quiz mQuiz;

  /**
   * Follows the same pattern as mQuiz. Its showProgress LiveData controls the progress bar's
   * visibility in the subclass.
   */
  @Bindable
  protected QuizViewModel mQuizViewModel;

  /**
   * The subclass passes views it has already located, in this exact order. The stored references
   * stay fixed for the life of the binding.
   */
  protected DialogQuizDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnContinue, MaterialButton btnPlay, MaterialButton btnQuiz,
      MaterialButton btnStartOver, CardView cardViewQuiz, LinearLayout containerContinueQuiz,
      LinearLayout containerList, LinearLayout containerViews, ImageView imgBack, ProgressBar prg,
      RecyclerView recyclerViewQuizzes, TextView txtContinueQuizText, TextView txtQuizDetailHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnPlay = btnPlay;
    this.btnQuiz = btnQuiz;
    this.btnStartOver = btnStartOver;
    this.cardViewQuiz = cardViewQuiz;
    this.containerContinueQuiz = containerContinueQuiz;
    this.containerList = containerList;
    this.containerViews = containerViews;
    this.imgBack = imgBack;
    this.prg = prg;
    this.recyclerViewQuizzes = recyclerViewQuizzes;
    this.txtContinueQuizText = txtContinueQuizText;
    this.txtQuizDetailHint = txtQuizDetailHint;
  }

  @NonNull
  public static DialogQuizDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component. Both variables start out null until the setters run.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuizDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQuizDetailsBinding>inflateInternal(inflater, R.layout.dialog_quiz_details, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQuizDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuizDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied.
    return ViewDataBinding.<DialogQuizDetailsBinding>inflateInternal(inflater, R.layout.dialog_quiz_details, null, false, component);
  }

  public static DialogQuizDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQuizDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view's binding belonging to this layout id.
    return (DialogQuizDetailsBinding)bind(component, view, R.layout.dialog_quiz_details);
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind. A null value is
   * accepted: on the next binding pass the name, description and avatar inputs become null.
   */
  public abstract void setQuiz(@Nullable Quiz quiz);

  @Nullable
  public Quiz getQuiz() {
    return mQuiz;
  }

  /**
   * Replacing the view model also moves the LiveData observation to the new model's showProgress
   * on the next binding pass.
   */
  public abstract void setQuizViewModel(@Nullable QuizViewModel quizViewModel);

  @Nullable
  public QuizViewModel getQuizViewModel() {
    return mQuizViewModel;
  }
}
