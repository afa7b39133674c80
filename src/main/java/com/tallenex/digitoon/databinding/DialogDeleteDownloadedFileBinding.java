/*
 * Gives typed access to the cancel and delete MaterialButtons, the close image and the message
 * text of the dialog_delete_downloaded_file layout. Static factories either inflate that layout or
 * attach to a view that is already inflated. Overloads without a component forward
 * DataBindingUtil's default component, and the rest pass the layout id to ViewDataBinding, which
 * builds the concrete binding. No bindable variables are declared, so the message and the click
 * handling are set directly through the public fields.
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

/**
 * Abstract; instances come only from inflate or bind, which return the subclass tied to this
 * layout.
 */
public abstract class DialogDeleteDownloadedFileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtMessage;

  protected DialogDeleteDownloadedFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCancel, MaterialButton btnDelete, ImageView imgClose,
      TextView txtMessage) {
    // Views arrive already located in the inflated hierarchy; _localFieldCount reserves the
    // subclass's observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.imgClose = imgClose;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static DialogDeleteDownloadedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component installed on DataBindingUtil also
    // applies to this dialog.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogDeleteDownloadedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteDownloadedFileBinding>inflateInternal(inflater, R.layout.dialog_delete_downloaded_file, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteDownloadedFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogDeleteDownloadedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, suitable as dialog content,
    // without container layout params.
    return ViewDataBinding.<DialogDeleteDownloadedFileBinding>inflateInternal(inflater, R.layout.dialog_delete_downloaded_file, null, false, component);
  }

  @NonNull
  public static DialogDeleteDownloadedFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogDeleteDownloadedFileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from dialog_delete_downloaded_file, since the binding is
    // resolved by that layout id before the cast.
    return (DialogDeleteDownloadedFileBinding)bind(component, view, R.layout.dialog_delete_downloaded_file);
  }
}
