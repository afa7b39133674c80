/*
 * Declares the public face of the search screen's binding: final references to the search bar,
 * toolbar, history chips, result lists and the included connection error layout, a bindable
 * SearchViewModel slot, and static factories that either inflate fragment_search or bind an
 * existing view of it. The view references are set once in the protected constructor. Because
 * setViewModel is abstract, a concrete subclass must decide how the model reaches the views.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.search.SearchViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * This is a child binding for the included connection error layout, not a plain view; its view
   * is reached through getRoot().
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final ImageView goSearchImg;

  @NonNull
  public final AppCompatImageView micButton;

  @NonNull
  public final TextView noSearchResultTxv;

  @NonNull
  public final LinearLayout productListResultContainer;

  @NonNull
  public final TextView productListTitle;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ChipGroup searchHistoryChipGroup;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ConstraintLayout searchViewContainer;

  @NonNull
  public final View titleSeparator;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel stores a model; getViewModel returns it as it is.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * Each view argument is stored in a final field, so the references stay fixed for the life of
   * the binding; _localFieldCount tells the base class how many observable slots to track.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectionErrorBinding connectionError, ImageView goSearchImg, AppCompatImageView micButton,
      TextView noSearchResultTxv, LinearLayout productListResultContainer,
      TextView productListTitle, RecyclerView recyclerViewCategories,
      ConstraintLayout searchContainer, ChipGroup searchHistoryChipGroup,
      RecyclerView searchRecyclerView, SearchView searchView, ConstraintLayout searchViewContainer,
      View titleSeparator, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionError = connectionError;
    this.goSearchImg = goSearchImg;
    this.micButton = micButton;
    this.noSearchResultTxv = noSearchResultTxv;
    this.productListResultContainer = productListResultContainer;
    this.productListTitle = productListTitle;
    this.recyclerViewCategories = recyclerViewCategories;
    this.searchContainer = searchContainer;
    this.searchHistoryChipGroup = searchHistoryChipGroup;
    this.searchRecyclerView = searchRecyclerView;
    this.searchView = searchView;
    this.searchViewContainer = searchViewContainer;
    this.titleSeparator = titleSeparator;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the concrete binding decides which views react to the model.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; when attachToParent is false, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_search and returns the binding created for it, typed as
    // this class.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root to a container
   * itself.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_search and returns the binding for that
   * view.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_search.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
