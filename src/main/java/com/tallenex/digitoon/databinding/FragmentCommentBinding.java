/*
 * Exposes the views of the comment-list layout (fragment_comment) as typed fields and holds the
 * ProductDetailViewModel that the layout renders. Callers get an instance from an inflate overload
 * or attach one to an existing view through bind. Every overload ends in the data-binding library
 * with R.layout.fragment_comment, and that library builds the concrete subclass. The view model
 * goes in through setViewModel, which the subclass implements, and comes back out through
 * getViewModel.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel;

public abstract class FragmentCommentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView allCommentRecyclerView;

  /**
   * Binding of an included layout rather than a plain view, so the views and variables of that
   * layout are reached through this reference.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final Toolbar feedbackToolbar;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as is, null included.
   */
  @Bindable
  protected ProductDetailViewModel mViewModel;

  /**
   * The constructor only stores the references it is given. _localFieldCount tells the base class
   * how many observable objects this binding can track at once.
   */
  protected FragmentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView allCommentRecyclerView, ConnectionErrorBinding connectionError,
      Toolbar feedbackToolbar, ProgressBar progressBar2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCommentRecyclerView = allCommentRecyclerView;
    this.connectionError = connectionError;
    this.feedbackToolbar = feedbackToolbar;
    this.progressBar2 = progressBar2;
  }

  public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);

  @Nullable
  public ProductDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null, so
    // only the deprecated overloads let a caller pick another one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater rules apply: with attachToRoot true the new root is added to root,
    // and with false root only supplies layout params.
    return ViewDataBinding.<FragmentCommentBinding>inflateInternal(inflater, R.layout.fragment_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view gets no layout params from a container, and the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<FragmentCommentBinding>inflateInternal(inflater, R.layout.fragment_comment, null, false, component);
  }

  public static FragmentCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this wraps views that already exist; the cast relies on the view coming from
    // fragment_comment.
    return (FragmentCommentBinding)bind(component, view, R.layout.fragment_comment);
  }
}
