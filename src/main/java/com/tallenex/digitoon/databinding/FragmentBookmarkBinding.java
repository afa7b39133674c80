/*
 * Declares the bookmark screen's binding, with public fields for the swipe-refresh layout, the
 * list, the included connection_error binding and the empty-data text. It also holds the
 * observable view-model slot and provides static factories that inflate or bind the
 * fragment_bookmark layout. A concrete subclass supplies setViewModel and the update logic.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.bookmark.BookmarkViewModel;

public abstract class FragmentBookmarkBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout bookmarkListSwipeRefresh;

  @NonNull
  public final RecyclerView bookmarkRecyclerView;

  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final TextView downloadNoData;

  @Bindable
  protected BookmarkViewModel mViewModel;

  /**
   * Stores the views that the subclass constructor takes from its mapped bindings array;
   * _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected FragmentBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout bookmarkListSwipeRefresh, RecyclerView bookmarkRecyclerView,
      ConnectionErrorBinding connectionError, TextView downloadNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarkListSwipeRefresh = bookmarkListSwipeRefresh;
    this.bookmarkRecyclerView = bookmarkRecyclerView;
    this.connectionError = connectionError;
    this.downloadNoData = downloadNoData;
  }

  public abstract void setViewModel(@Nullable BookmarkViewModel viewModel);

  @Nullable
  public BookmarkViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookmarkBinding>inflateInternal(inflater, R.layout.fragment_bookmark, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a parent itself.
   */
  @NonNull
  @Deprecated
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookmarkBinding>inflateInternal(inflater, R.layout.fragment_bookmark, null, false, component);
  }

  /**
   * Binds an already inflated fragment_bookmark view with the default component; the cast in the
   * other overload assumes the view came from that layout.
   */
  public static FragmentBookmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookmarkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBookmarkBinding)bind(component, view, R.layout.fragment_bookmark);
  }
}
