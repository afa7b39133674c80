/*
 * Declares the typed handle for the fragment_card_to_card layout: public fields for each mapped
 * view and for the two included sub-layout bindings, a bindable PaymentViewModel slot, and static
 * factories that inflate or attach the layout. Every factory ends in the library's inflateInternal
 * or bind with R.layout.fragment_card_to_card. FragmentCardToCardBindingImpl fills the fields
 * through the protected constructor and implements setViewModel. Callers inflate or bind first,
 * then set the view model and usually a lifecycle owner.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.payment.PaymentViewModel;

public abstract class FragmentCardToCardBinding extends ViewDataBinding {
  /**
   * Binding of the included card-to-card sub-layout; the concrete subclass pushes the selected
   * date string into it.
   */
  @NonNull
  public final CardToCardPaymentIncludeBinding cardToCardPaymentInclude;

  @NonNull
  public final Button confirmPaymentBtn;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView selectedSku;

  @NonNull
  public final TextView selectedSkuTitle;

  @NonNull
  public final ImageView supportIconIv;

  @NonNull
  public final TextView supportNumberTv;

  @NonNull
  public final TextView supportTitleTv;

  @NonNull
  public final PaymentToolbarBinding toolbarInclude;

  /**
   * Null until setViewModel runs, and getViewModel returns whatever was last set; with null, the
   * subclass binds null text and hides the progress bar.
   */
  @Bindable
  protected PaymentViewModel mViewModel;

  /**
   * Only subclasses call this, passing views taken from the array they map out of the inflated
   * root; _localFieldCount is the number of observed slots the subclass tracks.
   */
  protected FragmentCardToCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardToCardPaymentIncludeBinding cardToCardPaymentInclude, Button confirmPaymentBtn,
      ImageView divider, Guideline guidelineLeft, Guideline guidelineRight, TextView selectedSku,
      TextView selectedSkuTitle, ImageView supportIconIv, TextView supportNumberTv,
      TextView supportTitleTv, PaymentToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardToCardPaymentInclude = cardToCardPaymentInclude;
    this.confirmPaymentBtn = confirmPaymentBtn;
    this.divider = divider;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.selectedSku = selectedSku;
    this.selectedSkuTitle = selectedSkuTitle;
    this.supportIconIv = supportIconIv;
    this.supportNumberTv = supportNumberTv;
    this.supportTitleTv = supportTitleTv;
    this.toolbarInclude = toolbarInclude;
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated root is added to the parent or the parent only
   * supplies layout params; the default binding component is used.
   */
  @NonNull
  public static FragmentCardToCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardToCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardToCardBinding>inflateInternal(inflater, R.layout.fragment_card_to_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentCardToCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardToCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCardToCardBinding>inflateInternal(inflater, R.layout.fragment_card_to_card, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the two-argument overload assumes the view
   * came from fragment_card_to_card.
   */
  public static FragmentCardToCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardToCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCardToCardBinding)bind(component, view, R.layout.fragment_card_to_card);
  }
}
