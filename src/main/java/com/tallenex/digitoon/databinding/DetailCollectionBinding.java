/*
 * Gives typed access to the views of the detail_collection layout and holds one bindable variable,
 * a ProductDetailViewModel. Every inflate and bind path reaches ViewDataBinding with
 * R.layout.detail_collection, which builds the concrete subclass. That subclass passes the located
 * views into the constructor, and the final fields keep them from then on. Callers set the model
 * through the abstract setViewModel and read it back with getViewModel.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel;

public abstract class DetailCollectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout collectionBackButton;

  @NonNull
  public final ConstraintLayout collectionContainer;

  @NonNull
  public final TextView collectionName;

  @NonNull
  public final RecyclerView collectionRecyclerView;

  @NonNull
  public final TextView collectionTv;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView returnIv;

  /**
   * Last model given to setViewModel; getViewModel returns it as is, and it stays null until one
   * is set.
   */
  @Bindable
  protected ProductDetailViewModel mViewModel;

  /**
   * collectionName and collectionTv are both TextViews. Their order must match the subclass call,
   * since a swap compiles but binds each field to the other view.
   */
  protected DetailCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout collectionBackButton, ConstraintLayout collectionContainer,
      TextView collectionName, RecyclerView collectionRecyclerView, TextView collectionTv,
      Guideline guidelineTop, ImageView returnIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionBackButton = collectionBackButton;
    this.collectionContainer = collectionContainer;
    this.collectionName = collectionName;
    this.collectionRecyclerView = collectionRecyclerView;
    this.collectionTv = collectionTv;
    this.guidelineTop = guidelineTop;
    this.returnIv = returnIv;
  }

  /**
   * Implemented by the layout's concrete subclass; null is accepted.
   */
  public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);

  @Nullable
  public ProductDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params; when true, the inflated view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailCollectionBinding>inflateInternal(inflater, R.layout.detail_collection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DetailCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no layout params are applied and the view is returned unattached.
    return ViewDataBinding.<DetailCollectionBinding>inflateInternal(inflater, R.layout.detail_collection, null, false, component);
  }

  @NonNull
  public static DetailCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the detail_collection layout for the cast to hold.
    return (DetailCollectionBinding)bind(component, view, R.layout.detail_collection);
  }
}
