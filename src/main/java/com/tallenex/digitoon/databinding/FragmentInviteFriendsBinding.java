/*
 * Typed holder for the views of the fragment_invite_friends layout and for the
 * InviteFriendsTabViewModel bound to them. Callers get an instance from one of the static inflate
 * or bind entry points, which all end in the ViewDataBinding helpers with
 * R.layout.fragment_invite_friends, and then hand it a model through setInviteViewModel. The view
 * references are fixed at construction and never change. Only the model slot is writable, and only
 * through the abstract setter, which the subclass implements to schedule a rebind.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.profile.invitFriends.InviteFriendsTabViewModel;

public abstract class FragmentInviteFriendsBinding extends ViewDataBinding {
  @NonNull
  public final TextView canCopyTitleTxv;

  @NonNull
  public final TextView clickOnTitleTxv;

  /**
   * This is the binding of an included layout, not a plain view. This layout's binding drives both
   * its root view's visibility and its view model.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final RelativeLayout copyBut;

  @NonNull
  public final TextView goInvitedListBtn;

  @NonNull
  public final TextView invitationCodeTxv;

  @NonNull
  public final TextView inviteFriendsBtn;

  @NonNull
  public final TextView inviteHeaderTxv;

  @NonNull
  public final ImageView invitePicImg;

  /**
   * Read through getInviteViewModel and written by the subclass setter, which also marks it dirty
   * and requests a rebind.
   */
  @Bindable
  protected InviteFriendsTabViewModel mInviteViewModel;

  protected FragmentInviteFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView canCopyTitleTxv, TextView clickOnTitleTxv, ConnectionErrorBinding connectionError,
      RelativeLayout copyBut, TextView goInvitedListBtn, TextView invitationCodeTxv,
      TextView inviteFriendsBtn, TextView inviteHeaderTxv, ImageView invitePicImg) {
    // The local field count tells the base class how many observable slots the subclass watches.
    // The view arguments arrive already located in the inflated hierarchy and are stored
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.canCopyTitleTxv = canCopyTitleTxv;
    this.clickOnTitleTxv = clickOnTitleTxv;
    this.connectionError = connectionError;
    this.copyBut = copyBut;
    this.goInvitedListBtn = goInvitedListBtn;
    this.invitationCodeTxv = invitationCodeTxv;
    this.inviteFriendsBtn = inviteFriendsBtn;
    this.inviteHeaderTxv = inviteHeaderTxv;
    this.invitePicImg = invitePicImg;
  }

  @NonNull
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater rule: with attachToRoot true the inflated root is added to root;
    // with false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentInviteFriendsBinding>inflateInternal(inflater, R.layout.fragment_invite_friends, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentInviteFriendsBinding>inflateInternal(inflater, R.layout.fragment_invite_friends, null, false, component);
  }

  public static FragmentInviteFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentInviteFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentInviteFriendsBinding)bind(component, view, R.layout.fragment_invite_friends);
  }

  @Nullable
  public InviteFriendsTabViewModel getInviteViewModel() {
    return mInviteViewModel;
  }

  /**
   * The implementation stores the model, sets its dirty bit and requests a rebind, so views change
   * on the next binding pass rather than at once.
   */
  public abstract void setInviteViewModel(@Nullable InviteFriendsTabViewModel inviteViewModel);
}
