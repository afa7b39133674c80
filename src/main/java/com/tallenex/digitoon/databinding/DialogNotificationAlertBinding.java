/*
 * Gives typed access to the views of the dialog_notification_alert layout: a close image, a
 * container, a text, a second image and two guidelines. Static factories either inflate that
 * layout or attach to a view already inflated from it. Every path reaches ViewDataBinding with
 * R.layout.dialog_notification_alert and casts the result to this type, so the concrete subclass
 * decides which view fills each field. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so app-wide binding setup is applied without callers
 * supplying it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class DialogNotificationAlertBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final ImageView monsterImage;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Views arrive in field-name order, not layout order, so a subclass must put each one in the
   * matching parameter or a field would hold the wrong view.
   */
  protected DialogNotificationAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGuideline, ImageView closeBtn, ConstraintLayout dialogContainer,
      TextView dialogText, ImageView monsterImage, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.closeBtn = closeBtn;
    this.dialogContainer = dialogContainer;
    this.dialogText = dialogText;
    this.monsterImage = monsterImage;
    this.topGuideline = topGuideline;
  }

  @NonNull
  public static DialogNotificationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false, root only supplies layout params and
    // the inflated tree is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogNotificationAlertBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notification_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotificationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params from the root element's XML are not applied until the view
    // is added to some container.
    return (DialogNotificationAlertBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notification_alert, null, false, component);
  }

  public static DialogNotificationAlertBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, for example one set as a dialog's content,
    // with the same typed fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotificationAlertBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNotificationAlertBinding)bind(component, view, R.layout.dialog_notification_alert);
  }
}
