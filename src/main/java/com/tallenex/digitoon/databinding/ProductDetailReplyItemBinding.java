/*
 * Holds the views of one reply item inside a comment, namely a container, a title and a content
 * text, along with a bindable CommentReply. It also offers static factories that inflate or bind
 * the product_detail_reply_item layout. The implementing class supplies setCommentReply. Each
 * factory ends at inflateInternal or bind, using the default component when none is given.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.CommentReply;

public abstract class ProductDetailReplyItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout productDetailReplyContainer;

  /**
   * The field name is kept exactly as the layout id produces it, so renaming it would break code
   * that refers to it.
   */
  @NonNull
  public final TextView productDetailReplyContntTextView;

  @NonNull
  public final TextView productDetailReplyTitle;

  /**
   * Stored by the implementing setter and returned as is by getCommentReply.
   */
  @Bindable
  protected CommentReply mCommentReply;

  protected ProductDetailReplyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout productDetailReplyContainer,
      TextView productDetailReplyContntTextView, TextView productDetailReplyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productDetailReplyContainer = productDetailReplyContainer;
    this.productDetailReplyContntTextView = productDetailReplyContntTextView;
    this.productDetailReplyTitle = productDetailReplyTitle;
  }

  /**
   * The implementing class decides how the new reply is stored and when the views are refreshed.
   */
  public abstract void setCommentReply(@Nullable CommentReply commentReply);

  @Nullable
  public CommentReply getCommentReply() {
    return mCommentReply;
  }

  @NonNull
  public static ProductDetailReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<ProductDetailReplyItemBinding>inflateInternal(inflater, R.layout.product_detail_reply_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductDetailReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the root view.
    return ViewDataBinding.<ProductDetailReplyItemBinding>inflateInternal(inflater, R.layout.product_detail_reply_item, null, false, component);
  }

  public static ProductDetailReplyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailReplyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from product_detail_reply_item.
    return (ProductDetailReplyItemBinding)bind(component, view, R.layout.product_detail_reply_item);
  }
}
