/*
 * Binds a grid item layout to one Product. It holds the card, the avatar image, the root
 * constraint layout and the title view, plus the bindable mProduct that the subclass reads when
 * binding. setProduct is abstract so the implementation can flag the change and schedule a rebind,
 * while getProduct only returns the stored value. Every inflate and bind method resolves to
 * R.layout.grid_normal_item, and the short forms supply DataBindingUtil's default component.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Product;

@SuppressWarnings("unchecked")
public abstract class GridNormalItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ConstraintLayout lockVideoCardview;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected Product mProduct;

  protected GridNormalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardContainer, ImageView imgAvatar, ConstraintLayout lockVideoCardview,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.imgAvatar = imgAvatar;
    this.lockVideoCardview = lockVideoCardview;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations must store the product and request a rebind, and null is allowed.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    // Returns the last reference passed to setProduct, or null if none was set.
    return mProduct;
  }

  @NonNull
  public static GridNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<GridNormalItemBinding>inflateInternal(inflater, R.layout.grid_normal_item, root, attachToRoot, component);
  }

  @NonNull
  public static GridNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach give a detached root that the caller must place in a hierarchy.
    return ViewDataBinding.<GridNormalItemBinding>inflateInternal(inflater, R.layout.grid_normal_item, null, false, component);
  }

  public static GridNormalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridNormalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from grid_normal_item; no new inflation happens.
    return (GridNormalItemBinding)bind(component, view, R.layout.grid_normal_item);
  }
}
