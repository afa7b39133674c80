package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Isp;

/**
 * Holds the views of the dialog_isp_description layout.
 */
public abstract class DialogIspDescriptionBinding extends ViewDataBinding {
  /**
   * Non-null and final; assigned once in the constructor, so the close view can be used as soon as
   * inflation returns.
   */
  @NonNull
  public final ImageView cancelBtn;

  /**
   * Read by getIspInfo and written only by setIspInfo in the implementation, which also marks the
   * description text for rebinding.
   */
  @Bindable
  protected Isp mIspInfo;

  protected DialogIspDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
  }

  /**
   * Null is accepted; the description text is then bound to null.
   */
  public abstract void setIspInfo(@Nullable Isp ispInfo);

  @Nullable
  public Isp getIspInfo() {
    return mIspInfo;
  }

  @NonNull
  public static DialogIspDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIspDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogIspDescriptionBinding>inflateInternal(inflater, R.layout.dialog_isp_description, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIspDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIspDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached and ignores
    // any parent layout params.
    return ViewDataBinding.<DialogIspDescriptionBinding>inflateInternal(inflater, R.layout.dialog_isp_description, null, false, component);
  }

  public static DialogIspDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIspDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_isp_description, or the cast to this type fails.
    return (DialogIspDescriptionBinding)bind(component, view, R.layout.dialog_isp_description);
  }
}
