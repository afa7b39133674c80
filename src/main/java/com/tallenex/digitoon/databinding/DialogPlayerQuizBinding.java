/*
 * Gives typed access to the views of the dialog_player_quiz layout: three Material buttons, an
 * image and a text. The static factories inflate that layout or attach to an existing view. Every
 * path ends in ViewDataBinding with R.layout.dialog_player_quiz and casts the result to this type.
 * The root view has no field of its own here; it is reachable through getRoot().
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;

public abstract class DialogPlayerQuizBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnBuySubscription;

  @NonNull
  public final MaterialButton btnChanged;

  @NonNull
  public final MaterialButton btnContinueQuiz;

  @NonNull
  public final ImageView imgWifiToMobileData;

  @NonNull
  public final TextView txtPlayerQuizSubText;

  /**
   * Views come in field-name order, so btnContinueQuiz is third here although the subclass maps it
   * to slot 1.
   */
  protected DialogPlayerQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnBuySubscription, MaterialButton btnChanged,
      MaterialButton btnContinueQuiz, ImageView imgWifiToMobileData,
      TextView txtPlayerQuizSubText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuySubscription = btnBuySubscription;
    this.btnChanged = btnChanged;
    this.btnContinueQuiz = btnContinueQuiz;
    this.imgWifiToMobileData = imgWifiToMobileData;
    this.txtPlayerQuizSubText = txtPlayerQuizSubText;
  }

  @NonNull
  public static DialogPlayerQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlayerQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogPlayerQuizBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_player_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPlayerQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlayerQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned tree is unattached and lacks layout params from the XML root
    // until it is added somewhere.
    return (DialogPlayerQuizBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_player_quiz, null, false, component);
  }

  public static DialogPlayerQuizBinding bind(@NonNull View view) {
    // Binds a view inflated from dialog_player_quiz, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPlayerQuizBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPlayerQuizBinding)bind(component, view, R.layout.dialog_player_quiz);
  }
}
