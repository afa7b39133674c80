/*
 * Base binding for one invited_list_item row. It exposes the name TextView and holds one bindable
 * InvitedPerson. setInvitedPerson is left to a subclass, and getInvitedPerson returns the stored
 * person or null. The static inflate and bind overloads build the binding from the layout or an
 * existing view. They use DataBindingUtil's default component when none is passed.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.InvitedPerson;

public abstract class InvitedListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txvInvitedName;

  @Bindable
  protected InvitedPerson mInvitedPerson;

  /**
   * The name view arrives already located by the subclass and is stored as a final field.
   */
  protected InvitedListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txvInvitedName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txvInvitedName = txvInvitedName;
  }

  public abstract void setInvitedPerson(@Nullable InvitedPerson invitedPerson);

  @Nullable
  public InvitedPerson getInvitedPerson() {
    return mInvitedPerson;
  }

  @NonNull
  public static InvitedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvitedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (InvitedListItemBinding)ViewDataBinding.<InvitedListItemBinding>inflateInternal(inflater, R.layout.invited_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static InvitedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvitedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InvitedListItemBinding)ViewDataBinding.<InvitedListItemBinding>inflateInternal(inflater, R.layout.invited_list_item, null, false, component);
  }

  public static InvitedListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvitedListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an invited_list_item layout for the cast to hold.
    return (InvitedListItemBinding)bind(component, view, R.layout.invited_list_item);
  }
}
