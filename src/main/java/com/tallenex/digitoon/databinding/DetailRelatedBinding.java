/*
 * Holds typed references to the three views of the detail_related layout, along with two bindable
 * values: a product list and a title. Static factories either inflate that layout or attach to a
 * view that is already inflated. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to its sibling. That sibling hands the layout id to
 * ViewDataBinding, which creates the concrete binding. The setters are abstract, so a subclass
 * decides how new values reach the views, while the getters only return the stored fields.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Product;

import java.util.ArrayList;

/**
 * Abstract so that the layout-specific subclass supplies the setters and the binding pass; callers
 * get instances only through inflate or bind.
 */
public abstract class DetailRelatedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailRelatedContainer;

  @NonNull
  public final RecyclerView detailRelatedRv;

  @NonNull
  public final TextView relatedTitleTextView;

  /**
   * Written by the subclass's setProductList, read back by getProductList and by the binding pass;
   * it stays null until a list is set.
   */
  @Bindable
  protected ArrayList<Product> mProductList;

  @Bindable
  protected String mTitle;

  /**
   * The view arguments arrive already located in the inflated hierarchy, and _localFieldCount
   * tells ViewDataBinding how many observable slots to reserve.
   */
  protected DetailRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailRelatedContainer, RecyclerView detailRelatedRv,
      TextView relatedTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailRelatedContainer = detailRelatedContainer;
    this.detailRelatedRv = detailRelatedRv;
    this.relatedTitleTextView = relatedTitleTextView;
  }

  public abstract void setProductList(@Nullable ArrayList<Product> productList);

  @Nullable
  public ArrayList<Product> getProductList() {
    return mProductList;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static DetailRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component installed on DataBindingUtil applies to
    // this binding too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DetailRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailRelatedBinding>inflateInternal(inflater, R.layout.detail_related, root, attachToRoot, component);
  }

  @NonNull
  public static DetailRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DetailRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and gets no
    // layout params from a container.
    return ViewDataBinding.<DetailRelatedBinding>inflateInternal(inflater, R.layout.detail_related, null, false, component);
  }

  @NonNull
  public static DetailRelatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DetailRelatedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from detail_related, because the binding is looked up by that layout id
    // and then cast to this type.
    return (DetailRelatedBinding)bind(component, view, R.layout.detail_related);
  }
}
