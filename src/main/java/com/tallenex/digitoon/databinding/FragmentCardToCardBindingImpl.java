/*
 * Wires the card-to-card payment screen to a PaymentViewModel. It watches two LiveData values plus
 * two included bindings, and pushes the selected package name, the date text, the progress bar
 * visibility and the toolbar title into the views. setViewModel, invalidateAll and the onChange
 * handlers record bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits and refreshes only the views whose inputs are marked. The included toolbar and card
 * bindings are invalidated, flushed and given the lifecycle owner together with this one.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class FragmentCardToCardBindingImpl extends FragmentCardToCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The binding array has 13 slots. The toolbar and card includes go in slots 3 and 4 under the
    // root at slot 0, and sViewsWithIds fills slots 5 to 12, which leaves slot 1 for the
    // package-name text and slot 2 for the progress bar.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
        new String[] {"payment_toolbar", "card_to_card_payment_include"},
        new int[] {3, 4},
        new int[] {R.layout.payment_toolbar, R.layout.card_to_card_payment_include});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_right, 5);
    sViewsWithIds.put(R.id.guideline_left, 6);
    sViewsWithIds.put(R.id.selected_sku, 7);
    sViewsWithIds.put(R.id.confirm_payment_btn, 8);
    sViewsWithIds.put(R.id.divider, 9);
    sViewsWithIds.put(R.id.support_number_tv, 10);
    sViewsWithIds.put(R.id.support_title_tv, 11);
    sViewsWithIds.put(R.id.support_icon_iv, 12);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
  @NonNull
  private final android.widget.ProgressBar progressBar;
  /**
   * Bits: 0x1 showProgress changed, 0x2 date string changed, 0x4 toolbar include changed, 0x8 card
   * include changed, 0x10 new view model, 0x20 full invalidation. The field starts with every bit
   * set, and the constructor's invalidateAll replaces that with 0x20.
   */
  private long mDirtyFlags = -1L;

  public FragmentCardToCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentCardToCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange.
    // guidelineLeft takes slot 6 and guidelineRight slot 5, as in the id map, so both lists must
    // stay in step.
    super(bindingComponent, root, 4
        , (com.tallenex.digitoon.databinding.CardToCardPaymentIncludeBinding) bindings[4]
        , (android.widget.Button) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (com.tallenex.digitoon.databinding.PaymentToolbarBinding) bindings[3]
        );
    this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[2];
    this.progressBar.setTag(null);
    this.selectedSkuTitle.setTag(null);
    setContainedBinding(this.toolbarInclude);
    setContainedBinding(this.cardToCardPaymentInclude);
    setRootTag(root);
    // Starts with a full refresh, so the first pass fills every view, including the toolbar title
    // that is only set on full invalidation.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 32 is 0x20, which falls inside every mask in executeBindings, so the next pass re-reads
        // all view model values.
        mDirtyFlags = 32L;
    }
    toolbarInclude.invalidateAll();
    cardToCardPaymentInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarInclude.hasPendingBindings()) {
        return true;
    }
    if (cardToCardPaymentInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 41 is the viewModel variable id
    if (41 == variableId) {
      setViewModel((com.tallenex.digitoon.presentation.payment.PaymentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Marks 0x10, which lies in masks 0x30, 0x31 and 0x32, so the next pass re-reads the package
   * name and re-registers both LiveData observations against the new model.
   */
  public void setViewModel(@Nullable com.tallenex.digitoon.presentation.payment.PaymentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarInclude.setLifecycleOwner(lifecycleOwner);
    cardToCardPaymentInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelCardToCardSelectedDateStringFormat((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeToolbarInclude((com.tallenex.digitoon.databinding.PaymentToolbarBinding) object, fieldId);
      case 3 :
        return onChangeCardToCardPaymentInclude((com.tallenex.digitoon.databinding.CardToCardPaymentIncludeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
    // Only property id 0 marks the bit; any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCardToCardSelectedDateStringFormat(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardToCardSelectedDateStringFormat, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarInclude(com.tallenex.digitoon.databinding.PaymentToolbarBinding ToolbarInclude, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCardToCardPaymentInclude(com.tallenex.digitoon.databinding.CardToCardPaymentIncludeBinding CardToCardPaymentInclude, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a change arriving while views update sets
    // fresh bits for another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardToCardSelectedDateStringFormat = null;
    int viewModelShowProgressViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = false;
    com.tallenex.digitoon.presentation.payment.PaymentViewModel viewModel = mViewModel;
    java.lang.Boolean viewModelShowProgressGetValue = null;
    java.lang.String viewModelCardToCardSelectedDateStringFormatGetValue = null;
    com.tallenex.digitoon.data.model.payment.ProductPackage viewModelSelectedSku = null;
    java.lang.String viewModelSelectedSkuName = null;

    // A change from only the includes (0x4 or 0x8) skips every read here. For example,
    // showProgress alone sets 0x1: 0x1 & 0x30 is 0, so the name is not re-read, 0x1 & 0x31
    // refreshes the progress bar, and 0x1 & 0x32 leaves the date alone.
    if ((dirtyFlags & 0x33L) != 0) {
        if ((dirtyFlags & 0x30L) != 0) {
            if (viewModel != null) {
                // read viewModel.selectedSku
                viewModelSelectedSku = viewModel.getSelectedSku();
            }
            if (viewModelSelectedSku != null) {
                // read viewModel.selectedSku.name
                viewModelSelectedSkuName = viewModelSelectedSku.getName();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                // read viewModel.showProgress
                viewModelShowProgress = viewModel.getShowProgress();
            }
            // Points observed slot 0 at the LiveData the current model returns, so its later
            // changes come back through onFieldChange with id 0.
            updateLiveDataRegistration(0, viewModelShowProgress);

            // A null model, LiveData or value unboxes to false, which makes the progress bar GONE.
            if (viewModelShowProgress != null) {
                // read viewModel.showProgress.getValue()
                viewModelShowProgressGetValue = viewModelShowProgress.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
            if((dirtyFlags & 0x31L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
            viewModelShowProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.cardToCardSelectedDateStringFormat
                viewModelCardToCardSelectedDateStringFormat = viewModel.getCardToCardSelectedDateStringFormat();
            }
            // If the model or this LiveData is null, the card include receives null as its
            // selected date.
            updateLiveDataRegistration(1, viewModelCardToCardSelectedDateStringFormat);

            if (viewModelCardToCardSelectedDateStringFormat != null) {
                // read viewModel.cardToCardSelectedDateStringFormat.getValue()
                viewModelCardToCardSelectedDateStringFormatGetValue = viewModelCardToCardSelectedDateStringFormat.getValue();
            }
        }
    }
    if ((dirtyFlags & 0x32L) != 0) {
        this.cardToCardPaymentInclude.setSelectedDate(viewModelCardToCardSelectedDateStringFormatGetValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        this.progressBar.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedSkuTitle, viewModelSelectedSkuName);
    }
    // The title is a fixed string resource, so it is set only on full invalidation (0x20).
    if ((dirtyFlags & 0x20L) != 0) {
        this.toolbarInclude.setTitle(getRoot().getResources().getString(R.string.card_to_card_dialog_button_txt));
    }
    // Runs the includes' pending bindings after values were pushed into them, so the new date and
    // title appear in this same pass.
    executeBindingsOn(toolbarInclude);
    executeBindingsOn(cardToCardPaymentInclude);
  }
}
