/*
 * Exposes the three views of the edit_dialog_email layout: an EditText between a cancel and a save
 * MaterialButton. The layout binds no variables, so callers read and write the EditText and attach
 * button listeners themselves after getting an instance from inflate or bind.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;

public abstract class EditDialogEmailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelEmail;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final MaterialButton saveEmail;

  /**
   * Called by the concrete subclass with the views it found in the inflated layout. Each view is
   * kept in a final field for the life of the binding.
   */
  protected EditDialogEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelEmail, EditText emailEditText, MaterialButton saveEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelEmail = cancelEmail;
    this.emailEditText = emailEditText;
    this.saveEmail = saveEmail;
  }

  @NonNull
  public static EditDialogEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditDialogEmailBinding>inflateInternal(inflater, R.layout.edit_dialog_email, root, attachToRoot, component);
  }

  @NonNull
  public static EditDialogEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment; the caller places the returned root view itself.
    return ViewDataBinding.<EditDialogEmailBinding>inflateInternal(inflater, R.layout.edit_dialog_email, null, false, component);
  }

  @NonNull
  public static EditDialogEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDialogEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from edit_dialog_email; the cast relies on that layout id.
    return (EditDialogEmailBinding)bind(component, view, R.layout.edit_dialog_email);
  }
}
