/*
 * Keeps the options RecyclerView in step with the LiveData from
 * PaymentViewModel.getAvailableSubList(). Setting the view model marks bit 0x2, a new LiveData
 * value marks bit 0x1 through onFieldChange, and invalidateAll marks 0x4. Any of the three makes
 * executeBindings fetch the LiveData again, register it in observer slot 0 and hand its current
 * list to BindingList.setAvailableSubsList.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PurchaseOptionDarkBindingImpl extends PurchaseOptionDarkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PurchaseOptionDarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root LinearLayout and 1 for the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PurchaseOptionDarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observer slot, which the LiveData list uses.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentOptionRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 28 maps to setViewModel; other ids return false.
        if (28 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.payment.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.payment.PaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the availableSubList LiveData registered in
                // executeBindings.
                return onChangeViewModelAvailableSubList((androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.AvailableSub>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvailableSubList(androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.AvailableSub>> ViewModelAvailableSubList, int fieldId) {
        // fieldId 0 reports that the whole object changed, which is how a LiveData value update
        // arrives; returning true asks for a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.tallenex.digitoon.data.model.AvailableSub> viewModelAvailableSubListGetValue = null;
        com.tallenex.digitoon.presentation.payment.PaymentViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.AvailableSub>> viewModelAvailableSubList = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.availableSubList
                    viewModelAvailableSubList = viewModel.getAvailableSubList();
                }
            // Registering again on each pass moves the observer to the new LiveData when the view
            // model is swapped, and removes it when there is none. LiveData updates reach
            // onFieldChange only while the binding has a lifecycle owner set.
            updateLiveDataRegistration(0, viewModelAvailableSubList);


            // A missing view model, a missing LiveData or an unset value all pass null to the list
            // setter below.
            if (viewModelAvailableSubList != null) {
                // read viewModel.availableSubList.getValue()
                viewModelAvailableSubListGetValue = viewModelAvailableSubList.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.tallenex.digitoon.util.databinder.BindingList.setAvailableSubsList(this.paymentOptionRecyclerView, viewModelAvailableSubListGetValue);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.availableSubList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
