/*
 * Declares the public face of the root category screen's binding: final references to the layout's
 * views and to the included connection error binding, a bindable view model slot, and static
 * factories that either inflate fragment_root_category or bind an existing view of it. The
 * abstract setViewModel leaves it to a subclass to decide how the model reaches the views, and
 * that subclass fills these fields through the protected constructor.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.rootcategory.RootCategoryViewModel;

public abstract class FragmentRootCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final FrameLayout containerCategories;

  @NonNull
  public final LinearLayout containerSchoolClass;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView txtInternationalMessage;

  @NonNull
  public final TextView txtSchoolClass;

  /**
   * Returned by getViewModel; it is null until a subclass's setViewModel stores a model.
   */
  @Bindable
  protected RootCategoryViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the shown subclass
   * passes 3.
   */
  protected FragmentRootCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectionErrorBinding connectionError, FrameLayout containerCategories,
      LinearLayout containerSchoolClass, RecyclerView recyclerViewCategories,
      RecyclerView recyclerViewProducts, ConstraintLayout root, SwipeRefreshLayout swipeToRefresh,
      TextView txtInternationalMessage, TextView txtSchoolClass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionError = connectionError;
    this.containerCategories = containerCategories;
    this.containerSchoolClass = containerSchoolClass;
    this.recyclerViewCategories = recyclerViewCategories;
    this.recyclerViewProducts = recyclerViewProducts;
    this.root = root;
    this.swipeToRefresh = swipeToRefresh;
    this.txtInternationalMessage = txtInternationalMessage;
    this.txtSchoolClass = txtSchoolClass;
  }

  public abstract void setViewModel(@Nullable RootCategoryViewModel viewModel);

  @Nullable
  public RootCategoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; the parent supplies layout parameters, and the view is
   * added to it only when attachToParent is true.
   */
  @NonNull
  public static FragmentRootCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For callers that pass their own component; inflateInternal inflates the layout and returns its
   * binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentRootCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRootCategoryBinding>inflateInternal(inflater, R.layout.fragment_root_category, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentRootCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRootCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRootCategoryBinding>inflateInternal(inflater, R.layout.fragment_root_category, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_root_category, using the default
   * component, and returns the binding for it.
   */
  @NonNull
  public static FragmentRootCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRootCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_root_category.
    return (FragmentRootCategoryBinding)bind(component, view, R.layout.fragment_root_category);
  }
}
