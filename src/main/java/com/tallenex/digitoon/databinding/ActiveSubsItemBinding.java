/*
 * Binds one active-subscription row of the active_subs_item layout: the final fields hold the
 * row's views, and mActiveSub holds the ActiveSub whose strings fill the text views. Every inflate
 * and bind overload ends in a ViewDataBinding call that names R.layout.active_subs_item. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Data goes in
 * through the abstract setActiveSub. The subclass stores the value there and schedules the refresh
 * of the texts.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.ActiveSub;

public abstract class ActiveSubsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView activeSubCreatedTime;

  @NonNull
  public final TextView activeSubExpireTime;

  @NonNull
  public final TextView activeSubPaymentType;

  @NonNull
  public final TextView activeSubPrice;

  @NonNull
  public final TextView activeSubTitle;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView deactivateSub;

  @NonNull
  public final View divider;

  /**
   * Holds the value last passed to setActiveSub. It is null until then, and it may also be set to
   * null.
   */
  @Bindable
  protected ActiveSub mActiveSub;

  /**
   * The view arguments come from the subclass, which takes them out of its bindings array by slot.
   * They are kept in these final fields for the life of the binding.
   */
  protected ActiveSubsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activeSubCreatedTime, TextView activeSubExpireTime, TextView activeSubPaymentType,
      TextView activeSubPrice, TextView activeSubTitle, Barrier barrier, TextView deactivateSub,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeSubCreatedTime = activeSubCreatedTime;
    this.activeSubExpireTime = activeSubExpireTime;
    this.activeSubPaymentType = activeSubPaymentType;
    this.activeSubPrice = activeSubPrice;
    this.activeSubTitle = activeSubTitle;
    this.barrier = barrier;
    this.deactivateSub = deactivateSub;
    this.divider = divider;
  }

  /**
   * Implementations store the value in mActiveSub and schedule a rebind. The text views change
   * only when that rebind runs, not at once.
   */
  public abstract void setActiveSub(@Nullable ActiveSub activeSub);

  @Nullable
  public ActiveSub getActiveSub() {
    return mActiveSub;
  }

  @NonNull
  public static ActiveSubsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActiveSubsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the row is not added to
    // it. Adapters usually want that, so the list can attach the row itself.
    return ViewDataBinding.<ActiveSubsItemBinding>inflateInternal(inflater, R.layout.active_subs_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActiveSubsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActiveSubsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing supplies parent layout parameters to the row's root
    // view.
    return ViewDataBinding.<ActiveSubsItemBinding>inflateInternal(inflater, R.layout.active_subs_item, null, false, component);
  }

  public static ActiveSubsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActiveSubsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for a view that is already
    // inflated.
    return (ActiveSubsItemBinding)bind(component, view, R.layout.active_subs_item);
  }
}
