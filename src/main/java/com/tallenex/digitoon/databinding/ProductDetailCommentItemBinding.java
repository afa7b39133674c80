/*
 * Declares the view fields and static factories for the product_detail_comment_item layout, along
 * with one bindable Comment whose setter is left to a subclass. Each inflate overload and bind
 * passes that layout id to ViewDataBinding's inflateInternal or bind. When no component is given,
 * they use DataBindingUtil's default component.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Comment;

public abstract class ProductDetailCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailCommentContentTv;

  @NonNull
  public final TextView detailCommentDateTv;

  @NonNull
  public final ImageView detailCommentUserIv;

  @NonNull
  public final TextView detailCommentUsernameTv;

  @NonNull
  public final RecyclerView detailReplyRv;

  @NonNull
  public final ConstraintLayout productDetailCommentContainer;

  @NonNull
  public final ImageView productDetailCommentRank;

  /**
   * Read back by getComment; only subclasses write it, since setComment is abstract here.
   */
  @Bindable
  protected Comment mComment;

  /**
   * Each view argument is stored unchanged; the caller passes them in this order after mapping the
   * layout.
   */
  protected ProductDetailCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailCommentContentTv, TextView detailCommentDateTv, ImageView detailCommentUserIv,
      TextView detailCommentUsernameTv, RecyclerView detailReplyRv,
      ConstraintLayout productDetailCommentContainer, ImageView productDetailCommentRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailCommentContentTv = detailCommentContentTv;
    this.detailCommentDateTv = detailCommentDateTv;
    this.detailCommentUserIv = detailCommentUserIv;
    this.detailCommentUsernameTv = detailCommentUsernameTv;
    this.detailReplyRv = detailReplyRv;
    this.productDetailCommentContainer = productDetailCommentContainer;
    this.productDetailCommentRank = productDetailCommentRank;
  }

  /**
   * With attachToRoot true the inflated item is added to root; otherwise root is only handed on to
   * inflation.
   */
  @NonNull
  public static ProductDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductDetailCommentItemBinding>inflateInternal(inflater, R.layout.product_detail_comment_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the view themselves.
   */
  @NonNull
  public static ProductDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductDetailCommentItemBinding>inflateInternal(inflater, R.layout.product_detail_comment_item, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast in the two-argument form relies on the view
   * coming from product_detail_comment_item.
   */
  public static ProductDetailCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductDetailCommentItemBinding)bind(component, view, R.layout.product_detail_comment_item);
  }

  @Nullable
  public Comment getComment() {
    return mComment;
  }

  /**
   * Abstract here, so the implementing class decides how a new comment reaches the views.
   */
  public abstract void setComment(@Nullable Comment comment);
}
