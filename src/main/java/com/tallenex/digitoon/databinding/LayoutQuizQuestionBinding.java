/*
 * Exposes three views of the layout_quiz_question layout: the question title text, the play image
 * and a ConstraintLayout barrier. Every construction path ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id. The default component is filled in when none is
 * given.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class LayoutQuizQuestionBinding extends ViewDataBinding {
  /**
   * A Barrier is a virtual helper that takes its position from the views it references; it draws
   * nothing itself, but it is exposed like the other views.
   */
  @NonNull
  public final Barrier barrierTitlePlay;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final TextView txtQuestionTitle;

  /**
   * Receives the three views in the order barrier, play image, title; each one is stored directly
   * into its final field.
   */
  protected LayoutQuizQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierTitlePlay, ImageView imgPlay, TextView txtQuestionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTitlePlay = barrierTitlePlay;
    this.imgPlay = imgPlay;
    this.txtQuestionTitle = txtQuestionTitle;
  }

  @NonNull
  public static LayoutQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is already added to root, so adding it again would
    // fail because the view already has a parent.
    return ViewDataBinding.<LayoutQuizQuestionBinding>inflateInternal(inflater, R.layout.layout_quiz_question, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuizQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutQuizQuestionBinding>inflateInternal(inflater, R.layout.layout_quiz_question, null, false, component);
  }

  public static LayoutQuizQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuizQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutQuizQuestionBinding)bind(component, view, R.layout.layout_quiz_question);
  }
}
