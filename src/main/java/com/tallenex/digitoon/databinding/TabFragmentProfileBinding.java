/*
 * Declares the typed binding for the tab_fragment_profile layout, exposing its recommendation
 * RecyclerView and a bindable ProfileTabViewModel slot. The static inflate and bind overloads look
 * up that layout resource and pass the work to the data-binding library's inflateInternal or bind.
 * Each overload that takes no component argument forwards the default component from
 * DataBindingUtil. A concrete subclass implements setViewmodel and does the actual view updates.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.profile.profiletab.ProfileTabViewModel;

public abstract class TabFragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recommendListRecyclerView;

  /**
   * Holds the view model last given to setViewmodel, and getViewmodel reads it back; it stays null
   * until a view model is set.
   */
  @Bindable
  protected ProfileTabViewModel mViewmodel;

  protected TabFragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recommendListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendListRecyclerView = recommendListRecyclerView;
  }

  public abstract void setViewmodel(@Nullable ProfileTabViewModel viewmodel);

  @Nullable
  public ProfileTabViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static TabFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabFragmentProfileBinding>inflateInternal(inflater, R.layout.tab_fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static TabFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not added to any
    // view group.
    return ViewDataBinding.<TabFragmentProfileBinding>inflateInternal(inflater, R.layout.tab_fragment_profile, null, false, component);
  }

  public static TabFragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabFragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a tab_fragment_profile inflation, since that
    // layout id is the one passed to the library.
    return (TabFragmentProfileBinding)bind(component, view, R.layout.tab_fragment_profile);
  }
}
