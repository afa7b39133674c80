/*
 * Finds every view of the login step two layout, records in a bit mask which inputs changed, and
 * on each binding pass sets view visibilities from isMci and from the view model's showProgress
 * observable. Setters and observable callbacks only set dirty bits and request a rebind.
 * executeBindings later takes and clears the mask under the object lock and touches only the views
 * whose inputs changed. isMci switches between a LinearLayout and the PIN entry field, and
 * showProgress shows or hides a FrameLayout, with the showProgress registration refreshed whenever
 * the view model changes.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.payment.PaymentViewModel;

public class FragmentPaymentLoginStepTwoBindingImpl extends FragmentPaymentLoginStepTwoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts. The id map places views in slots 4 to 17 of the bindings
    // array, while slots 0 to 3 hold the root, the PIN field and two views without ids.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.support_btn, 5);
    sViewsWithIds.put(R.id.feedback_btn, 6);
    sViewsWithIds.put(R.id.send_code_parent, 7);
    sViewsWithIds.put(R.id.send_code_container, 8);
    sViewsWithIds.put(R.id.operator_verify_txt, 9);
    sViewsWithIds.put(R.id.change_mobile_number_button, 10);
    sViewsWithIds.put(R.id.resend_sms_button, 11);
    sViewsWithIds.put(R.id.verify_code_input, 12);
    sViewsWithIds.put(R.id.verify_code_et, 13);
    sViewsWithIds.put(R.id.verification_code_button, 14);
    sViewsWithIds.put(R.id.mci_agreement, 15);
    sViewsWithIds.put(R.id.keyboard_container, 16);
    sViewsWithIds.put(R.id.customKeyboard, 17);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  @NonNull
  private final android.widget.FrameLayout mboundView3;

  public FragmentPaymentLoginStepTwoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Allocates 18 slots, one per bound view, and fills them by walking the inflated hierarchy.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FragmentPaymentLoginStepTwoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves one observer slot, the one used for
    // viewModel.showProgress.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[10]
      , (com.example.tallenex.androidcustomkeyboard.AndroidCustomKeyboard) bindings[17]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[16]
      , (android.widget.LinearLayout) bindings[15]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[11]
      , (android.widget.LinearLayout) bindings[8]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[5]
      , (androidx.appcompat.widget.Toolbar) bindings[4]
      , (android.widget.Button) bindings[14]
      , (com.tallenex.digitoon.presentation.base.pinentry.PinEntryEditText) bindings[1]
      , (com.google.android.material.textfield.TextInputEditText) bindings[13]
      , (com.google.android.material.textfield.TextInputLayout) bindings[12]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // These views without ids were located through their tags during mapping; clearing the tags
    // afterwards leaves them empty for other code.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.FrameLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.verificationCodePin.setTag(null);
    // Links the root view back to this binding so later bind calls on that view can find it.
    setRootTag(root);
    // Forces a first full pass so the views reflect the initial null values: a null isMci unboxes
    // to false, so the PIN field shows and the view in slot 2 hides.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces any pending bits with the full-rebind bit 0x8,
        // which both masks in executeBindings include.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, the full-rebind bit included, means a binding pass is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 26 and 28 are the ones the setters below announce through notifyPropertyChanged; any
    // other id returns false so the caller knows this binding has no such variable.
    if (26 == variableId) {
      setIsMci((Boolean) variable);
    }
    else if (28 == variableId) {
      setViewModel((PaymentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsMci(@Nullable Boolean IsMci) {
    this.mIsMci = IsMci;
    synchronized(this) {
      // Bit 0x2 falls within mask 0xa only, so just the two isMci-driven visibilities are
      // recomputed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable PaymentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 falls within mask 0xd, which re-reads showProgress and moves the observer to the
      // new model's field.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered observable, the showProgress field registered in
        // executeBindings.
        return onChangeViewModelShowProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
    // Only a change reported with field id 0 sets bit 0x1; returning true tells the base class to
    // schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Because the mask is copied and cleared under the lock, a change that arrives during this
    // pass sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isMci = mIsMci;
    boolean isMciGetBooleanFalseJavaLangObjectNull = false;
    java.lang.Boolean viewModelShowProgressGet = null;
    com.tallenex.digitoon.presentation.payment.PaymentViewModel viewModel = mViewModel;
    int isMciViewVISIBLEViewGONE = 0;
    boolean viewModelShowProgressGetCast = false;
    int viewModelShowProgressGetCastViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowProgress = null;
    int isMciViewGONEViewVISIBLE = 0;

    // Mask 0xa covers isMci (0x2) and full rebind (0x8); safeUnbox turns a null isMci into false,
    // so the two computed visibilities are always opposite, one VISIBLE and one GONE.
    if ((dirtyFlags & 0xaL) != 0) {



            // read isMci.booleanValue()
            isMciGetBooleanFalseJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(isMci);
        if((dirtyFlags & 0xaL) != 0) {
            if(isMciGetBooleanFalseJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
        }


        // read isMci.booleanValue() ? View.VISIBLE : View.GONE
        isMciViewVISIBLEViewGONE = ((isMciGetBooleanFalseJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read isMci.booleanValue() ? View.GONE : View.VISIBLE
        isMciViewGONEViewVISIBLE = ((isMciGetBooleanFalseJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Mask 0xd covers showProgress (0x1), viewModel (0x4) and full rebind (0x8).
    if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.getShowProgress();
                }
                // Runs even when the model is null: passing null drops the listener on the
                // previous field, while a non-null field becomes observed in slot 0.
                updateRegistration(0, viewModelShowProgress);


                // A null model or field leaves the value null, which unboxes to false and hides
                // the progress view; showProgress set to true makes the FrameLayout VISIBLE on the
                // next pass.
                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.get()
                    viewModelShowProgressGet = viewModelShowProgress.get();
                }


                // read safeUnbox(viewModel.showProgress.get())
                viewModelShowProgressGetCast = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGet);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelShowProgressGetCast) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read safeUnbox(viewModel.showProgress.get()) ? View.VISIBLE : View.GONE
            viewModelShowProgressGetCastViewVISIBLEViewGONE = ((viewModelShowProgressGetCast) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Views are written only when their own inputs changed, so a showProgress update alone leaves
    // the isMci-driven views untouched.
    if ((dirtyFlags & 0xaL) != 0) {

        this.mboundView2.setVisibility(isMciViewVISIBLEViewGONE);
        this.verificationCodePin.setVisibility(isMciViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        this.mboundView3.setVisibility(viewModelShowProgressGetCastViewVISIBLEViewGONE);
    }
  }
  // 0x1: viewModel.showProgress, 0x2: isMci, 0x4: viewModel, 0x8: full rebind;
  // higher bits record which visibility branch was taken
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
