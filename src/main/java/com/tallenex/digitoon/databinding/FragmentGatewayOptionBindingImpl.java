/*
 * Binds the gateway option screen: it fills the gateway RecyclerView from the view model's
 * availableGatewayList LiveData and shows or hides the progress bar from its showProgress
 * ObservableField. Four dirty bits record what changed: 0x1 the gateway list, 0x2 showProgress,
 * 0x4 a new view model and 0x8 invalidateAll. executeBindings takes and clears those bits under
 * the object lock, then uses mask 0xd to redo the list and mask 0xe to redo the progress bar. A
 * change in one observed value therefore leaves the other view alone. Observers sit in slot 0 for
 * the LiveData and slot 1 for the ObservableField.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class FragmentGatewayOptionBindingImpl extends FragmentGatewayOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a bound expression get slots 3 to 7; slots 0 to 2 are the root, the
        // RecyclerView and the progress bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.support_btn, 4);
        sViewsWithIds.put(R.id.feedback_btn, 5);
        sViewsWithIds.put(R.id.guideline_top, 6);
        sViewsWithIds.put(R.id.select_gateway_tv, 7);
    }
    /**
     * All bits are set at creation, so pending work is reported until the first pass; the
     * constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentGatewayOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are filled: the three bound views plus the five id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentGatewayOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the observer slots used for availableGatewayList and
        // showProgress.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Only the three views that take part in binding have their tags reset.
        this.gatewayRecyclerView.setTag(null);
        this.progressBar.setTag(null);
        this.purchaseOptionContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls in both masks 0xd and 0xe, so a full invalidation redoes both the
                // list and the progress bar.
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
        // 28 is the generated id of the "viewModel" variable
        if (28 == variableId) {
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
            // Bit 0x4 is also in both masks, so a new view model re-reads both of its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the LiveData list and slot 1 the ObservableField; an unknown slot returns
            // false and causes no rebind.
            case 0 :
                return onChangeViewModelAvailableGatewayList((androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Operator>>) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvailableGatewayList(androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Operator>> ViewModelAvailableGatewayList, int fieldId) {
        // For the LiveData, a fieldId of 0 is a value change; the bit 0x1 it sets passes mask 0xd
        // but not 0xe.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        // A fieldId of 0 marks the whole field as changed; bit 0x2 passes 0xe but not 0xd, so only
        // the progress bar is redone.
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
        synchronized(this) {
            // Swapping the flags out under the lock lets a change that lands during this pass set
            // new bits for a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallenex.digitoon.presentation.payment.PaymentViewModel viewModel = mViewModel;
        java.util.List<com.tallenex.digitoon.data.model.Operator> androidxLifecycleMutableLiveDataJavaUtilListComTallenexDigitoonDataModelOperatorViewModelAvailableGatewayListGetValue = null;
        // Defaults to 0, which equals View.VISIBLE, but it is applied only after the 0xe branch
        // has computed it.
        int viewModelShowProgressGetValueViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Operator>> viewModelAvailableGatewayList = null;

        // 0xf is the union of all four bits, so this block runs whenever anything is pending.
        if ((dirtyFlags & 0xfL) != 0) {


            // For example, flags of 0x2 from a showProgress change give 0x2 & 0xd = 0, so the list
            // is neither re-read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.availableGatewayList
                        viewModelAvailableGatewayList = viewModel.getAvailableGatewayList();
                    }
                    // Registration follows the view model's current LiveData; passing null clears
                    // slot 0.
                    updateLiveDataRegistration(0, viewModelAvailableGatewayList);


                    if (viewModelAvailableGatewayList != null) {
                        // read viewModel.availableGatewayList.getValue()
                        androidxLifecycleMutableLiveDataJavaUtilListComTallenexDigitoonDataModelOperatorViewModelAvailableGatewayListGetValue = viewModelAvailableGatewayList.getValue();
                    }
            }
            // 0xe picks up a showProgress change, a new view model or a full invalidation; for
            // example, 0x8 & 0xe = 0x8.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    // Ties slot 1 to the ObservableField, so its changes reach onFieldChange as
                    // localFieldId 1.
                    updateRegistration(1, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.get()
                        viewModelShowProgressGetValue = viewModelShowProgress.get();
                    }


                    // read safeUnbox(viewModel.showProgress.get())
                    boolean viewModelShowProgressGetValueJavaLangBooleanFalse = false;
                    // safeUnbox turns a null Boolean into false, so a missing view model, field or
                    // value hides the bar: null becomes false, and false becomes View.GONE.
                    viewModelShowProgressGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);


                    // read safeUnbox(viewModel.showProgress.get()) ? View.VISIBLE : View.GONE
                    viewModelShowProgressGetValueViewVISIBLEViewGONE = ((viewModelShowProgressGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The adapter call gets the value read above, which is null when no view model or LiveData
        // is present.
        if ((dirtyFlags & 0xdL) != 0) {

            com.tallenex.digitoon.util.databinder.BindingList.setAvailableGateWayList(this.gatewayRecyclerView, androidxLifecycleMutableLiveDataJavaUtilListComTallenexDigitoonDataModelOperatorViewModelAvailableGatewayListGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // true yields View.VISIBLE and anything else View.GONE, which both hides the bar and
            // removes the space it takes in the layout.
            this.progressBar.setVisibility(viewModelShowProgressGetValueViewVISIBLEViewGONE);
        }
    }
}
