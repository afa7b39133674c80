/*
 * Binds the discount code layout to a PaymentViewModel and drives its included toolbar binding.
 * Dirty bits record what changed: 0x1 the toolbar binding, 0x2 the showProgress LiveData, 0x4
 * setViewModel and 0x8 invalidateAll. executeBindings reads showProgress to show the ProgressBar
 * and disable the submit button while it is true. It sets the toolbar title only on a full
 * invalidation and then runs the toolbar's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also pass on to the toolbar binding.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class FragmentDiscountCodeBindingImpl extends FragmentDiscountCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 3 of the five slots holds the payment_toolbar include under the root at slot 0, so
        // mapBindings puts a PaymentToolbarBinding there instead of a View.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"payment_toolbar"},
            new int[] {3},
            new int[] {com.tallenex.digitoon.R.layout.payment_toolbar});
        sViewsWithIds = new SparseIntArray();
        // edt_code has an id but no expression, so it takes slot 4.
        sViewsWithIds.put(R.id.edt_code, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    private long mDirtyFlags = -1L;

    public FragmentDiscountCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDiscountCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the two cases in onFieldChange: 0 for the toolbar binding and
        // 1 for showProgress.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.tallenex.digitoon.databinding.PaymentToolbarBinding) bindings[3]
            );
        this.btnSubmitCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidates the toolbar as well, so a full rebind also refreshes the included layout.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because executeBindings runs it.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.payment.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.payment.PaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarInclude((com.tallenex.digitoon.databinding.PaymentToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarInclude(com.tallenex.digitoon.databinding.PaymentToolbarBinding ToolbarInclude, int fieldId) {
        // A toolbar change sets 0x1, which neither mask 0xe nor 0x8 contains, so that pass only
        // reaches executeBindingsOn for the toolbar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes that arrive during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = false;
        int viewModelShowProgressGetValueViewVISIBLEViewGONE = 0;
        boolean viewModelShowProgressGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.Boolean viewModelShowProgressGetValue1 = null;
        com.tallenex.digitoon.presentation.payment.PaymentViewModel viewModel = mViewModel;

        // 0xe is 0x2|0x4|0x8; a null model, LiveData or value unboxes to false, which gives a GONE
        // progress bar and an enabled button.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.getShowProgress();
                }
                updateLiveDataRegistration(1, viewModelShowProgress);


                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.getValue()
                    viewModelShowProgressGetValue1 = viewModelShowProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue1);
            if((dirtyFlags & 0xeL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? false : true
                viewModelShowProgressGetValue = androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue ? false : true;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowProgressGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.btnSubmitCode.setEnabled(viewModelShowProgressGetValue);
            this.mboundView2.setVisibility(viewModelShowProgressGetValueViewVISIBLEViewGONE);
        }
        // The title is fixed resource text, so only the 0x8 bit from invalidateAll sets it; a new
        // view model leaves it alone.
        if ((dirtyFlags & 0x8L) != 0) {

            this.toolbarInclude.setTitle(getRoot().getResources().getString(R.string.gift_discount_code));
        }
        // Runs after setTitle, so the new title reaches the toolbar's views in this same pass.
        executeBindingsOn(toolbarInclude);
    }
}
