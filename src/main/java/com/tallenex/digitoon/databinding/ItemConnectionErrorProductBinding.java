package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.CustomLink;

/**
 * Holds the views of the item_connection_error_product layout.
 */
public abstract class ItemConnectionErrorProductBinding extends ViewDataBinding {
  /**
   * Only card and txt are exposed. The layout's root view is not.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView txt;

  /**
   * Holds the last value passed to setProduct. The binding pass reads it to fill txt.
   */
  @Bindable
  protected CustomLink mProduct;

  protected ItemConnectionErrorProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, TextView txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.txt = txt;
  }

  /**
   * Implementations store the product, mark it dirty and schedule a rebind. Null is accepted, and
   * the text is then set from a null name.
   */
  public abstract void setProduct(@Nullable CustomLink product);

  @Nullable
  public CustomLink getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemConnectionErrorProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConnectionErrorProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_connection_error_product. With attachToRoot true and a non-null root, the view
    // is added to root.
    return ViewDataBinding.<ItemConnectionErrorProductBinding>inflateInternal(inflater, R.layout.item_connection_error_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConnectionErrorProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConnectionErrorProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConnectionErrorProductBinding>inflateInternal(inflater, R.layout.item_connection_error_product, null, false, component);
  }

  public static ItemConnectionErrorProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConnectionErrorProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_connection_error_product layout.
    return (ItemConnectionErrorProductBinding)bind(component, view, R.layout.item_connection_error_product);
  }
}
