/*
 * Gives typed access to the container LinearLayout, the icon and the text view of the
 * item_mini_navigation_bar layout. Static factories inflate that layout or wrap an existing view.
 * Overloads without a component forward DataBindingUtil's default component to the ones that pass
 * the layout id to ViewDataBinding and cast the result. No bindable variable is declared, so the
 * binding holds only the three view fields set in the constructor.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class ItemMiniNavigationBarBinding extends ViewDataBinding {
  /**
   * The three view fields are final and set once in the constructor; in the concrete class the
   * container is the layout's root view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView text;

  protected ItemMiniNavigationBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, AppCompatImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static ItemMiniNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the view to root, as with LayoutInflater; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_mini_navigation_bar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMiniNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMiniNavigationBarBinding)ViewDataBinding.<ItemMiniNavigationBarBinding>inflateInternal(inflater, R.layout.item_mini_navigation_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMiniNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_mini_navigation_bar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMiniNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemMiniNavigationBarBinding)ViewDataBinding.<ItemMiniNavigationBarBinding>inflateInternal(inflater, R.layout.item_mini_navigation_bar, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_mini_navigation_bar instead of inflating one.
   */
  public static ItemMiniNavigationBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemMiniNavigationBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMiniNavigationBarBinding)bind(component, view, R.layout.item_mini_navigation_bar);
  }
}
