/*
 * Gives the answer-sheet screen one typed object that holds its views. Each public final field
 * holds a view, or the binding of an included layout, so callers do not need to look views up by
 * id. The concrete subclass passes every view to the constructor, so each field is set once and
 * never changes. The static inflate overloads build the view tree from
 * R.layout.fragment_answer_sheet and bind it in one step, while bind wraps a view tree that was
 * already inflated. Overloads that take no component use the default component from
 * DataBindingUtil.
 */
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.tallenex.digitoon.R;

/**
 * The class declares no bindable variables. Callers use it only to reach views, and a subclass
 * supplies the concrete wiring and the rebinding logic.
 */
public abstract class FragmentAnswerSheetBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierQuestionAsset;

  @NonNull
  public final MaterialButton btnNextQuestion;

  @NonNull
  public final MaterialButton btnPreviousQuestion;

  @NonNull
  public final MaterialButton btnQuizResults;

  @NonNull
  public final MaterialCardView cardQuestionAsset;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout containerQuestionAsset;

  @NonNull
  public final LinearLayout containerQuestionAssetTest;

  @NonNull
  public final ConstraintLayout containerQuiz;

  @NonNull
  public final MaterialCardView containerResult;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCorrect;

  @NonNull
  public final ImageView imgQuestionCount;

  @NonNull
  public final ImageView imgWrong;

  /**
   * This field holds the binding of an included layout, not a plain view. Its own views are
   * reached through it, and the enclosing binding also counts its pending work as pending.
   */
  @NonNull
  public final LayoutQuizQuestionBinding incLayoutQuizQuestion;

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
  public final TextView txtBack;

  @NonNull
  public final TextView txtCorrectAnswers;

  @NonNull
  public final TextView txtGrade;

  @NonNull
  public final TextView txtQuestionCount;

  @NonNull
  public final TextView txtQuestionNumber;

  @NonNull
  public final TextView txtQuizResultTitle;

  @NonNull
  public final TextView txtWrongAnswers;

  /**
   * Arguments are positional and must follow the order in which the subclass casts its bindings
   * array. Several neighbours share a type, such as the three MaterialButtons and the run of
   * TextViews. Swapping two of them would still compile but would wire the wrong views.
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected FragmentAnswerSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierQuestionAsset, MaterialButton btnNextQuestion,
      MaterialButton btnPreviousQuestion, MaterialButton btnQuizResults,
      MaterialCardView cardQuestionAsset, ConstraintLayout container,
      FrameLayout containerQuestionAsset, LinearLayout containerQuestionAssetTest,
      ConstraintLayout containerQuiz, MaterialCardView containerResult, ImageView imgBack,
      ImageView imgCorrect, ImageView imgQuestionCount, ImageView imgWrong,
      LayoutQuizQuestionBinding incLayoutQuizQuestion,
      LayoutQuizQuestionItemsTestBinding incLayoutQuizQuestionItemsTest, ImageView ivQuestionAsset,
      NestedScrollView nestedScrollView, FrameLayout prg, MaterialCardView toolbar, TextView txtBack,
      TextView txtCorrectAnswers, TextView txtGrade, TextView txtQuestionCount,
      TextView txtQuestionNumber, TextView txtQuizResultTitle, TextView txtWrongAnswers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierQuestionAsset = barrierQuestionAsset;
    this.btnNextQuestion = btnNextQuestion;
    this.btnPreviousQuestion = btnPreviousQuestion;
    this.btnQuizResults = btnQuizResults;
    this.cardQuestionAsset = cardQuestionAsset;
    this.container = container;
    this.containerQuestionAsset = containerQuestionAsset;
    this.containerQuestionAssetTest = containerQuestionAssetTest;
    this.containerQuiz = containerQuiz;
    this.containerResult = containerResult;
    this.imgBack = imgBack;
    this.imgCorrect = imgCorrect;
    this.imgQuestionCount = imgQuestionCount;
    this.imgWrong = imgWrong;
    this.incLayoutQuizQuestion = incLayoutQuizQuestion;
    this.incLayoutQuizQuestionItemsTest = incLayoutQuizQuestionItemsTest;
    this.ivQuestionAsset = ivQuestionAsset;
    this.nestedScrollView = nestedScrollView;
    this.prg = prg;
    this.toolbar = toolbar;
    this.txtBack = txtBack;
    this.txtCorrectAnswers = txtCorrectAnswers;
    this.txtGrade = txtGrade;
    this.txtQuestionCount = txtQuestionCount;
    this.txtQuestionNumber = txtQuestionNumber;
    this.txtQuizResultTitle = txtQuizResultTitle;
    this.txtWrongAnswers = txtWrongAnswers;
  }

  /**
   * root supplies layout params for the inflated root, and attachToRoot decides whether the new
   * tree is added to it. This overload passes the default component on to the variant below.
   */
  @NonNull
  public static FragmentAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id through DataBindingUtil and returns the binding
    // typed as this class.
    return ViewDataBinding.<FragmentAnswerSheetBinding>inflateInternal(inflater, R.layout.fragment_answer_sheet, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the variant below passes a null root and attachToRoot false. The root
   * view's layout_ attributes are therefore not resolved against any parent.
   */
  @NonNull
  public static FragmentAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerSheetBinding>inflateInternal(inflater, R.layout.fragment_answer_sheet, null, false, component);
  }

  /**
   * This is for a view that was inflated earlier, for example by a fragment. It uses the default
   * component.
   */
  public static FragmentAnswerSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id passed here matching this class's layout,
    // fragment_answer_sheet.
    return (FragmentAnswerSheetBinding)bind(component, view, R.layout.fragment_answer_sheet);
  }
}
