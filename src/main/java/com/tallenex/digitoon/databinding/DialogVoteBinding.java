/*
 * Gives typed access to the views of the dialog_vote layout: two buttons, an image, a text view
 * and a ConstraintLayout, each held in a final field. Callers get an instance from a static
 * inflate method, which builds the layout from scratch, or from bind, which wraps a view already
 * inflated from that layout. The concrete subclass finds the views and passes them in.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;

public abstract class DialogVoteBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton notNowButton;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView voteImage;

  @NonNull
  public final TextView voteText;

  @NonNull
  public final MaterialButton yesButton;

  /**
   * Only subclasses call this, with views already found in the layout. The field named root is the
   * ConstraintLayout passed in, separate from the _root view handed to the superclass.
   */
  protected DialogVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton notNowButton, ConstraintLayout root, ImageView voteImage, TextView voteText,
      MaterialButton yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notNowButton = notNowButton;
    this.root = root;
    this.voteImage = voteImage;
    this.voteText = voteText;
    this.yesButton = yesButton;
  }

  @NonNull
  public static DialogVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default binding component, so most callers need only this overload.
    // attachToRoot decides whether the new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVoteBinding>inflateInternal(inflater, R.layout.dialog_vote, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVoteBinding>inflateInternal(inflater, R.layout.dialog_vote, null, false, component);
  }

  @NonNull
  public static DialogVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from dialog_vote; the cast relies on the binding found for that
    // layout id being this type.
    return (DialogVoteBinding)bind(component, view, R.layout.dialog_vote);
  }
}
