/*
 * Implements the first login step binding by collecting the layout's views into a slot array and
 * keeping one view, loadingLoginStepOne, in step with the view model's showProgress LiveData. A
 * single long, mDirtyFlags, guarded by synchronizing on this, records why a rebind is due;
 * setViewModel, LiveData change events and invalidateAll only set bits and ask for a pass.
 * executeBindings then takes and clears those bits, re-reads showProgress from the current model,
 * moves the LiveData observer to it and sets the overlay to VISIBLE or GONE. Bits set while a pass
 * runs survive the clear and lead to another pass.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

public class FragmentLoginStepOneBindingImpl extends FragmentLoginStepOneBinding  {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 are absent because the
     * root and the loading overlay are found through their tags instead of an id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_login_step_one, 2);
        sViewsWithIds.put(R.id.support_btn, 3);
        sViewsWithIds.put(R.id.feedback_btn, 4);
        sViewsWithIds.put(R.id.layout_container_login_step_one, 5);
        sViewsWithIds.put(R.id.guide_vertical_35, 6);
        sViewsWithIds.put(R.id.guide_vertical_65, 7);
        sViewsWithIds.put(R.id.info_container_login_step_one, 8);
        sViewsWithIds.put(R.id.number_input_layout_login_step_one, 9);
        sViewsWithIds.put(R.id.number_et_login_step_one, 10);
        sViewsWithIds.put(R.id.send_number_login_step_one, 11);
        sViewsWithIds.put(R.id.google_login_button, 12);
        sViewsWithIds.put(R.id.txt_term_of_service, 13);
        sViewsWithIds.put(R.id.txt_support, 14);
        sViewsWithIds.put(R.id.keyboard_container_login_step_one, 15);
        sViewsWithIds.put(R.id.login_step_one_keyboard, 16);
        sViewsWithIds.put(R.id.img_back, 17);
        sViewsWithIds.put(R.id.progressbar_login_step_one, 18);
    }

    /**
     * mapBindings walks the tree under root and fills a 19-element array: slots 2 to 18 from the
     * ids in sViewsWithIds, slots 0 and 1 from the tagged root and overlay.
     */
    public FragmentLoginStepOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count is 1 because only showProgress is observed; each slot is cast to the
     * parent constructor's parameter type, for example slot 16 to the custom keyboard.
     */
    private FragmentLoginStepOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.example.tallenex.androidcustomkeyboard.AndroidCustomKeyboard) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // The tags on these two views were needed only for mapping, so they are cleared once the
        // references are held.
        this.loadingLoginStepOne.setTag(null);
        this.loginStepOneContainer.setTag(null);
        // Records this binding on the root view so it can be found again from that view later.
        setRootTag(root);
        // Schedules the first pass, so the overlay gets its initial visibility even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces every bit with 0x4; because 0x4 & 0x7 is nonzero, the next executeBindings
        // recomputes the overlay whatever else was pending.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work while any bit is set; for example, after the constructor it stays true
        // until executeBindings clears the 0x4 bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 41 is not handled here and is reported as false, so the caller can
        // tell this layout has no such variable.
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
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that the viewModel variable changed; the
        // following requestRebind schedules the pass.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the showProgress LiveData registered in executeBindings; there are no
        // other local fields, so any other id returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        // Only a change reported with field id 0 marks bit 0x1; returning true lets the base class
        // schedule a rebind, while false leaves the event ignored.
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
        // Copying and clearing under one lock means a change arriving mid-pass sets fresh bits for
        // the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallenex.digitoon.presentation.login.LoginViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        boolean viewModelShowProgressGetValueAndroidXDataBindingSafeUnboxViewModelShowProgressGetValue = false;

        // Any of 0x1, 0x2 or 0x4 means the overlay must be recomputed; after setViewModel the
        // flags hold 0x2, and 0x2 & 0x7 = 0x2.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.getShowProgress();
                }
                // Slot 0 is re-pointed at the LiveData the current model returns, so after a model
                // swap changes to the old model's LiveData no longer reach this binding.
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
        // With a null model, a null LiveData or a null value, safeUnbox gives false and the
        // overlay becomes GONE; only a value of true makes it VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.loadingLoginStepOne.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
    }
    // 0x1: viewModel.showProgress, 0x2: viewModel, 0x4: invalidateAll, 0x8 / 0x10: showProgress false / true
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
