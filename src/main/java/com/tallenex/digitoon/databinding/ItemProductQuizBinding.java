/*
 * Holds the three views of a quiz item, the start button, the questions count and the quiz name,
 * as public final fields. There is no bindable variable, so callers fill the views themselves. The
 * static inflate and bind helpers all end at item_product_quiz, the shorter forms through the
 * default DataBindingUtil component.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;

public abstract class ItemProductQuizBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final TextView txtQuestionsCount;

  @NonNull
  public final TextView txtQuizName;

  /**
   * Each view is stored once and never reassigned.
   */
  protected ItemProductQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnStart, TextView txtQuestionsCount, TextView txtQuizName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.txtQuestionsCount = txtQuestionsCount;
    this.txtQuizName = txtQuizName;
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ItemProductQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemProductQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductQuizBinding>inflateInternal(inflater, R.layout.item_product_quiz, root, attachToRoot, component);
  }

  /**
   * Creates the view with no parent and unattached, so the caller must place it.
   */
  @NonNull
  public static ItemProductQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemProductQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductQuizBinding>inflateInternal(inflater, R.layout.item_product_quiz, null, false, component);
  }

  /**
   * For a view already inflated from item_product_quiz; the cast in the two-argument form requires
   * that layout.
   */
  @NonNull
  public static ItemProductQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemProductQuizBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductQuizBinding)bind(component, view, R.layout.item_product_quiz);
  }
}
