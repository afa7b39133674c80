/*
 * Declares the binding surface for the edit_dialog_photo_item layout. It exposes a reference to
 * the root CardView and one AvailableAvatar variable, plus static methods that inflate the layout
 * or bind an existing view through the data binding library. The overloads without a component
 * fetch the default component and delegate to the ones that take it. The subclass supplies
 * setAvailableAvatar.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.AvailableAvatar;

public abstract class EditDialogPhotoItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView avatarImage;

  /**
   * Written by the subclass setter and read by getAvailableAvatar and by each binding pass; null
   * is allowed and gives the image a null source.
   */
  @Bindable
  protected AvailableAvatar mAvailableAvatar;

  protected EditDialogPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
  }

  @NonNull
  public static EditDialogPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false lets the root supply layout params without the view
    // being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditDialogPhotoItemBinding>inflateInternal(inflater, R.layout.edit_dialog_photo_item, root, attachToRoot, component);
  }

  @NonNull
  public static EditDialogPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditDialogPhotoItemBinding>inflateInternal(inflater, R.layout.edit_dialog_photo_item, null, false, component);
  }

  public static EditDialogPhotoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDialogPhotoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditDialogPhotoItemBinding)bind(component, view, R.layout.edit_dialog_photo_item);
  }

  public abstract void setAvailableAvatar(@Nullable AvailableAvatar availableAvatar);

  @Nullable
  public AvailableAvatar getAvailableAvatar() {
    return mAvailableAvatar;
  }
}
