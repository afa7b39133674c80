package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;

/**
 * Holds the views of the fragment_profile_logged_out layout.
 */
public abstract class FragmentProfileLoggedOutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from bindings slot 1.
   */
  @NonNull
  public final MaterialButton btnLogin;

  /**
   * _localFieldCount is the number of observed slots. The subclass passes 0.
   */
  protected FragmentProfileLoggedOutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentProfileLoggedOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLoggedOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileLoggedOutBinding>inflateInternal(inflater, R.layout.fragment_profile_logged_out, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static FragmentProfileLoggedOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLoggedOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileLoggedOutBinding>inflateInternal(inflater, R.layout.fragment_profile_logged_out, null, false, component);
  }

  /**
   * The view must be the root of a fragment_profile_logged_out layout. The result is cast to this
   * type.
   */
  public static FragmentProfileLoggedOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileLoggedOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileLoggedOutBinding)bind(component, view, R.layout.fragment_profile_logged_out);
  }
}
