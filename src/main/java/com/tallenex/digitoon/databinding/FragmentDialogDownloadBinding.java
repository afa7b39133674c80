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
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.productdetail.download.DownloadDialogViewModel;

/**
 * Base binding for the download dialog layout, with the close button, ISP rate label, list and
 * title as non-null fields.
 */
public abstract class FragmentDialogDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView downloadDialogIspRateName;

  @NonNull
  public final RecyclerView downloadDialogRecyclerView;

  @NonNull
  public final TextView downloadDialogTitle;

  /**
   * Set only through the subclass's setViewModel, which also notifies observers and schedules a
   * rebind.
   */
  @Bindable
  protected DownloadDialogViewModel mViewModel;

  /**
   * The view fields are final and assigned once, here, from views located in the inflated layout.
   */
  protected FragmentDialogDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, TextView downloadDialogIspRateName, RecyclerView downloadDialogRecyclerView,
      TextView downloadDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.downloadDialogIspRateName = downloadDialogIspRateName;
    this.downloadDialogRecyclerView = downloadDialogRecyclerView;
    this.downloadDialogTitle = downloadDialogTitle;
  }

  public abstract void setViewModel(@Nullable DownloadDialogViewModel viewModel);

  @Nullable
  public DownloadDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default component. Returns an unattached root view with no parent.
   */
  @NonNull
  public static FragmentDialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>inflate</code> uses the given bindingComponent
   * for any DataBinding-aware elements in the returned View.
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param parent The parent onto which to attach the layout (but see
   *               <code>attachToParent</code>).
   * @param attachToParent Whether the View resulting from the inflation should be
   *                       immediately attached to the parent element.
   * @param bindingComponent The DataBindingComponent to use with the binding.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // Inflation and binding creation happen together. A layout whose root was not compiled for
    // binding would not produce this type.
    return ViewDataBinding.<FragmentDialogDownloadBinding>inflateInternal(inflater, R.layout.fragment_dialog_download, parent, attachToParent, bindingComponent);
  }

  /**
   * This version of <code>inflate</code> uses the given bindingComponent
   * for any DataBinding-aware elements in the returned View.
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param bindingComponent The DataBindingComponent to use with the binding.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentDialogDownloadBinding>inflateInternal(inflater, R.layout.fragment_dialog_download, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentDialogDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>bind</code> uses the given bindingComponent
   * for any DataBinding-aware elements in the returned View.
   * @param view The root view to bind
   * @param bindingComponent The DataBindingComponent to use with the binding.
   */
  @Deprecated
  public static FragmentDialogDownloadBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a fragment_dialog_download layout. A root from another layout
    // fails the binding.
    return (FragmentDialogDownloadBinding) bind(bindingComponent, view, R.layout.fragment_dialog_download);
  }
}
