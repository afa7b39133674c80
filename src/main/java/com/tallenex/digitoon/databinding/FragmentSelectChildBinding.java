/*
 * Declares the select-child screen's binding: public final references to the layout's views, a
 * bindable LoginViewModel slot, and static factories. The factories either inflate
 * R.layout.fragment_select_child or bind a view that already exists. A concrete subclass supplies
 * the view references through the constructor and implements setViewModel.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.login.LoginViewModel;

public abstract class FragmentSelectChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView childrenListRv;

  @NonNull
  public final LinearLayout containerViews;

  @NonNull
  public final TextView feedbackBtn;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton selectChildBtn;

  @NonNull
  public final TextView supportBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It is null until a view
   * model is set.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed sources the subclass tracks. The views arrive
   * already resolved and cast, and are stored once as final references.
   */
  protected FragmentSelectChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView childrenListRv, LinearLayout containerViews, TextView feedbackBtn,
      ImageView imgBack, ProgressBar loading, NestedScrollView scrollView,
      MaterialButton selectChildBtn, TextView supportBtn, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childrenListRv = childrenListRv;
    this.containerViews = containerViews;
    this.feedbackBtn = feedbackBtn;
    this.imgBack = imgBack;
    this.loading = loading;
    this.scrollView = scrollView;
    this.selectChildBtn = selectChildBtn;
    this.supportBtn = supportBtn;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. Whether the inflated view is attached to root is left to
   * attachToRoot.
   */
  @NonNull
  public static FragmentSelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes the binding component explicitly and inflates through inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentSelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectChildBinding>inflateInternal(inflater, R.layout.fragment_select_child, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static FragmentSelectChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectChildBinding>inflateInternal(inflater, R.layout.fragment_select_child, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component. The layout id is passed so
   * the matching binding type is built.
   */
  public static FragmentSelectChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelectChildBinding)bind(component, view, R.layout.fragment_select_child);
  }
}
