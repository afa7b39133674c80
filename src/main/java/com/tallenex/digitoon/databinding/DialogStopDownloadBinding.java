/*
 * Wraps the stop-download dialog layout, exposing its MaterialButton, close image and message text
 * as final fields, with no bound variables. All four inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.dialog_stop_download. The two bind overloads pass
 * an existing view to ViewDataBinding.bind with the same id and cast the result. Text and click
 * handling are left to the caller.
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

public abstract class DialogStopDownloadBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnStopDownload;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtMessage;

  /**
   * Stores the three views as given; _localFieldCount goes unchanged to the base class.
   */
  protected DialogStopDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnStopDownload, ImageView imgClose, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStopDownload = btnStopDownload;
    this.imgClose = imgClose;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static DialogStopDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStopDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogStopDownloadBinding>inflateInternal(inflater, R.layout.dialog_stop_download, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStopDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStopDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller receives a detached root view.
    return ViewDataBinding.<DialogStopDownloadBinding>inflateInternal(inflater, R.layout.dialog_stop_download, null, false, component);
  }

  public static DialogStopDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStopDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from dialog_stop_download, because the base bind chooses the
    // class by that layout id before the cast.
    return (DialogStopDownloadBinding)bind(component, view, R.layout.dialog_stop_download);
  }
}
