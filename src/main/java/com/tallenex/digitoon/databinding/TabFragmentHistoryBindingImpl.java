/*
 * Turns HistoryTabViewModel state into view changes for the tab_fragment_history layout. The
 * constructor maps the tree into six slots (root, list, a ProgressBar, the included
 * connection-error binding and two id-only views), links the nested binding and schedules a first
 * pass. Calling setViewModel, or a change in one of the model's three observed values, sets a bit
 * in mDirtyFlags. executeBindings then copies and clears those bits under the lock, re-reads only
 * the values whose bits are set and re-registers observers on them. It then pushes the results
 * into the list, the ProgressBar, and the nested binding's root visibility and view model.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class TabFragmentHistoryBindingImpl extends TabFragmentHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six matches the slot count given to mapBindings; the include named connection_error
        // inside the root (slot 0) is built from R.layout.connection_error into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"connection_error"},
            new int[] {3},
            new int[] {R.layout.connection_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.history_list_swiperefresh, 4);
        sViewsWithIds.put(R.id.download_no_data, 5);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public TabFragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TabFragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local slots: 0 historyList, 1 networkError, 2 the nested binding and 3
        // showProgress, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.tallenex.digitoon.databinding.ConnectionErrorBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Makes this binding the container of the nested one, so the nested binding's rebind
        // requests go through this binding's pass instead of running alone.
        setContainedBinding(this.connectionError);
        // Tags on the root, the RecyclerView and (below) the ProgressBar are cleared after
        // mapBindings has used them to find those views.
        this.historyContainer.setTag(null);
        this.historyListRecyclerView.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask in executeBindings (0x3b, 0x31, 0x32, 0x38, 0x30),
                // so a full invalidation runs every branch, even with a null view model.
                mDirtyFlags = 0x20L;
        }
        // The nested binding is invalidated too, so a full rebind refreshes its views as well as
        // this binding's views.
        connectionError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports work pending in the nested binding, since that work is run from this
        // binding's executeBindings.
        if (connectionError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 41 is accepted; any other id leaves the model unchanged and returns false.
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.profile.historytab.HistoryTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.profile.historytab.HistoryTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in 0x31, 0x32, 0x38 and 0x30, so a new view model re-reads all three
            // values and is forwarded to the nested binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes its own LiveData with the same owner; LiveData
        // registered through updateLiveDataRegistration is observed only once an owner is set.
        connectionError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHistoryList((androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Product>>) object, fieldId);
            case 1 :
                return onChangeViewModelNetworkError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeConnectionError((com.tallenex.digitoon.databinding.ConnectionErrorBinding) object, fieldId);
            case 3 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHistoryList(androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Product>> ViewModelHistoryList, int fieldId) {
        // fieldId 0 means the whole observed object changed (for LiveData, a new value), and only
        // that sets the bit; any other id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNetworkError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectionError(com.tallenex.digitoon.databinding.ConnectionErrorBinding ConnectionError, int fieldId) {
        // No mask in executeBindings includes 0x4, so a change in the nested binding leads only to
        // a pass that skips every view-model branch and runs executeBindingsOn for the nested
        // binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during the pass set
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.tallenex.digitoon.data.model.Product> viewModelHistoryListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Product>> viewModelHistoryList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNetworkError = null;
        java.lang.Boolean viewModelNetworkErrorGet = null;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        int viewModelNetworkErrorViewVISIBLEViewGONE = 0;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        com.tallenex.digitoon.presentation.profile.historytab.HistoryTabViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGet = false;

        // 0x3b covers every bit from 0x1 to 0x20 except 0x4, so the view model is not read when
        // only the nested binding changed.
        if ((dirtyFlags & 0x3bL) != 0) {


            // For example, a historyList change sets 0x1, which matches 0x31 but not 0x32 or 0x38,
            // so only the list is re-read and re-bound.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.historyList
                        viewModelHistoryList = viewModel.getHistoryList();
                    }
                    // Called even when the model or list is null, so the observer on a previous
                    // LiveData is dropped when the model is replaced or cleared.
                    updateLiveDataRegistration(0, viewModelHistoryList);


                    if (viewModelHistoryList != null) {
                        // read viewModel.historyList.getValue()
                        viewModelHistoryListGetValue = viewModelHistoryList.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.networkError
                        viewModelNetworkError = viewModel.getNetworkError();
                    }
                    updateRegistration(1, viewModelNetworkError);


                    // A null field leaves the Boolean null, and safeUnbox then yields false, so
                    // the connection-error view becomes GONE.
                    if (viewModelNetworkError != null) {
                        // read viewModel.networkError.get()
                        viewModelNetworkErrorGet = viewModelNetworkError.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNetworkErrorGet);
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get()) ? View.VISIBLE : View.GONE
                    viewModelNetworkErrorViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    updateLiveDataRegistration(3, viewModelShowProgress);


                    // With no model, no LiveData or no value yet, safeUnbox yields false and the
                    // ProgressBar becomes GONE.
                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.getValue()
                        viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Visibility is set on the nested binding's root view, so the whole included layout
            // shows or hides at once.
            this.connectionError.getRoot().setVisibility(viewModelNetworkErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs only when 0x20 or 0x10 is set, that is on a full invalidation or after
            // setViewModel, and may pass null to the nested binding.
            this.connectionError.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The list is null when the model, the LiveData or its value is missing; what happens
            // then is left to BindingList.setProductList.
            com.tallenex.digitoon.util.databinder.BindingList.setProductList(this.historyListRecyclerView, viewModelHistoryListGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView2.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        // Runs the nested binding's pending work after its view model was set above, so it binds
        // against the new model in this same pass.
        executeBindingsOn(connectionError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.historyList
        flag 1 (0x2L): viewModel.networkError
        flag 2 (0x4L): connectionError
        flag 3 (0x8L): viewModel.showProgress
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
