/*
 * Provides the typed binding for the item_rescue_popup_image layout. It exposes the image view and
 * keeps the MessageBox that supplies the picture. Static factories inflate the layout or bind an
 * existing view, always through R.layout.item_rescue_popup_image. ItemRescuePopupImageBindingImpl
 * implements setBox and loads the image.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.util.offermanager.model.MessageBox;

public abstract class ItemRescuePopupImageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView img;

  @Bindable
  protected MessageBox mBox;

  protected ItemRescuePopupImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  /**
   * The implementation stores the box, marks it dirty and schedules a rebind, so the image loads
   * on the next binding pass.
   */
  public abstract void setBox(@Nullable MessageBox box);

  @Nullable
  public MessageBox getBox() {
    return mBox;
  }

  @NonNull
  public static ItemRescuePopupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, the view is returned without
    // being added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemRescuePopupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRescuePopupImageBinding>inflateInternal(inflater, R.layout.item_rescue_popup_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRescuePopupImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the root apply only once the view
    // is placed in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemRescuePopupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRescuePopupImageBinding>inflateInternal(inflater, R.layout.item_rescue_popup_image, null, false, component);
  }

  /**
   * Expects the root view of an inflated item_rescue_popup_image layout, because the lookup is
   * keyed by that layout id.
   */
  public static ItemRescuePopupImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemRescuePopupImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRescuePopupImageBinding)bind(component, view, R.layout.item_rescue_popup_image);
  }
}
