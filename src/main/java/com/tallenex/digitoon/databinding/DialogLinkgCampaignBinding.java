package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

/**
 * Holds the views of the dialog_linkg_campaign layout.
 */
public abstract class DialogLinkgCampaignBinding extends ViewDataBinding {
  /**
   * Non-null and final; filled once from slot 1 of the implementation's binding array.
   */
  @NonNull
  public final ImageView imgClose;

  /**
   * The local field count is passed straight to the base; the implementation passes zero because
   * nothing is observed.
   */
  protected DialogLinkgCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
  }

  @NonNull
  public static DialogLinkgCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLinkgCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLinkgCampaignBinding>inflateInternal(inflater, R.layout.dialog_linkg_campaign, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLinkgCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLinkgCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached and ignores
    // any parent layout params.
    return ViewDataBinding.<DialogLinkgCampaignBinding>inflateInternal(inflater, R.layout.dialog_linkg_campaign, null, false, component);
  }

  public static DialogLinkgCampaignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLinkgCampaignBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_linkg_campaign, or the cast to this type fails.
    return (DialogLinkgCampaignBinding)bind(component, view, R.layout.dialog_linkg_campaign);
  }
}
