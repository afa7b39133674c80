/*
 * Binds the purchase-option screen: a payment view model supplies a LiveData list of subscriptions
 * for the recycler view and an observable flag for the progress bar. Changes arrive through
 * setViewModel or through onFieldChange when an observed field fires, and each one sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock, re-reads only the branches whose bits are set, and pushes the values into the
 * views. The dirty mask is the only state shared between the callers and the binding pass.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

public class FragmentPurchaseOptionBindingImpl extends FragmentPurchaseOptionBinding  {

    /**
     * No included layouts, so mapping has no include handling to do.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no bound expressions to slots 3–6 of the bindings array;
     * slots 0–2 hold the bound views, which the constructor clears tags on.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.support_btn, 4);
        sViewsWithIds.put(R.id.feedback_btn, 5);
        sViewsWithIds.put(R.id.discount_code, 6);
    }

    public FragmentPurchaseOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed to cover indices 0 through 6, which the private constructor casts
        // to the types the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPurchaseOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the subscription list and slot 1
        // is the progress flag, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.paymentOptionRecyclerView.setTag(null);
        this.progressBar.setTag(null);
        this.purchaseOptionContainer.setTag(null);
        setRootTag(root);
        // Forces the first binding pass to fill every view, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it lies in both the 0xd and 0xe masks, so the next
                // pass rebinds the list and the progress bar together.
                mDirtyFlags = 0x8L;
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
        // Only the id routed to setViewModel is accepted; any other id returns false and leaves
        // the binding untouched.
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
        // The field is stored before the bit is raised, so the pass that the bit triggers reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls under both masks: a new model re-reads both its list and its progress
            // flag and re-points both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvailableSubList((androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.AvailableSub>>) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvailableSubList(androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.AvailableSub>> ViewModelAvailableSubList, int fieldId) {
        // Only field id 0 marks the list dirty; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        // Same rule for the progress flag: id 0 sets bit 0x2, other ids are ignored.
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
        // Taking and clearing the mask under the lock means a change that lands during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.tallenex.digitoon.data.model.AvailableSub> viewModelAvailableSubListGetValue = null;
        java.lang.Boolean viewModelShowProgressGet = null;
        com.tallenex.digitoon.presentation.payment.PaymentViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.AvailableSub>> viewModelAvailableSubList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowProgress = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is list, model and full refresh (0x1|0x4|0x8). Example: a progress change alone
            // gives 0x2, and 0x2 & 0xd is 0, so the list is not re-read.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.availableSubList
                        viewModelAvailableSubList = viewModel.getAvailableSubList();
                    }
                    // Re-points observer slot 0 at the current LiveData, or drops it when the
                    // model or the field is null, so a replaced model stops driving this view.
                    updateLiveDataRegistration(0, viewModelAvailableSubList);


                    if (viewModelAvailableSubList != null) {
                        // read viewModel.availableSubList.getValue()
                        viewModelAvailableSubListGetValue = viewModelAvailableSubList.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    // Same re-pointing for slot 1; with a null model the progress bar loses its
                    // source.
                    updateRegistration(1, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.get()
                        viewModelShowProgressGet = viewModelShowProgress.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs only for the list mask; a null model or a LiveData with no value passes null to
            // the adapter.
            com.tallenex.digitoon.util.databinder.BindingList.setAvailableSubsList(this.paymentOptionRecyclerView, viewModelAvailableSubListGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null Boolean unboxes to false, so a missing flag hides the bar with GONE rather
            // than throwing.
            this.progressBar.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.availableSubList
        flag 1 (0x2L): viewModel.showProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
