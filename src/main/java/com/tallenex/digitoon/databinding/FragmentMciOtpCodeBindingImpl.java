/*
 * Keeps the MCI OTP screen's progress overlay visible or gone according to the view model's
 * showProgress flag, after finding the layout's views once in the constructor. A bit mask in
 * mDirtyFlags records what changed: a new showProgress value, a new model, or a full invalidate.
 * setViewModel, the field listener and invalidateAll set bits under a lock on this and request a
 * rebind. executeBindings later takes and clears the mask under the same lock. updateRegistration
 * re-subscribes to whichever showProgress field the current model exposes, so swapping models
 * moves the listener too.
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

public class FragmentMciOtpCodeBindingImpl extends FragmentMciOtpCodeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to slots in the bindings array. Slots 0 (the root container) and 1 (the
    // progress overlay) have no entry here; they are found through the tags the layout gives them,
    // which the constructor then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.support_btn, 3);
    sViewsWithIds.put(R.id.feedback_btn, 4);
    sViewsWithIds.put(R.id.send_code_container, 5);
    sViewsWithIds.put(R.id.operator_verify_txt, 6);
    sViewsWithIds.put(R.id.resend_sms_button, 7);
    sViewsWithIds.put(R.id.verify_code_input, 8);
    sViewsWithIds.put(R.id.verify_code_et, 9);
    sViewsWithIds.put(R.id.verification_code_button, 10);
    sViewsWithIds.put(R.id.mci_agreement, 11);
  }
  // views
  @NonNull
  private final FrameLayout progressContainer;

  public FragmentMciOtpCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root, the overlay, and the ten id-mapped views at indexes 2 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentMciOtpCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable-field slot, which index 0 uses for showProgress.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.Button) bindings[10]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        );
    this.progressContainer = (android.widget.FrameLayout) bindings[1];
    this.progressContainer.setTag(null);
    // bindings[0] is passed up as mciFragmentContainer, so the root's tag is cleared through that
    // field.
    this.mciFragmentContainer.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial mask with 0x4 and schedules the first pass, which sets the
    // overlay's starting visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 2 alone is enough, because executeBindings treats any bit inside 0x7 as a reason to
        // recompute everything.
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
    // 28 is the property id this binding accepts for the view model. Any other id returns false,
    // and a value of the wrong type fails the cast.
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
      // Flag 1 marks a new model, so the next pass fetches that model's showProgress field and
      // moves the listener to it.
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
    // ObservableField.set notifies with field id 0, so only whole-value changes set flag 0. Any
    // other id is ignored and returns false.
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
      // Taking and zeroing the mask inside the lock means a change arriving during this pass sets
      // fresh bits and triggers its own rebind.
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
        // Passing null drops any listener left on a previous model's field. Otherwise the field is
        // watched at slot 0, and its changes come back through onFieldChange.
        updateRegistration(0, viewModelShowProgress);


        // With no model or no field the value stays null, and safeUnbox turns null into false, so
        // the overlay is hidden. Example: setViewModel with showProgress holding true leaves mask
        // 0x2, so the block runs and the result is VISIBLE.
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

        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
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
