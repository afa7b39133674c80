/*
 * Binds the activity_campaign_browser layout. It exposes two views as fields: a FrameLayout used
 * as a container and the root ConstraintLayout. The class declares no bindable variable, so it
 * carries views but no data. Each inflate and bind overload ends in a ViewDataBinding call that
 * names R.layout.activity_campaign_browser. The overloads without a component argument pass the
 * default component.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class ActivityCampaignBrowserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout gameActivityRoot;

  /**
   * Stores the views that the implementing class takes out of its bindings array.
   */
  protected ActivityCampaignBrowserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, ConstraintLayout gameActivityRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.gameActivityRoot = gameActivityRoot;
  }

  @NonNull
  public static ActivityCampaignBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCampaignBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated layout to root only when attachToRoot is true. Otherwise root just
    // supplies layout parameters.
    return ViewDataBinding.<ActivityCampaignBrowserBinding>inflateInternal(inflater, R.layout.activity_campaign_browser, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCampaignBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCampaignBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, which suits a layout meant to become an activity's content view.
    return ViewDataBinding.<ActivityCampaignBrowserBinding>inflateInternal(inflater, R.layout.activity_campaign_browser, null, false, component);
  }

  public static ActivityCampaignBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCampaignBrowserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from activity_campaign_browser. The layout id tells
    // ViewDataBinding which binding class to build.
    return (ActivityCampaignBrowserBinding)bind(component, view, R.layout.activity_campaign_browser);
  }
}
