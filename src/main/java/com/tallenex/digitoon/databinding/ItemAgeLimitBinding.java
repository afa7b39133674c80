/*
 * Base binding for the item_age_limit layout, exposing its image and text views and an AgeLimit
 * variable. The static methods inflate R.layout.item_age_limit or bind an existing root view, and
 * return the subclass the runtime creates; that subclass's setAgeLimit drives what the views show.
 */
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

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.AgeLimit;

public abstract class ItemAgeLimitBinding extends ViewDataBinding {
  /**
   * img and txt are assigned once in the constructor from the subclass's mapped views.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txt;

  /**
   * Null until setAgeLimit runs; getAgeLimit returns it as stored.
   */
  @Bindable
  protected AgeLimit mAgeLimit;

  protected ItemAgeLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.txt = txt;
  }

  @NonNull
  public static ItemAgeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent only supplies layout params for the root.
    return ViewDataBinding.<ItemAgeLimitBinding>inflateInternal(inflater, R.layout.item_age_limit, parent, attachToParent, component);
  }

  @NonNull
  public static ItemAgeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the view detached.
    return ViewDataBinding.<ItemAgeLimitBinding>inflateInternal(inflater, R.layout.item_age_limit, null, false, component);
  }

  public static ItemAgeLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgeLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_age_limit layout.
    return (ItemAgeLimitBinding)bind(component, view, R.layout.item_age_limit);
  }

  public abstract void setAgeLimit(@Nullable AgeLimit ageLimit);

  @Nullable
  public AgeLimit getAgeLimit() {
    return mAgeLimit;
  }
}
