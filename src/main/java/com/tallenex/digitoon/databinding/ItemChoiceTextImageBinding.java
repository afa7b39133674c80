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

/**
 * Holds the views of the item_choice_text_image layout.
 */
public abstract class ItemChoiceTextImageBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor and is final, so it cannot be swapped later.
   */
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ImageView imgAsset;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final AppCompatTextView txtChoice;

  /**
   * Views come in the order cardContainer, imgAsset, imgPlay, txtChoice. Subclasses must pass them
   * in this order, whatever slots they occupy.
   */
  protected ItemChoiceTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardContainer, ImageView imgAsset, ImageView imgPlay,
      AppCompatTextView txtChoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.imgAsset = imgAsset;
    this.imgPlay = imgPlay;
    this.txtChoice = txtChoice;
  }

  @NonNull
  public static ItemChoiceTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. attachToRoot true adds the view to root; false only uses
    // root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoiceTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChoiceTextImageBinding>inflateInternal(inflater, R.layout.item_choice_text_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoiceTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoiceTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params of the XML root are not applied; set them when adding the
    // view.
    return ViewDataBinding.<ItemChoiceTextImageBinding>inflateInternal(inflater, R.layout.item_choice_text_image, null, false, component);
  }

  public static ItemChoiceTextImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoiceTextImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_choice_text_image layout, since the result is cast to
    // this type.
    return (ItemChoiceTextImageBinding)bind(component, view, R.layout.item_choice_text_image);
  }
}
