/*
 * Holds references to the image and text views of the item_select_school_grade layout and offers
 * static ways to obtain them. The short inflate and bind overloads fetch DataBindingUtil's default
 * component and delegate to the overloads marked deprecated, which pass
 * R.layout.item_select_school_grade to ViewDataBinding's inflateInternal or bind.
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

import com.tallenex.digitoon.R;

public abstract class ItemSelectSchoolGradeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txt;

  /**
   * Only reachable from subclasses; each view argument is stored in a final field and never
   * replaced afterwards.
   */
  protected ItemSelectSchoolGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.txt = txt;
  }

  @NonNull
  public static ItemSelectSchoolGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing root lets the inflater size the new views for that parent; attachToRoot decides
   * whether they are also added to it.
   */
  @NonNull
  @Deprecated
  public static ItemSelectSchoolGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectSchoolGradeBinding>inflateInternal(inflater, R.layout.item_select_school_grade, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectSchoolGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectSchoolGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectSchoolGradeBinding>inflateInternal(inflater, R.layout.item_select_school_grade, null, false, component);
  }

  public static ItemSelectSchoolGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind to this type, using the layout id to choose which
   * binding to create for the given view.
   */
  @Deprecated
  public static ItemSelectSchoolGradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectSchoolGradeBinding)bind(component, view, R.layout.item_select_school_grade);
  }
}
