/*
 * Abstract binding for the tags screen: exposes the included connection error binding, the product
 * list RecyclerView with its SwipeRefreshLayout, and the toolbar. It also holds two bindable
 * inputs, a hashtag string and a TagsViewModel. Callers set them through the abstract setters,
 * which the concrete binding implements, and read them back through the getters. The factories
 * inflate or bind R.layout.fragment_tags with the default component unless one is passed.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.tag.TagsViewModel;

public abstract class FragmentTagsBinding extends ViewDataBinding {
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final RecyclerView tagsProductListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout tagsProductListSwipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until a hashtag is set, so getHashtag can return null.
   */
  @Bindable
  protected String mHashtag;

  /**
   * Holds the view model last stored by the concrete binding; null before any is set.
   */
  @Bindable
  protected TagsViewModel mViewModel;

  protected FragmentTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectionErrorBinding connectionError, RecyclerView tagsProductListRecyclerView,
      SwipeRefreshLayout tagsProductListSwipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // connectionError is the binding of an included layout, not a plain view.
    this.connectionError = connectionError;
    this.tagsProductListRecyclerView = tagsProductListRecyclerView;
    this.tagsProductListSwipeRefresh = tagsProductListSwipeRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTagsBinding>inflateInternal(inflater, R.layout.fragment_tags, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTagsBinding>inflateInternal(inflater, R.layout.fragment_tags, null, false, component);
  }

  public static FragmentTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTagsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTagsBinding)bind(component, view, R.layout.fragment_tags);
  }

  @Nullable
  public String getHashtag() {
    // Returns only the stored value; nothing is read back from the views.
    return mHashtag;
  }

  @Nullable
  public TagsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHashtag(@Nullable String hashtag);

  public abstract void setViewModel(@Nullable TagsViewModel viewModel);
}
