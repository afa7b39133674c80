/*
 * Gives typed access to the profile photo dialog: an avatar RecyclerView, camera and gallery
 * cards, a toolbar and a bindable EditProfileViewModel slot. It is obtained by inflating
 * R.layout.edit_dialog_photo or by binding a view of that layout. Callers inflate or bind, then
 * call setViewModel; the concrete subclass stores the model in mViewModel and schedules a binding
 * pass that reads it. The overloads without a component fetch the default one and delegate to the
 * deprecated overloads, which pass the layout id to ViewDataBinding.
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

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileViewModel;

public abstract class EditDialogPhotoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView avatarRecyclerView;

  @NonNull
  public final androidx.cardview.widget.CardView chooseCamera;

  @NonNull
  public final androidx.cardview.widget.CardView chooseGallery;

  @NonNull
  public final Toolbar editProfileImageToolbar;

  /**
   * Read by the subclass's binding pass. The subclass's setter writes this field and requests a
   * rebind, so assigning the field directly would leave the dirty flags untouched.
   */
  @Bindable
  protected EditProfileViewModel mViewModel;

  protected EditDialogPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView avatarRecyclerView, androidx.cardview.widget.CardView chooseCamera,
      androidx.cardview.widget.CardView chooseGallery, Toolbar editProfileImageToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarRecyclerView = avatarRecyclerView;
    this.chooseCamera = chooseCamera;
    this.chooseGallery = chooseGallery;
    this.editProfileImageToolbar = editProfileImageToolbar;
  }

  /**
   * Implemented by the subclass, which also flags the change and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    // Null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static EditDialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditDialogPhotoBinding>inflateInternal(inflater, R.layout.edit_dialog_photo, root, attachToRoot, component);
  }

  @NonNull
  public static EditDialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditDialogPhotoBinding>inflateInternal(inflater, R.layout.edit_dialog_photo, null, false, component);
  }

  public static EditDialogPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDialogPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditDialogPhotoBinding)bind(component, view, R.layout.edit_dialog_photo);
  }
}
