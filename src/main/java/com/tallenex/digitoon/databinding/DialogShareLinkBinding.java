/*
 * Gives typed access to the close icon, the friend-name EditText, its header text and the share
 * button of the share-link dialog layout. It binds no variables, so callers read the EditText and
 * attach click listeners themselves. The inflate overloads delegate to
 * ViewDataBinding.inflateInternal with R.layout.dialog_share_link, and bind wraps a view already
 * inflated from that layout.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class DialogShareLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText friendNameEdt;

  @NonNull
  public final TextView friendNameHeader;

  @NonNull
  public final Button shareLinkDialogBtn;

  /**
   * Keeps each view as passed in a final field and hands _localFieldCount to the base class
   * unchanged.
   */
  protected DialogShareLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, EditText friendNameEdt, TextView friendNameHeader, Button shareLinkDialogBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.friendNameEdt = friendNameEdt;
    this.friendNameHeader = friendNameHeader;
    this.shareLinkDialogBtn = shareLinkDialogBtn;
  }

  @NonNull
  public static DialogShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the new views join that root; with false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareLinkBinding>inflateInternal(inflater, R.layout.dialog_share_link, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached until the
    // caller adds it.
    return ViewDataBinding.<DialogShareLinkBinding>inflateInternal(inflater, R.layout.dialog_share_link, null, false, component);
  }

  public static DialogShareLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id, so the cast holds only for
    // views from dialog_share_link.
    return (DialogShareLinkBinding)bind(component, view, R.layout.dialog_share_link);
  }
}
