/*
 * Gives access to the Spinner of the layout_quiz_question_items_choice_dropdown layout, and
 * creates the binding by inflating that layout or by binding an existing view tree. Calls without
 * a component argument take DataBindingUtil's default component and forward to the overloads that
 * accept one. Each of those names the layout id for ViewDataBinding.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class LayoutQuizQuestionItemsChoiceDropdownBinding extends ViewDataBinding {
  /**
   * Filled in from the layout; this class sets no adapter, so the dropdown's options must be
   * supplied elsewhere.
   */
  @NonNull
  public final Spinner spinner;

  /**
   * The base class receives the root and the local field count; the spinner reference is kept for
   * the binding's lifetime.
   */
  protected LayoutQuizQuestionItemsChoiceDropdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
  }

  @NonNull
  public static LayoutQuizQuestionItemsChoiceDropdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root, attachToRoot true has no effect, because there is no parent to attach to.
   */
  @NonNull
  @Deprecated
  public static LayoutQuizQuestionItemsChoiceDropdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutQuizQuestionItemsChoiceDropdownBinding>inflateInternal(inflater, R.layout.layout_quiz_question_items_choice_dropdown, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuizQuestionItemsChoiceDropdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuizQuestionItemsChoiceDropdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutQuizQuestionItemsChoiceDropdownBinding>inflateInternal(inflater, R.layout.layout_quiz_question_items_choice_dropdown, null, false, component);
  }

  public static LayoutQuizQuestionItemsChoiceDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuizQuestionItemsChoiceDropdownBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutQuizQuestionItemsChoiceDropdownBinding)bind(component, view, R.layout.layout_quiz_question_items_choice_dropdown);
  }
}
