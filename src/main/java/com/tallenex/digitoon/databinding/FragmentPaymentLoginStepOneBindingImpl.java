/*
 * Finds the payment login screen's views once, then keeps its progress overlay visible or gone
 * according to the view model's showProgress flag. Changes are recorded as bits in mDirtyFlags: a
 * new showProgress value, a new model, or a full invalidate. setViewModel, the field listener and
 * invalidateAll set bits under a lock on this and request a rebind; executeBindings later takes
 * and clears the mask under the same lock. updateRegistration keeps the single listener attached
 * to the current model's showProgress field, so replacing the model moves the listener too.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.payment.PaymentViewModel;

public class FragmentPaymentLoginStepOneBindingImpl extends FragmentPaymentLoginStepOneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to bindings slots 2 to 12. Slot 0 (the root) and slot 1 (the progress overlay)
    // have no entry and are found through their layout tags, which the constructor clears
    // afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.support_btn, 3);
    sViewsWithIds.put(R.id.feedback_btn, 4);
    sViewsWithIds.put(R.id.payment_view_parent, 5);
    sViewsWithIds.put(R.id.editText_container, 6);
    sViewsWithIds.put(R.id.gateway_info_tv, 7);
    sViewsWithIds.put(R.id.phone_text_input_layout, 8);
    sViewsWithIds.put(R.id.mobile_number_et, 9);
    sViewsWithIds.put(R.id.send_mobile_number_button, 10);
    sViewsWithIds.put(R.id.keyboard_container, 11);
    sViewsWithIds.put(R.id.customKeyboard, 12);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final FrameLayout progressContainer;

  public FragmentPaymentLoginStepOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root, the overlay and eleven id-mapped views, with customKeyboard at
    // index 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentPaymentLoginStepOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable-field slot, which index 0 uses for showProgress.
    super(bindingComponent, root, 1
        , (com.example.tallenex.androidcustomkeyboard.AndroidCustomKeyboard) bindings[12]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[11]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (android.widget.Button) bindings[10]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressContainer = (android.widget.FrameLayout) bindings[1];
    this.progressContainer.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones starting mask with 0x4 and schedules the first pass, which sets the
    // overlay's initial visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, because any bit within 0x7 makes executeBindings recompute and
        // apply the visibility.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 28 is the only property id accepted; any other id returns false so the caller can tell the
    // variable was not taken, and a value that is not a PaymentViewModel fails the cast.
    if (28 == variableId) {
      setViewModel((PaymentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PaymentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 1 forces the next pass to read the new model's showProgress field and re-register the
      // listener on it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShowProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
    // ObservableField.set reports field id 0, so only whole-value changes set flag 0 and return
    // true; other ids are ignored.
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
    synchronized(this) {
      // The snapshot and reset happen together in the lock, so a change arriving mid-pass sets new
      // bits and requests another rebind rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelShowProgressGet = null;
    boolean viewModelShowProgressIntValue = false;
    int viewModelShowProgressViewVISIBLEViewGONE = 0;
    com.tallenex.digitoon.presentation.payment.PaymentViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowProgress = null;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.showProgress
            viewModelShowProgress = viewModel.getShowProgress();
        }
        // Null unregisters the listener left on an earlier model's field. A non-null field is
        // watched at slot 0, and its changes come back through onFieldChange.
        updateRegistration(0, viewModelShowProgress);


        // A null field leaves the value null, and safeUnbox then gives false, so the overlay
        // hides. Example: showProgress set from false to true gives mask 0x1, and the pass yields
        // VISIBLE; set back to false, it yields GONE.
        if (viewModelShowProgress != null) {
            // read viewModel.showProgress.get()
            viewModelShowProgressGet = viewModelShowProgress.get();
        }


        // read safeUnbox(viewModel.showProgress.get())
        viewModelShowProgressIntValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGet);
        // read safeUnbox(viewModel.showProgress.get()) ? View.VISIBLE : View.GONE
        viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgressIntValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // GONE removes the overlay from layout entirely, rather than just making it invisible.
        this.progressContainer.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.showProgress
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
