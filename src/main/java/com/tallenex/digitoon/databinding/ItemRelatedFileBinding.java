/*
 * Provides the typed binding for the item_related_file layout. It exposes the card and the title
 * view as public fields and keeps the File shown in the row. Static factories either inflate the
 * layout or bind a view that is already inflated. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_related_file.
 * ItemRelatedFileBindingImpl supplies setFile and the code that copies the File into the views.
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
import com.tallenex.digitoon.data.model.File;

public abstract class ItemRelatedFileBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView kidModeCategoryItem;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected File mFile;

  protected ItemRelatedFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView kidModeCategoryItem, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kidModeCategoryItem = kidModeCategoryItem;
    this.txtTitle = txtTitle;
  }

  /**
   * The implementation stores the value, marks the binding dirty and schedules a rebind instead of
   * updating the views at once.
   */
  public abstract void setFile(@Nullable File file);

  @Nullable
  public File getFile() {
    return mFile;
  }

  @NonNull
  public static ItemRelatedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent so callers need not pass one; with attachToRoot
    // false, root only provides layout parameters and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemRelatedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRelatedFileBinding>inflateInternal(inflater, R.layout.item_related_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRelatedFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not applied until
    // the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemRelatedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRelatedFileBinding>inflateInternal(inflater, R.layout.item_related_file, null, false, component);
  }

  /**
   * Expects the root view of an inflated item_related_file layout, because the lookup is keyed by
   * that layout id.
   */
  public static ItemRelatedFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemRelatedFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRelatedFileBinding)bind(component, view, R.layout.item_related_file);
  }
}
