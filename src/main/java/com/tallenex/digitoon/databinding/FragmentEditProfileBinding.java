/*
 * Exposes the edit-profile layout as typed view references plus one bindable EditProfileViewModel,
 * with static factories that inflate or bind that layout. Each factory goes through
 * ViewDataBinding with R.layout.fragment_edit_profile. The subclass that comes back fills every
 * view field through the constructor and supplies setViewModel, which is expected to store
 * mViewModel and schedule a rebind. Callers read views directly from the public fields and pass
 * the model in through setViewModel.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileViewModel;

public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView birthDateTextView;

  @NonNull
  public final TextView birthDateTitle;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final LinearLayout cardEditProfile;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final TextView cityTitle;

  /**
   * Unlike the other fields, this holds the binding of a nested layout rather than a single view,
   * so the error views are reached through its own fields.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  /**
   * The edit containers are typed only as View, so only general View methods such as click
   * listeners and visibility can be used on them without a cast.
   */
  @NonNull
  public final View containerEditBirthDate;

  @NonNull
  public final View containerEditCity;

  @NonNull
  public final View containerEditEmail;

  @NonNull
  public final View containerEditFirstName;

  @NonNull
  public final View containerEditGender;

  @NonNull
  public final View containerEditLastName;

  @NonNull
  public final View containerEditNickName;

  @NonNull
  public final ScrollView containerItems;

  @NonNull
  public final ConstraintLayout editContainer;

  @NonNull
  public final LinearLayout editPhoneNumber;

  @NonNull
  public final ImageView editProfileImage;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView firstNameTextView;

  @NonNull
  public final TextView firstNameTitle;

  @NonNull
  public final TextView genderTextView;

  @NonNull
  public final TextView genderTitle;

  /**
   * A layout guideline used only for positioning; it has no content of its own to change.
   */
  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final ImageView imgAvatarOverlay;

  @NonNull
  public final ImageView imgBirthDate;

  @NonNull
  public final ImageView imgCity;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgFirstName;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final ImageView imgLastName;

  @NonNull
  public final ImageView imgNickName;

  @NonNull
  public final TextView lastNameTextView;

  @NonNull
  public final TextView lastNameTitle;

  @NonNull
  public final TextView nickNameTextView;

  @NonNull
  public final TextView nickNameTitle;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TextView txtEmailOptional;

  @Bindable
  protected EditProfileViewModel mViewModel;

  /**
   * Every argument is stored as it arrives, so a subclass must pass the views in this exact order;
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView birthDateTextView, TextView birthDateTitle,
      MaterialButton btnDeleteAccount, MaterialButton btnLogout, LinearLayout cardEditProfile,
      TextView cityTextView, TextView cityTitle, ConnectionErrorBinding connectionError,
      View containerEditBirthDate, View containerEditCity, View containerEditEmail,
      View containerEditFirstName, View containerEditGender, View containerEditLastName,
      View containerEditNickName, ScrollView containerItems, ConstraintLayout editContainer,
      LinearLayout editPhoneNumber, ImageView editProfileImage, TextView emailTextView,
      TextView emailTitle, TextView firstNameTextView, TextView firstNameTitle,
      TextView genderTextView, TextView genderTitle, Guideline guidelineMiddle,
      ImageView imgAvatarOverlay, ImageView imgBirthDate, ImageView imgCity, ImageView imgEmail,
      ImageView imgFirstName, ImageView imgGender, ImageView imgLastName, ImageView imgNickName,
      TextView lastNameTextView, TextView lastNameTitle, TextView nickNameTextView,
      TextView nickNameTitle, TextView phoneTextView, TextView txtEmailOptional) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.birthDateTextView = birthDateTextView;
    this.birthDateTitle = birthDateTitle;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnLogout = btnLogout;
    this.cardEditProfile = cardEditProfile;
    this.cityTextView = cityTextView;
    this.cityTitle = cityTitle;
    this.connectionError = connectionError;
    this.containerEditBirthDate = containerEditBirthDate;
    this.containerEditCity = containerEditCity;
    this.containerEditEmail = containerEditEmail;
    this.containerEditFirstName = containerEditFirstName;
    this.containerEditGender = containerEditGender;
    this.containerEditLastName = containerEditLastName;
    this.containerEditNickName = containerEditNickName;
    this.containerItems = containerItems;
    this.editContainer = editContainer;
    this.editPhoneNumber = editPhoneNumber;
    this.editProfileImage = editProfileImage;
    this.emailTextView = emailTextView;
    this.emailTitle = emailTitle;
    this.firstNameTextView = firstNameTextView;
    this.firstNameTitle = firstNameTitle;
    this.genderTextView = genderTextView;
    this.genderTitle = genderTitle;
    this.guidelineMiddle = guidelineMiddle;
    this.imgAvatarOverlay = imgAvatarOverlay;
    this.imgBirthDate = imgBirthDate;
    this.imgCity = imgCity;
    this.imgEmail = imgEmail;
    this.imgFirstName = imgFirstName;
    this.imgGender = imgGender;
    this.imgLastName = imgLastName;
    this.imgNickName = imgNickName;
    this.lastNameTextView = lastNameTextView;
    this.lastNameTitle = lastNameTitle;
    this.nickNameTextView = nickNameTextView;
    this.nickNameTitle = nickNameTitle;
    this.phoneTextView = phoneTextView;
    this.txtEmailOptional = txtEmailOptional;
  }

  /**
   * Abstract because only the subclass knows which dirty bit and rebind steps a new model needs.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    // Returns whatever model was last set, or null before any call to setViewModel.
    return mViewModel;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so most callers need only the inflater, the
    // parent and the attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object, and the layout id fixes which binding class
    // inflateInternal builds.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachment, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  public static FragmentEditProfileBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout matching fragment_edit_profile, which is why the layout
    // id is passed along with the view.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
