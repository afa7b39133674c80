package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.profile.invitFriends.InviteFriendsTabViewModel;

/**
 * Holds the views of the dialog_invited_list layout.
 */
public abstract class DialogInvitedListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeListBtn;

  @NonNull
  public final RecyclerView recyclerInvitedList;

  @NonNull
  public final TextView tvNoInvitedFriend;

  /**
   * Holds the inviteViewModel variable. The implementation's setter only stores it; it sets no
   * dirty bit and requests no rebind.
   */
  @Bindable
  protected InviteFriendsTabViewModel mInviteViewModel;

  protected DialogInvitedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeListBtn, RecyclerView recyclerInvitedList, TextView tvNoInvitedFriend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeListBtn = closeListBtn;
    this.recyclerInvitedList = recyclerInvitedList;
    this.tvNoInvitedFriend = tvNoInvitedFriend;
  }

  /**
   * The stored model is not read by any binding expression, so setting it leaves the views
   * unchanged.
   */
  public abstract void setInviteViewModel(@Nullable InviteFriendsTabViewModel inviteViewModel);

  @Nullable
  public InviteFriendsTabViewModel getInviteViewModel() {
    return mInviteViewModel;
  }

  @NonNull
  public static DialogInvitedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component DataBindingUtil holds at call time, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvitedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_invited_list. With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<DialogInvitedListBinding>inflateInternal(inflater, R.layout.dialog_invited_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInvitedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvitedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater ignores the root's layout_* attributes until the view is
    // attached.
    return ViewDataBinding.<DialogInvitedListBinding>inflateInternal(inflater, R.layout.dialog_invited_list, null, false, component);
  }

  public static DialogInvitedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInvitedListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from dialog_invited_list for this cast to hold.
    return (DialogInvitedListBinding)bind(component, view, R.layout.dialog_invited_list);
  }
}
