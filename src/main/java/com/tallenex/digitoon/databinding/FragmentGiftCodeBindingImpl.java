/*
 * Binds the gift code layout to a SettingViewModel, and drives only the progress bar's visibility
 * from the model's showProgress live value. The constructor maps the layout's views into a
 * nine-slot array, passes them to the parent class, and calls invalidateAll to schedule a first
 * bind. setViewModel and the live data change callback each OR a bit into mDirtyFlags and request
 * a rebind. executeBindings then snapshots and clears those bits, reads the model, re-registers
 * the observer and applies the visibility. Every read or write of mDirtyFlags is synchronized on
 * this instance.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class FragmentGiftCodeBindingImpl extends FragmentGiftCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so mapBindings receives null for includes.
        sIncludes = null;
        // Maps view ids to their slot in the bindings array. Slots 0 and 1 are not in this table;
        // they hold the root and the progress bar, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_gift_code, 2);
        sViewsWithIds.put(R.id.gift_code_view_parent, 3);
        sViewsWithIds.put(R.id.gift_code_et_container, 4);
        sViewsWithIds.put(R.id.gift_code_et, 5);
        sViewsWithIds.put(R.id.gift_code_button, 6);
        sViewsWithIds.put(R.id.keyboard_container, 7);
        sViewsWithIds.put(R.id.customKeyboard, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGiftCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 must exceed every slot number used, and the highest is 8, for the
        // custom keyboard.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentGiftCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single showProgress
        // registration under id 0 in executeBindings. Each cast picks its view by slot number.
        super(bindingComponent, root, 1
            , (com.example.tallenex.androidcustomkeyboard.AndroidCustomKeyboard) bindings[8]
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clearing the tags the layout used for view lookup frees them; setRootTag then stores
        // this binding on the root view.
        this.giftCodeProgressbar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the initial visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Plain assignment is enough because the 0x7 mask in
                // executeBindings includes it, so every expression is recomputed.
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
        // Only variable id 41 is accepted. Any other id returns false so the caller knows this
        // layout has no such variable.
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.setting.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced. The lock keeps this write from racing with
            // executeBindings reading and clearing the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the showProgress live data registered in executeBindings, and no other
        // ids are tracked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        // Field id 0 means the whole value changed, and returning true makes the base class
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
        // Flags are copied and cleared under the lock, so bits set while binding runs are kept for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallenex.digitoon.presentation.setting.SettingViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        boolean viewModelShowProgressGetValueJavaLangBooleanFalse = false;
        int viewModelShowProgressGetValueViewVISIBLEViewGONE = 0;

        // The mask 0x7 covers showProgress 0x1, view model 0x2 and full refresh 0x4. Example:
        // showProgress becomes true, so the flags are 0x1; 0x1 & 0x7 is nonzero, so the value is
        // read and the bar becomes VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.getShowProgress();
                }
                // Registering on every pass moves the observer onto the current model's live data,
                // or drops it when that live data is null.
                updateLiveDataRegistration(0, viewModelShowProgress);


                // A null model, null live data or null value all become false after safeUnbox, so
                // the progress bar ends up GONE.
                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.getValue()
                    viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                }


                // read safeUnbox(viewModel.showProgress.getValue())
                viewModelShowProgressGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowProgressGetValueJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowProgressGetValueViewVISIBLEViewGONE = ((viewModelShowProgressGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.giftCodeProgressbar.setVisibility(viewModelShowProgressGetValueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
