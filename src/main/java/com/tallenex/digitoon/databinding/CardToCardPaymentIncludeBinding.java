package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

/**
 * Holds the views of the card_to_card_payment_include layout.
 */
public abstract class CardToCardPaymentIncludeBinding extends ViewDataBinding {
  @NonNull
  public final EditText cardFirstFourNumberEt;

  @NonNull
  public final EditText cardLastFourNumberEt;

  @NonNull
  public final Button enterPaymentDateBtn;

  @NonNull
  public final EditText paymentTrackingCodeEt;

  /**
   * Backs the selectedDate binding. Change it only through setSelectedDate so the view is rebound.
   */
  @Bindable
  protected String mSelectedDate;

  /**
   * The views arrive in constructor order. The Impl passes slot 1, the button, as the third
   * argument rather than in slot order.
   */
  protected CardToCardPaymentIncludeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText cardFirstFourNumberEt, EditText cardLastFourNumberEt,
      Button enterPaymentDateBtn, EditText paymentTrackingCodeEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFirstFourNumberEt = cardFirstFourNumberEt;
    this.cardLastFourNumberEt = cardLastFourNumberEt;
    this.enterPaymentDateBtn = enterPaymentDateBtn;
    this.paymentTrackingCodeEt = paymentTrackingCodeEt;
  }

  /**
   * Implementations must store the value, mark it dirty and schedule a rebind.
   */
  public abstract void setSelectedDate(@Nullable String selectedDate);

  @Nullable
  public String getSelectedDate() {
    // Returns the last value passed to setSelectedDate, and null before any call.
    return mSelectedDate;
  }

  @NonNull
  public static CardToCardPaymentIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardToCardPaymentIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates card_to_card_payment_include. When attachToRoot is true, the tree is added under
    // root.
    return ViewDataBinding.<CardToCardPaymentIncludeBinding>inflateInternal(inflater, R.layout.card_to_card_payment_include, root, attachToRoot, component);
  }

  @NonNull
  public static CardToCardPaymentIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardToCardPaymentIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and is left unattached.
    return ViewDataBinding.<CardToCardPaymentIncludeBinding>inflateInternal(inflater, R.layout.card_to_card_payment_include, null, false, component);
  }

  public static CardToCardPaymentIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardToCardPaymentIncludeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from card_to_card_payment_include.
    return (CardToCardPaymentIncludeBinding)bind(component, view, R.layout.card_to_card_payment_include);
  }
}
