/*
 * Binds the layout_quiz_question_items_choice layout, whose single exposed view is the
 * RecyclerView of choices. Construction goes through the static inflate and bind overloads. Those
 * without a component parameter pass the default component on to the deprecated ones, which call
 * into ViewDataBinding with the layout id.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;

public abstract class LayoutQuizQuestionItemsChoiceBinding extends ViewDataBinding {
  /**
   * Nothing here sets an adapter or layout manager on this list, so the code using the binding
   * must provide both before any items can appear.
   */
  @NonNull
  public final RecyclerView rvChoice;

  protected LayoutQuizQuestionItemsChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvChoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChoice = rvChoice;
  }

  @NonNull
  public static LayoutQuizQuestionItemsChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuizQuestionItemsChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutQuizQuestionItemsChoiceBinding>inflateInternal(inflater, R.layout.layout_quiz_question_items_choice, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent; the returned root has to be attached by the caller.
   */
  @NonNull
  public static LayoutQuizQuestionItemsChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuizQuestionItemsChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutQuizQuestionItemsChoiceBinding>inflateInternal(inflater, R.layout.layout_quiz_question_items_choice, null, false, component);
  }

  public static LayoutQuizQuestionItemsChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this class, so the view passed in is expected to come from the choice
   * layout.
   */
  @Deprecated
  public static LayoutQuizQuestionItemsChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutQuizQuestionItemsChoiceBinding)bind(component, view, R.layout.layout_quiz_question_items_choice);
  }
}
