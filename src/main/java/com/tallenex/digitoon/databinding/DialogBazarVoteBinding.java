/*
 * Gives typed access to the four child views of the dialog_bazar_vote layout: two buttons, an
 * image and a text view. It has no bound variables. The inflate methods build the view tree from
 * R.layout.dialog_bazar_vote, and the bind methods wrap a tree that already exists. All of them
 * resolve the concrete binding through ViewDataBinding, using DataBindingUtil's default component
 * unless one is given. The view fields are final and set once by the constructor, so they refer to
 * the same views for the binding's whole life.
 */
package com.tallenex.digitoon.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallenex.digitoon.R;

public abstract class DialogBazarVoteBinding extends ViewDataBinding {
  @NonNull
  public final Button notNowButton;

  @NonNull
  public final ImageView voteImage;

  @NonNull
  public final TextView voteText;

  @NonNull
  public final Button yesButton;

  /**
   * A subclass must pass the four views in this parameter order. Each one is stored as-is into the
   * matching field.
   */
  protected DialogBazarVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button notNowButton, ImageView voteImage, TextView voteText, Button yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notNowButton = notNowButton;
    this.voteImage = voteImage;
    this.voteText = voteText;
    this.yesButton = yesButton;
  }

  @NonNull
  public static DialogBazarVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBazarVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated dialog view is added to root.
    return ViewDataBinding.<DialogBazarVoteBinding>inflateInternal(inflater, R.layout.dialog_bazar_vote, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBazarVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBazarVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters of the XML root are not applied until the view is
    // added to one.
    return ViewDataBinding.<DialogBazarVoteBinding>inflateInternal(inflater, R.layout.dialog_bazar_vote, null, false, component);
  }

  public static DialogBazarVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBazarVoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from R.layout.dialog_bazar_vote for this cast to hold.
    return (DialogBazarVoteBinding)bind(component, view, R.layout.dialog_bazar_vote);
  }
}
