/*
 * Implements the second login step binding: it gathers the layout's views into a 17-slot array and
 * keeps the loadingLoginStepOne overlay matched to the view model's showProgress LiveData.
 * mDirtyFlags, read and written under a lock on this, accumulates the reasons for a rebind set by
 * setViewModel, LiveData change events and invalidateAll. executeBindings swaps the flags for
 * zero, reads the model's showProgress, re-registers the observer on that LiveData and applies
 * VISIBLE or GONE to the overlay. Any bit set during a pass is kept for the next one.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

public class FragmentLoginStepTwoBindingImpl extends FragmentLoginStepTwoBinding  {

    /**
     * No included layouts exist in this layout, so there is nothing to map for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for slots 2 to 16; the root (slot 0) and the overlay (slot 1) are located
     * by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_login_step_two, 2);
        sViewsWithIds.put(R.id.support_btn, 3);
        sViewsWithIds.put(R.id.feedback_btn, 4);
        sViewsWithIds.put(R.id.layout_container_login_step_two, 5);
        sViewsWithIds.put(R.id.guide_vertical_35, 6);
        sViewsWithIds.put(R.id.guide_vertical_65, 7);
        sViewsWithIds.put(R.id.info_container_login_step_two, 8);
        sViewsWithIds.put(R.id.number_tv_login_step_two, 9);
        sViewsWithIds.put(R.id.verification_code_et_login_step_two, 10);
        sViewsWithIds.put(R.id.change_number_login_step_two, 11);
        sViewsWithIds.put(R.id.resend_timer_login_step_two, 12);
        sViewsWithIds.put(R.id.keyboard_container_login_step_two, 13);
        sViewsWithIds.put(R.id.login_step_two_keyboard, 14);
        sViewsWithIds.put(R.id.img_back, 15);
        sViewsWithIds.put(R.id.progressbar_login_step_one, 16);
    }

    public FragmentLoginStepTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 17-element array from the tree under root, one slot per view that the parent
        // constructor needs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * A count of 1 local field covers the showProgress LiveData; each slot is cast to its
     * parameter type, for example slot 10 to PinEntryEditText.
     */
    private FragmentLoginStepTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.example.tallenex.androidcustomkeyboard.AndroidCustomKeyboard) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.tallenex.digitoon.presentation.base.pinentry.PinEntryEditText) bindings[10]
            );
        // Clears the mapping tags on the root and overlay now that the references are held.
        this.loadingLoginStepOne.setTag(null);
        this.loginStepTwoContainer.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view again.
        setRootTag(root);
        // Queues the first pass so the overlay's visibility is set from the start, with or without
        // a model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which still passes the 0x7 mask in executeBindings, so the next
                // pass recomputes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever some bit is set, for instance from the constructor's invalidateAll
            // until the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids fall through to false, telling the caller that this layout declares no such
        // variable.
        boolean variableSet = true;
        // 41 is the generated id of the viewModel variable
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.login.LoginViewModel ViewModel) {
        // Written before the flag, so the scheduled pass sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding of the viewModel change before the rebind is
        // requested.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the showProgress LiveData, is tracked; any other id yields false.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        // A change with field id 0 sets bit 0x1 and returns true so the base class requests a
        // pass; any other field id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen together under the lock, so bits set by another thread during the
        // pass are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallenex.digitoon.presentation.login.LoginViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        boolean viewModelShowProgressGetValueAndroidXDataBindingSafeUnboxViewModelShowProgressGetValue = false;

        // For example, a LiveData change leaves 0x1, and 0x1 & 0x7 = 0x1, so the overlay is
        // recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.getShowProgress();
                }
                // Moves the slot-0 observer to the LiveData of the current model, so after a model
                // change only that LiveData can trigger a rebind.
                updateLiveDataRegistration(0, viewModelShowProgress);


                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.getValue()
                    viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
                viewModelShowProgressGetValueAndroidXDataBindingSafeUnboxViewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowProgressGetValueAndroidXDataBindingSafeUnboxViewModelShowProgressGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgressGetValueAndroidXDataBindingSafeUnboxViewModelShowProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A missing model, LiveData or value unboxes to false and hides the overlay with GONE; a
        // value of true shows it.
        if ((dirtyFlags & 0x7L) != 0) {
            this.loadingLoginStepOne.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
    }
    // 0x1: viewModel.showProgress, 0x2: viewModel, 0x4: invalidateAll, 0x8 / 0x10: showProgress false / true
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
