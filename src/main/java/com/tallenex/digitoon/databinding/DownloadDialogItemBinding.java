/*
 * Declares the views of the download_dialog_item layout, a container with an image and two text
 * views, plus one bindable DownloadQuality value that feeds the text views. Callers inflate or
 * bind through the static methods, then hand over the value with setDownloadQuality. The concrete
 * override stores it and schedules a rebind. getDownloadQuality returns whatever was last stored,
 * and null until a value is set.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.DownloadQuality;

public abstract class DownloadDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downloadDialogImageView;

  @NonNull
  public final RelativeLayout downloadDialogItemContainer;

  @NonNull
  public final TextView downloadDialogItemQuality;

  @NonNull
  public final TextView downloadDialogItemSize;

  @Bindable
  protected DownloadQuality mDownloadQuality;

  protected DownloadDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downloadDialogImageView, RelativeLayout downloadDialogItemContainer,
      TextView downloadDialogItemQuality, TextView downloadDialogItemSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadDialogImageView = downloadDialogImageView;
    this.downloadDialogItemContainer = downloadDialogItemContainer;
    this.downloadDialogItemQuality = downloadDialogItemQuality;
    this.downloadDialogItemSize = downloadDialogItemSize;
  }

  /**
   * Implementations must store the value in mDownloadQuality and mark the binding dirty, because
   * the text views are filled from that field on the next pass.
   */
  public abstract void setDownloadQuality(@Nullable DownloadQuality downloadQuality);

  @Nullable
  public DownloadQuality getDownloadQuality() {
    return mDownloadQuality;
  }

  @NonNull
  public static DownloadDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates download_dialog_item and returns the binding the library creates for it. When
    // attachToRoot is false, the returned root is not yet added to root.
    return ViewDataBinding.<DownloadDialogItemBinding>inflateInternal(inflater, R.layout.download_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the root view itself.
    return ViewDataBinding.<DownloadDialogItemBinding>inflateInternal(inflater, R.layout.download_dialog_item, null, false, component);
  }

  @NonNull
  public static DownloadDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from download_dialog_item.
    return (DownloadDialogItemBinding)bind(component, view, R.layout.download_dialog_item);
  }
}
