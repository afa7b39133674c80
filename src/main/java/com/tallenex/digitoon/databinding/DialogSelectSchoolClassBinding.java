/*
 * Exposes the close image, the RecyclerView and the message text of the school-class selection
 * dialog layout as final fields, and binds no variables. All inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.dialog_select_school_class. The bind overloads
 * pass an existing view with that layout to ViewDataBinding.bind and cast the result. The views
 * themselves are supplied by whichever subclass the library creates for the layout.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;

public abstract class DialogSelectSchoolClassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final TextView txtMessage;

  /**
   * Stores each view as passed. Nothing here sets adapters or listeners, so callers wire those up
   * after inflating.
   */
  protected DialogSelectSchoolClassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgClose, RecyclerView recyclerViewCategories,
      TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.recyclerViewCategories = recyclerViewCategories;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static DialogSelectSchoolClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the DataBindingComponent from DataBindingUtil's default, which is null unless the app
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectSchoolClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new views are added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogSelectSchoolClassBinding>inflateInternal(inflater, R.layout.dialog_select_school_class, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectSchoolClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectSchoolClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller gets a detached root view to place itself.
    return ViewDataBinding.<DialogSelectSchoolClassBinding>inflateInternal(inflater, R.layout.dialog_select_school_class, null, false, component);
  }

  public static DialogSelectSchoolClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectSchoolClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from dialog_select_school_class, since the base bind
    // chooses the class by that layout id.
    return (DialogSelectSchoolClassBinding)bind(component, view, R.layout.dialog_select_school_class);
  }
}
