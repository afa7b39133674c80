/*
 * Declares the typed view fields and the InvitationCodeViewModel variable for the invitation code
 * layout, and provides static inflate and bind factories. Each factory ends in the base class's
 * inflateInternal or bind with R.layout.fragment_invitation_code, which creates the concrete
 * binding and maps the views. The constructor only stores the views it is given. The concrete
 * FragmentInvitationCodeBindingImpl implements setInvitationViewModel, which also schedules a
 * rebind.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.login.invitationCode.InvitationCodeViewModel;

public abstract class FragmentInvitationCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final EditText etInvitationCode;

  @NonNull
  public final LinearLayout llSupport;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected InvitationCodeViewModel mInvitationViewModel;

  protected FragmentInvitationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, MaterialButton btnSubmit, Guideline centerGuideline,
      ConstraintLayout clCode, EditText etInvitationCode, LinearLayout llSupport, TextView tvSkip,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.centerGuideline = centerGuideline;
    this.clCode = clCode;
    this.etInvitationCode = etInvitationCode;
    this.llSupport = llSupport;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  public abstract void setInvitationViewModel(@Nullable InvitationCodeViewModel invitationViewModel);

  @Nullable
  public InvitationCodeViewModel getInvitationViewModel() {
    return mInvitationViewModel;
  }

  @NonNull
  public static FragmentInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the DataBindingUtil default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent only when attachToRoot is true, as with
    // LayoutInflater.
    return ViewDataBinding.<FragmentInvitationCodeBinding>inflateInternal(inflater, R.layout.fragment_invitation_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is not attached and gets no parent layout params.
    return ViewDataBinding.<FragmentInvitationCodeBinding>inflateInternal(inflater, R.layout.fragment_invitation_code, null, false, component);
  }

  public static FragmentInvitationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvitationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_invitation_code, because the base bind looks the binding
    // up by that layout id before the cast.
    return (FragmentInvitationCodeBinding)bind(component, view, R.layout.fragment_invitation_code);
  }
}
