package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallenex.digitoon.R;

/**
 * Holds the views of the fragment_intro layout.
 */
public abstract class FragmentIntroBinding extends ViewDataBinding {
  @NonNull
  public final ImageView giftButton;

  @NonNull
  public final TabLayout introIndicator;

  @NonNull
  public final Button openApp;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order here is gift button, indicator, open app, then pager. It is not the slot
   * order the implementation uses.
   */
  protected FragmentIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView giftButton, TabLayout introIndicator, Button openApp, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftButton = giftButton;
    this.introIndicator = introIndicator;
    this.openApp = openApp;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This delegates with the default component, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntroBinding>inflateInternal(inflater, R.layout.fragment_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false for attach, the caller must add the root to its container.
    return ViewDataBinding.<FragmentIntroBinding>inflateInternal(inflater, R.layout.fragment_intro, null, false, component);
  }

  public static FragmentIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, and the cast relies on the view being the
    // fragment_intro root.
    return (FragmentIntroBinding)bind(component, view, R.layout.fragment_intro);
  }
}
