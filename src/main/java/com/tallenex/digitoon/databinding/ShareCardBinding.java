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

import com.tallenex.digitoon.R;

/**
 * Holds the views of the share_card layout.
 */
public abstract class ShareCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgFeatureAvatar;

  @NonNull
  public final TextView txtAge;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtTitle;

  /**
   * The generated implementation passes in the views it found in the inflated layout. The fields
   * are final, so they stay the same for the life of the binding.
   */
  protected ShareCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAvatar, ImageView imgFeatureAvatar, TextView txtAge, TextView txtRate,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgFeatureAvatar = imgFeatureAvatar;
    this.txtAge = txtAge;
    this.txtRate = txtRate;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ShareCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareCardBinding>inflateInternal(inflater, R.layout.share_card, root, attachToRoot, component);
  }

  @NonNull
  public static ShareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ShareCardBinding>inflateInternal(inflater, R.layout.share_card, null, false, component);
  }

  public static ShareCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is looked up by layout id, so the view must be the root of a share_card
    // layout.
    return (ShareCardBinding)bind(component, view, R.layout.share_card);
  }
}
