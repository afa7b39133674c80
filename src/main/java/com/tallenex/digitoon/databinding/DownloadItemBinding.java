/*
 * Declares the views of the download_item card: an avatar and play icon, file name, time and
 * product name texts, a delete icon, and a progress container with a RingProgressBar, plus one
 * bindable DownloadModel. Through the concrete subclass, the bound model drives the avatar image
 * and the three texts. The other views are exposed so callers can set them directly. Instances
 * come from inflate, for a new layout, or from bind, for a view already inflated from
 * download_item.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.downloadmanager.DownloadModel;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public abstract class DownloadItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout downloadAvatarContainer;

  @NonNull
  public final ImageView downloadFileAvatar;

  @NonNull
  public final ImageView downloadFileDelete;

  @NonNull
  public final TextView downloadFileName;

  @NonNull
  public final TextView downloadFileTime;

  @NonNull
  public final ImageView downloadImagePlayIcon;

  @NonNull
  public final CardView downloadItemContainer;

  @NonNull
  public final TextView downloadProductName;

  @NonNull
  public final RelativeLayout downloadProgressContainer;

  @NonNull
  public final RingProgressBar downloadRingProgress;

  /**
   * Holds the last model given to setDownloadModel and is null until then; getDownloadModel
   * returns it unchanged.
   */
  @Bindable
  protected DownloadModel mDownloadModel;

  /**
   * Views arrive already found in the layout, in the same order as the fields; only subclasses
   * call this.
   */
  protected DownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout downloadAvatarContainer, ImageView downloadFileAvatar,
      ImageView downloadFileDelete, TextView downloadFileName, TextView downloadFileTime,
      ImageView downloadImagePlayIcon, CardView downloadItemContainer, TextView downloadProductName,
      RelativeLayout downloadProgressContainer, RingProgressBar downloadRingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadAvatarContainer = downloadAvatarContainer;
    this.downloadFileAvatar = downloadFileAvatar;
    this.downloadFileDelete = downloadFileDelete;
    this.downloadFileName = downloadFileName;
    this.downloadFileTime = downloadFileTime;
    this.downloadImagePlayIcon = downloadImagePlayIcon;
    this.downloadItemContainer = downloadItemContainer;
    this.downloadProductName = downloadProductName;
    this.downloadProgressContainer = downloadProgressContainer;
    this.downloadRingProgress = downloadRingProgress;
  }

  /**
   * Overrides must save the model in mDownloadModel and mark the binding dirty, so that the next
   * pass reads the name, time, product name, status and avatar from it.
   */
  public abstract void setDownloadModel(@Nullable DownloadModel downloadModel);

  @Nullable
  public DownloadModel getDownloadModel() {
    return mDownloadModel;
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Passing the parent with attachToRoot false gives the
    // root its layout parameters without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DownloadItemBinding>inflateInternal(inflater, R.layout.download_item, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller adds the returned root view itself.
    return ViewDataBinding.<DownloadItemBinding>inflateInternal(inflater, R.layout.download_item, null, false, component);
  }

  @NonNull
  public static DownloadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from download_item; the cast holds only for that layout.
    return (DownloadItemBinding)bind(component, view, R.layout.download_item);
  }
}
