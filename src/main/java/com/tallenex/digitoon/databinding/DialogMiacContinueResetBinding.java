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

/**
 * Holds the views of the dialog_miac_continue_reset layout.
 */
public abstract class DialogMiacContinueResetBinding extends ViewDataBinding {
  /**
   * Non-null and final; filled once from slot 3 of the implementation's binding array.
   */
  @NonNull
  public final MaterialButton btnContinueGame;

  /**
   * Non-null and final; filled once from slot 4.
   */
  @NonNull
  public final MaterialButton btnResetGame;

  /**
   * Non-null and final; filled once from slot 1.
   */
  @NonNull
  public final ImageView imgClose;

  /**
   * No binding expression writes this text, so callers set the message on the view directly. It is
   * filled from slot 2.
   */
  @NonNull
  public final TextView txtMessage;

  /**
   * The implementation passes the views in this parameter order, which differs from their slot
   * order.
   */
  protected DialogMiacContinueResetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnContinueGame, MaterialButton btnResetGame,
      ImageView imgClose, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueGame = btnContinueGame;
    this.btnResetGame = btnResetGame;
    this.imgClose = imgClose;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static DialogMiacContinueResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMiacContinueResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMiacContinueResetBinding>inflateInternal(inflater, R.layout.dialog_miac_continue_reset, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMiacContinueResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMiacContinueResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached and ignores
    // any parent layout params.
    return ViewDataBinding.<DialogMiacContinueResetBinding>inflateInternal(inflater, R.layout.dialog_miac_continue_reset, null, false, component);
  }

  public static DialogMiacContinueResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMiacContinueResetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_miac_continue_reset, or the cast to this type fails.
    return (DialogMiacContinueResetBinding)bind(component, view, R.layout.dialog_miac_continue_reset);
  }
}
