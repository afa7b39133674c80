/*
 * Holds the views of the fragment_detail layout and the two view models bound to it: a
 * ProductDetailViewModel and a SmartMusicPlayerViewModel. Six of the fields are bindings of
 * included layouts: age-limit error, bottom sheet, collection, connection error, product detail
 * and product lock. Each of those bindings carries its own views. Each view model goes in through
 * an abstract setter that the concrete subclass implements, and comes back out through the
 * matching getter. Instances come from the inflate or bind overloads, and all of them resolve
 * through the data-binding library with R.layout.fragment_detail.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel;

public abstract class FragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final AgeLimitErrorBinding ageLimitError;

  @NonNull
  public final MusicPlayerBottomSheetBinding bottomsheetIncluded;

  @NonNull
  public final DetailCollectionBinding collectionIncluded;

  @NonNull
  public final ConnectionErrorBinding connectionError;

  /**
   * The only plain views in this binding are this CoordinatorLayout, the NestedScrollView and the
   * FrameLayout below; every other field is an included binding.
   */
  @NonNull
  public final CoordinatorLayout fragmentDetailContainer;

  @NonNull
  public final NestedScrollView nestedScroller;

  @NonNull
  public final ProductDetailBinding productDetailInclude;

  @NonNull
  public final ProductLockBinding productLockInclude;

  @NonNull
  public final FrameLayout shareLoading;

  /**
   * The two view models are stored independently and either one may be null. Their getters return
   * whatever the subclass setters last stored.
   */
  @Bindable
  protected SmartMusicPlayerViewModel mMusicPlayerViewModel;

  @Bindable
  protected ProductDetailViewModel mViewModel;

  /**
   * The constructor only assigns references; nothing is bound until the subclass applies the view
   * models.
   */
  protected FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgeLimitErrorBinding ageLimitError, MusicPlayerBottomSheetBinding bottomsheetIncluded,
      DetailCollectionBinding collectionIncluded, ConnectionErrorBinding connectionError,
      CoordinatorLayout fragmentDetailContainer, NestedScrollView nestedScroller,
      ProductDetailBinding productDetailInclude, ProductLockBinding productLockInclude,
      FrameLayout shareLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageLimitError = ageLimitError;
    this.bottomsheetIncluded = bottomsheetIncluded;
    this.collectionIncluded = collectionIncluded;
    this.connectionError = connectionError;
    this.fragmentDetailContainer = fragmentDetailContainer;
    this.nestedScroller = nestedScroller;
    this.productDetailInclude = productDetailInclude;
    this.productLockInclude = productLockInclude;
    this.shareLoading = shareLoading;
  }

  /**
   * Left to the subclass, which decides which views react to the player model.
   */
  public abstract void setMusicPlayerViewModel(@Nullable SmartMusicPlayerViewModel viewModel);

  @Nullable
  public SmartMusicPlayerViewModel getMusicPlayerViewModel() {
    return mMusicPlayerViewModel;
  }

  public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);

  @Nullable
  public ProductDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so choosing a different component is left to the deprecated
    // overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater rules apply: attachToRoot true adds the inflated root to root, and false uses
    // root only for layout params.
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no container layout params, and the caller must attach it.
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, null, false, component);
  }

  public static FragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views that already exist; the cast relies on the view coming from fragment_detail.
    return (FragmentDetailBinding)bind(component, view, R.layout.fragment_detail);
  }
}
