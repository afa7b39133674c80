package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

/**
 * Holds the views of the fragment_setting layout.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  /**
   * This layout declares no bindable variables, so the class holds only view references and has no
   * setters.
   */
  @NonNull
  public final LinearLayout aboutUsButton;

  @NonNull
  public final LinearLayout feedbackButton;

  @NonNull
  public final LinearLayout giftCodeButton;

  @NonNull
  public final LinearLayout logoutButton;

  @NonNull
  public final LinearLayout parentControlButton;

  @NonNull
  public final LinearLayout purchasedButton;

  @NonNull
  public final TextView supportId;

  @NonNull
  public final LinearLayout supportProfileButton;

  @NonNull
  public final TextView textLogout;

  @NonNull
  public final LinearLayout trafficUsageButton;

  @NonNull
  public final TextView versionName;

  /**
   * Each view is stored once in a final field. _localFieldCount is the number of observable slots
   * the superclass tracks.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutUsButton, LinearLayout feedbackButton, LinearLayout giftCodeButton,
      LinearLayout logoutButton, LinearLayout parentControlButton, LinearLayout purchasedButton,
      TextView supportId, LinearLayout supportProfileButton, TextView textLogout,
      LinearLayout trafficUsageButton, TextView versionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsButton = aboutUsButton;
    this.feedbackButton = feedbackButton;
    this.giftCodeButton = giftCodeButton;
    this.logoutButton = logoutButton;
    this.parentControlButton = parentControlButton;
    this.purchasedButton = purchasedButton;
    this.supportId = supportId;
    this.supportProfileButton = supportProfileButton;
    this.textLogout = textLogout;
    this.trafficUsageButton = trafficUsageButton;
    this.versionName = versionName;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is not added to root, but root may still supply its layout
    // params.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout params.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  /**
   * For an already inflated view, which is expected to be the root of fragment_setting.
   */
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
