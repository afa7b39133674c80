package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;

/**
 * Holds the views of the bottomsheet_related_container layout.
 */
public abstract class BottomsheetRelatedContainerBinding extends ViewDataBinding {
  /**
   * This view and the two below come from slots 1 to 3 of the mapped array in
   * BottomsheetRelatedContainerBindingImpl.
   */
  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final ImageView bottomSheetUpArrow;

  /**
   * The field name follows the view id recyler_related_bottom_sheet. Renaming either one breaks
   * this binding.
   */
  @NonNull
  public final RecyclerView recylerRelatedBottomSheet;

  protected BottomsheetRelatedContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomSheet, ImageView bottomSheetUpArrow,
      RecyclerView recylerRelatedBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.bottomSheetUpArrow = bottomSheetUpArrow;
    this.recylerRelatedBottomSheet = recylerRelatedBottomSheet;
  }

  @NonNull
  public static BottomsheetRelatedContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetRelatedContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates bottomsheet_related_container. When attachToRoot is false, root only supplies
    // layout params.
    return ViewDataBinding.<BottomsheetRelatedContainerBinding>inflateInternal(inflater, R.layout.bottomsheet_related_container, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetRelatedContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetRelatedContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the root comes back detached.
    return ViewDataBinding.<BottomsheetRelatedContainerBinding>inflateInternal(inflater, R.layout.bottomsheet_related_container, null, false, component);
  }

  public static BottomsheetRelatedContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetRelatedContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from bottomsheet_related_container.
    return (BottomsheetRelatedContainerBinding)bind(component, view, R.layout.bottomsheet_related_container);
  }
}
