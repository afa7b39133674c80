/*
 * Base binding for the item_choice_text layout, giving typed access to its card container, play
 * image and choice text view; it declares no variables. The static methods inflate
 * R.layout.item_choice_text or bind an existing root view, and return the subclass the data
 * binding runtime creates for it.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.tallenex.digitoon.R;

public abstract class ItemChoiceTextBinding extends ViewDataBinding {
  /**
   * All three views are final and are set once in the constructor from the subclass's mapped
   * views.
   */
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final AppCompatTextView txtChoice;

  protected ItemChoiceTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardContainer, ImageView imgPlay, AppCompatTextView txtChoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.imgPlay = imgPlay;
    this.txtChoice = txtChoice;
  }

  @NonNull
  public static ItemChoiceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoiceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent only supplies layout params for the root.
    return ViewDataBinding.<ItemChoiceTextBinding>inflateInternal(inflater, R.layout.item_choice_text, parent, attachToParent, component);
  }

  @NonNull
  public static ItemChoiceTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoiceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached.
    return ViewDataBinding.<ItemChoiceTextBinding>inflateInternal(inflater, R.layout.item_choice_text, null, false, component);
  }

  public static ItemChoiceTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoiceTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_choice_text layout.
    return (ItemChoiceTextBinding)bind(component, view, R.layout.item_choice_text);
  }
}
