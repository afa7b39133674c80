/*
 * Holds typed references to the five views of the detail_ugc layout and one bindable
 * ProductDetailViewModel. Static factories either inflate that layout or attach to an existing
 * view. Overloads without a component argument forward DataBindingUtil's default component, and
 * the others pass the layout id to ViewDataBinding, which builds the concrete binding.
 * setViewModel is abstract, so the subclass decides how the model's data reaches the views;
 * getViewModel only returns the stored field.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel;

/**
 * Abstract so that the layout-specific subclass supplies setViewModel and the binding pass;
 * instances come only from inflate or bind.
 */
public abstract class DetailUgcBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout UGCInfoContainer;

  @NonNull
  public final FrameLayout UGCReturnIv;

  @NonNull
  public final TextView UGCTitleTv;

  @NonNull
  public final ImageView UGCTotalViewIv;

  @NonNull
  public final TextView UGCTotalViewTv;

  /**
   * Set through the subclass's setViewModel and read during each binding pass; it is null until a
   * model is supplied.
   */
  @Bindable
  protected ProductDetailViewModel mViewModel;

  /**
   * Views arrive already located in the inflated hierarchy, and _localFieldCount reserves the
   * observable slots the subclass needs.
   */
  protected DetailUgcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout UGCInfoContainer, FrameLayout UGCReturnIv, TextView UGCTitleTv,
      ImageView UGCTotalViewIv, TextView UGCTotalViewTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.UGCInfoContainer = UGCInfoContainer;
    this.UGCReturnIv = UGCReturnIv;
    this.UGCTitleTv = UGCTitleTv;
    this.UGCTotalViewIv = UGCTotalViewIv;
    this.UGCTotalViewTv = UGCTotalViewTv;
  }

  public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);

  @Nullable
  public ProductDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailUgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component installed on DataBindingUtil also
    // applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DetailUgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailUgcBinding>inflateInternal(inflater, R.layout.detail_ugc, root, attachToRoot, component);
  }

  @NonNull
  public static DetailUgcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DetailUgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root without layout params from any
    // container.
    return ViewDataBinding.<DetailUgcBinding>inflateInternal(inflater, R.layout.detail_ugc, null, false, component);
  }

  @NonNull
  public static DetailUgcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DetailUgcBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from detail_ugc, since the binding is looked up by that
    // layout id before the cast.
    return (DetailUgcBinding)bind(component, view, R.layout.detail_ugc);
  }
}
