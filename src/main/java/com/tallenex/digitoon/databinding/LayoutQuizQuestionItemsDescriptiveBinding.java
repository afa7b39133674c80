/*
 * Describes the binding for a layout that includes two nested layouts, one for a short answer and
 * one for a long answer. Each of them is reachable through its own binding object rather than
 * through raw views. This abstract class stores those two child bindings, and
 * LayoutQuizQuestionItemsDescriptiveBindingImpl maps the inflated tree, fills them in and keeps
 * them in step. Static inflate and bind methods create instances, supplying DataBindingUtil's
 * default component when none is passed.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class LayoutQuizQuestionItemsDescriptiveBinding extends ViewDataBinding {
  /**
   * A full binding of the included long-answer layout, so the views inside that include are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutQuizQuestionItemsLongAnswerBinding incQuizQuestionItemsLongAnswer;

  @NonNull
  public final LayoutQuizQuestionItemsShortAnswerBinding incQuizQuestionItemsShortAnswer;

  /**
   * The long-answer binding comes before the short-answer one in this parameter list, the reverse
   * of their slot order in the include table.
   */
  protected LayoutQuizQuestionItemsDescriptiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutQuizQuestionItemsLongAnswerBinding incQuizQuestionItemsLongAnswer,
      LayoutQuizQuestionItemsShortAnswerBinding incQuizQuestionItemsShortAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incQuizQuestionItemsLongAnswer = incQuizQuestionItemsLongAnswer;
    this.incQuizQuestionItemsShortAnswer = incQuizQuestionItemsShortAnswer;
  }

  @NonNull
  public static LayoutQuizQuestionItemsDescriptiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuizQuestionItemsDescriptiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutQuizQuestionItemsDescriptiveBinding>inflateInternal(inflater, R.layout.layout_quiz_question_items_descriptive, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuizQuestionItemsDescriptiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and attachToRoot false; the included short- and long-answer layouts are inflated
   * along with this one.
   */
  @NonNull
  @Deprecated
  public static LayoutQuizQuestionItemsDescriptiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutQuizQuestionItemsDescriptiveBinding>inflateInternal(inflater, R.layout.layout_quiz_question_items_descriptive, null, false, component);
  }

  public static LayoutQuizQuestionItemsDescriptiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuizQuestionItemsDescriptiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutQuizQuestionItemsDescriptiveBinding)bind(component, view, R.layout.layout_quiz_question_items_descriptive);
  }
}
