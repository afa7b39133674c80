/*
 * Typed holder for the views of the fragment_kidsmode_category layout, together with a slot for a
 * KidsModeViewModel. Instances come from the static inflate and bind entry points, which all
 * resolve to the ViewDataBinding helpers with R.layout.fragment_kidsmode_category. The caller then
 * supplies the model through setKidsModeViewModel. View references are set once in the constructor
 * and stay fixed, and the model changes only through the abstract setter.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.kidsmode.category.KidsModeViewModel;

public abstract class FragmentKidsmodeCategoryBinding extends ViewDataBinding {
  /**
   * Binding of an included layout rather than a plain view, so its own views and variables are
   * reached through this object.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final ImageView imgRecyclerKidsmodeNext;

  @NonNull
  public final ImageView imgRecyclerKidsmodePrev;

  @NonNull
  public final ImageButton kidsmodeClose;

  @NonNull
  public final ImageButton kidsmodePin;

  @NonNull
  public final ConstraintLayout productListFragmentContainer;

  @NonNull
  public final RecyclerView recyclerKidModeCategory;

  @NonNull
  public final RecyclerView recyclerKidModeItems;

  /**
   * Read through getKidsModeViewModel; the subclass's setter implementation is the only path that
   * writes it.
   */
  @Bindable
  protected KidsModeViewModel mKidsModeViewModel;

  protected FragmentKidsmodeCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConnectionErrorBinding connectionError,
      ImageView imgRecyclerKidsmodeNext, ImageView imgRecyclerKidsmodePrev, ImageButton kidsmodeClose,
      ImageButton kidsmodePin, ConstraintLayout productListFragmentContainer,
      RecyclerView recyclerKidModeCategory, RecyclerView recyclerKidModeItems) {
    // The local field count tells the base class how many observable slots the subclass watches.
    // The view arguments arrive already located in the inflated hierarchy and are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionError = connectionError;
    this.imgRecyclerKidsmodeNext = imgRecyclerKidsmodeNext;
    this.imgRecyclerKidsmodePrev = imgRecyclerKidsmodePrev;
    this.kidsmodeClose = kidsmodeClose;
    this.kidsmodePin = kidsmodePin;
    this.productListFragmentContainer = productListFragmentContainer;
    this.recyclerKidModeCategory = recyclerKidModeCategory;
    this.recyclerKidModeItems = recyclerKidModeItems;
  }

  @NonNull
  public static FragmentKidsmodeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so this overload and the deprecated one below
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentKidsmodeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater rule: with attachToRoot true the inflated root is added to root;
    // with false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentKidsmodeCategoryBinding>inflateInternal(inflater, R.layout.fragment_kidsmode_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKidsmodeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentKidsmodeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view in a
    // hierarchy itself.
    return ViewDataBinding.<FragmentKidsmodeCategoryBinding>inflateInternal(inflater, R.layout.fragment_kidsmode_category, null, false, component);
  }

  /**
   * Uses the default binding component for a view that already exists.
   */
  public static FragmentKidsmodeCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentKidsmodeCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentKidsmodeCategoryBinding)bind(component, view, R.layout.fragment_kidsmode_category);
  }

  @Nullable
  public KidsModeViewModel getKidsModeViewModel() {
    return mKidsModeViewModel;
  }

  /**
   * Declared abstract, so the subclass decides how storing the model leads to view updates.
   */
  public abstract void setKidsModeViewModel(@Nullable KidsModeViewModel kidsModeViewModel);
}
