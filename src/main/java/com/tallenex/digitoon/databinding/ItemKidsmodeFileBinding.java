/*
 * Binds the item_kidsmode_file layout: it exposes the feature image, the card and the title
 * TextView, and holds a File variable. Static factories inflate the layout or wrap an existing
 * view. The component-free factories forward DataBindingUtil's default component to overloads that
 * give ViewDataBinding the layout id. mFile is read through getFile and written only by a
 * subclass's setFile, which decides how a new value reaches the views.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.File;

public abstract class ItemKidsmodeFileBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from views the subclass locates.
   */
  @NonNull
  public final AppCompatImageView imgFeatureAvatar;

  @NonNull
  public final CardView kidModeCategoryItem;

  @NonNull
  public final TextView txtTitle;

  /**
   * Protected so the subclass setter can store into it; the Bindable mark gives the file property
   * an id used for change notifications.
   */
  @Bindable
  protected File mFile;

  protected ItemKidsmodeFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgFeatureAvatar, CardView kidModeCategoryItem, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFeatureAvatar = imgFeatureAvatar;
    this.kidModeCategoryItem = kidModeCategoryItem;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemKidsmodeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the view to root, as LayoutInflater does; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_kidsmode_file, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemKidsmodeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemKidsmodeFileBinding)ViewDataBinding.<ItemKidsmodeFileBinding>inflateInternal(inflater, R.layout.item_kidsmode_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKidsmodeFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_kidsmode_file, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemKidsmodeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemKidsmodeFileBinding)ViewDataBinding.<ItemKidsmodeFileBinding>inflateInternal(inflater, R.layout.item_kidsmode_file, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_kidsmode_file instead of inflating one.
   */
  public static ItemKidsmodeFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemKidsmodeFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemKidsmodeFileBinding)bind(component, view, R.layout.item_kidsmode_file);
  }

  @Nullable
  public File getFile() {
    // Null until a file is set.
    return mFile;
  }

  /**
   * Abstract so the concrete class can pair storing the file with marking the views dirty.
   */
  public abstract void setFile(@Nullable File file);
}
