/*
 * Declares the view references and entry points for the detail_emoji layout. The constructor
 * stores each view handed to it, the static inflate and bind methods create or attach an instance
 * through the data binding library, and a subclass supplies setViewModel. The view model lives in
 * mViewModel, which is null until set.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel;

/**
 * Callers work with this type; the concrete subclass performs the view lookup and decides what
 * setting the view model does.
 */
public abstract class DetailEmojiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout badRate;

  @NonNull
  public final LinearLayout goodRate;

  @NonNull
  public final LinearLayout loveRate;

  @NonNull
  public final ImageView productDetailBadRateAvatar;

  @NonNull
  public final TextView productDetailBadRateTextView;

  @NonNull
  public final TextView productDetailBadRateTitle;

  @NonNull
  public final ImageView productDetailGoodRateAvatar;

  @NonNull
  public final TextView productDetailGoodRateTextView;

  @NonNull
  public final TextView productDetailGoodRateTitle;

  @NonNull
  public final ImageView productDetailLoveRateAvatar;

  @NonNull
  public final TextView productDetailLoveRateTextView;

  @NonNull
  public final TextView productDetailLoveRateTitle;

  @NonNull
  public final Button productDetailSendCommentButton;

  @NonNull
  public final CardView productDetailSendCommentContainer;

  @NonNull
  public final TextView productDetailSendCommentTitle;

  @Bindable
  protected ProductDetailViewModel mViewModel;

  /**
   * Each argument is stored as is in the field of the same name; many share a type, so a subclass
   * must pass views in this exact order, since a swap would compile and point a field at the wrong
   * view.
   */
  protected DetailEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout badRate, LinearLayout goodRate, LinearLayout loveRate,
      ImageView productDetailBadRateAvatar, TextView productDetailBadRateTextView,
      TextView productDetailBadRateTitle, ImageView productDetailGoodRateAvatar,
      TextView productDetailGoodRateTextView, TextView productDetailGoodRateTitle,
      ImageView productDetailLoveRateAvatar, TextView productDetailLoveRateTextView,
      TextView productDetailLoveRateTitle, Button productDetailSendCommentButton,
      CardView productDetailSendCommentContainer, TextView productDetailSendCommentTitle) {
    // _localFieldCount sets how many observable values the base class can track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.badRate = badRate;
    this.goodRate = goodRate;
    this.loveRate = loveRate;
    this.productDetailBadRateAvatar = productDetailBadRateAvatar;
    this.productDetailBadRateTextView = productDetailBadRateTextView;
    this.productDetailBadRateTitle = productDetailBadRateTitle;
    this.productDetailGoodRateAvatar = productDetailGoodRateAvatar;
    this.productDetailGoodRateTextView = productDetailGoodRateTextView;
    this.productDetailGoodRateTitle = productDetailGoodRateTitle;
    this.productDetailLoveRateAvatar = productDetailLoveRateAvatar;
    this.productDetailLoveRateTextView = productDetailLoveRateTextView;
    this.productDetailLoveRateTitle = productDetailLoveRateTitle;
    this.productDetailSendCommentButton = productDetailSendCommentButton;
    this.productDetailSendCommentContainer = productDetailSendCommentContainer;
    this.productDetailSendCommentTitle = productDetailSendCommentTitle;
  }

  public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);

  @Nullable
  public ProductDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; root may be null.
    return ViewDataBinding.<DetailEmojiBinding>inflateInternal(inflater, R.layout.detail_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static DetailEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<DetailEmojiBinding>inflateInternal(inflater, R.layout.detail_emoji, null, false, component);
  }

  public static DetailEmojiBinding bind(@NonNull View view) {
    // Attaches to a view tree already inflated from detail_emoji, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // The library lookup result is cast to this type.
    return (DetailEmojiBinding)bind(component, view, R.layout.detail_emoji);
  }
}
