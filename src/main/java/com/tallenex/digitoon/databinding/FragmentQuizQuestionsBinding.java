package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.productdetail.quiz.QuizViewModel;

/**
 * Holds the views of the fragment_quiz_questions layout.
 */
public abstract class FragmentQuizQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierQuestionAsset;

  @NonNull
  public final Barrier barrierTestDescriptive;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialCardView cardQuestionAsset;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerProgress;

  @NonNull
  public final FrameLayout containerQuestionAsset;

  @NonNull
  public final LinearLayout containerQuestionAssetTest;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgQuizDuration;

  /**
   * The three included layouts are exposed as their own binding objects rather than as plain
   * views, so their children are reached through these fields.
   */
  @NonNull
  public final LayoutQuizQuestionBinding incLayoutQuizQuestion;

  @NonNull
  public final LayoutQuizQuestionItemsDescriptiveBinding incLayoutQuizQuestionItemsDescriptive;

  @NonNull
  public final LayoutQuizQuestionItemsTestBinding incLayoutQuizQuestionItemsTest;

  @NonNull
  public final ImageView ivQuestionAsset;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FrameLayout prg;

  @NonNull
  public final MaterialCardView toolbar;

  @NonNull
  public final TextView txtQuestionNumber;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewProgress;

  @NonNull
  public final View viewProgressFull;

  /**
   * Null until setQuizViewModel has been called.
   */
  @Bindable
  protected QuizViewModel mQuizViewModel;

  /**
   * Each view argument is stored in a final field once and never reassigned, so a held reference
   * stays valid for the life of this binding. _localFieldCount is the number of observable slots
   * the superclass tracks for this layout.
   */
  protected FragmentQuizQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierQuestionAsset, Barrier barrierTestDescriptive, MaterialButton btnConfirm,
      MaterialCardView cardQuestionAsset, ConstraintLayout container,
      ConstraintLayout containerProgress, FrameLayout containerQuestionAsset,
      LinearLayout containerQuestionAssetTest, ImageView imgBack, ImageView imgQuizDuration,
      LayoutQuizQuestionBinding incLayoutQuizQuestion,
      LayoutQuizQuestionItemsDescriptiveBinding incLayoutQuizQuestionItemsDescriptive,
      LayoutQuizQuestionItemsTestBinding incLayoutQuizQuestionItemsTest, ImageView ivQuestionAsset,
      NestedScrollView nestedScrollView, FrameLayout prg, MaterialCardView toolbar,
      TextView txtQuestionNumber, View viewDivider, View viewProgress, View viewProgressFull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierQuestionAsset = barrierQuestionAsset;
    this.barrierTestDescriptive = barrierTestDescriptive;
    this.btnConfirm = btnConfirm;
    this.cardQuestionAsset = cardQuestionAsset;
    this.container = container;
    this.containerProgress = containerProgress;
    this.containerQuestionAsset = containerQuestionAsset;
    this.containerQuestionAssetTest = containerQuestionAssetTest;
    this.imgBack = imgBack;
    this.imgQuizDuration = imgQuizDuration;
    this.incLayoutQuizQuestion = incLayoutQuizQuestion;
    this.incLayoutQuizQuestionItemsDescriptive = incLayoutQuizQuestionItemsDescriptive;
    this.incLayoutQuizQuestionItemsTest = incLayoutQuizQuestionItemsTest;
    this.ivQuestionAsset = ivQuestionAsset;
    this.nestedScrollView = nestedScrollView;
    this.prg = prg;
    this.toolbar = toolbar;
    this.txtQuestionNumber = txtQuestionNumber;
    this.viewDivider = viewDivider;
    this.viewProgress = viewProgress;
    this.viewProgressFull = viewProgressFull;
  }

  /**
   * The subclass stores the view model and schedules a rebind; null is accepted.
   */
  public abstract void setQuizViewModel(@Nullable QuizViewModel quizViewModel);

  /**
   * Returns the last value passed to setQuizViewModel, or null if none has been set.
   */
  @Nullable
  public QuizViewModel getQuizViewModel() {
    return mQuizViewModel;
  }

  @NonNull
  public static FragmentQuizQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root, but root may still supply its
    // layout params.
    return ViewDataBinding.<FragmentQuizQuestionsBinding>inflateInternal(inflater, R.layout.fragment_quiz_questions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuizQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentQuizQuestionsBinding>inflateInternal(inflater, R.layout.fragment_quiz_questions, null, false, component);
  }

  /**
   * For a view that is already inflated; it is expected to be the root of fragment_quiz_questions.
   */
  public static FragmentQuizQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuizQuestionsBinding)bind(component, view, R.layout.fragment_quiz_questions);
  }
}
