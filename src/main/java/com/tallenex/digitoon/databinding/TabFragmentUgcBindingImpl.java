/*
 * Binds the tab_fragment_ugc layout to a UgcTabViewModel: the product list feeds the RecyclerView,
 * showProgress sets the progress bar visibility, and networkError shows or hides the included
 * connection-error layout. Changes to the view model, its two LiveData or its ObservableField set
 * bits in mDirtyFlags and request a rebind. executeBindings then re-reads only the dirty sources
 * and applies them. The included binding is tied in throughout: invalidateAll, hasPendingBindings
 * and setLifecycleOwner forward to it, it receives the same view model, and its bindings run at
 * the end of each pass.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class TabFragmentUgcBindingImpl extends TabFragmentUgcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six view slots in total. For the root at index 0, one included layout, connection_error,
        // is recorded, and its binding is stored at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"connection_error"},
            new int[] {3},
            new int[] {R.layout.connection_error});
        // These two views have no bound expressions, so they are found by id and placed at indexes
        // 4 and 5 rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ugc_list_swiperefresh, 4);
        sViewsWithIds.put(R.id.download_no_data, 5);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public TabFragmentUgcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TabFragmentUgcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 ugcList, 1 networkError, 2 connectionError, 3 showProgress,
        // matching the onFieldChange cases.
        super(bindingComponent, root, 4
            , (com.tallenex.digitoon.databinding.ConnectionErrorBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Registers this binding as the parent of the included binding, so the included binding's
        // rebind requests go through this one.
        setContainedBinding(this.connectionError);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.ugcContainer.setTag(null);
        this.ugcListRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 (flag 5) is in every mask tested in executeBindings (0x3b, 0x31, 0x32,
                // 0x38, 0x30), so the next pass redoes every read and every view update.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty flags, so it must be invalidated separately to
        // redraw fully.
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
        // Pending work in the included binding counts as pending here, so callers see one combined
        // answer.
        if (connectionError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 41 is accepted; any other id returns false and changes nothing.
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.profile.ugctab.UgcTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.profile.ugctab.UgcTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask, so a new view model re-reads all three observables and is
            // handed on to the included binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData used inside the included layout is observed against the same
        // lifecycle owner.
        connectionError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each change to its handler by the slot number used at registration; an unknown
        // slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUgcList((androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Product>>) object, fieldId);
            case 1 :
                return onChangeViewModelNetworkError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeConnectionError((com.tallenex.digitoon.databinding.ConnectionErrorBinding) object, fieldId);
            case 3 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUgcList(androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Product>> ViewModelUgcList, int fieldId) {
        // Only field id 0 marks ugcList dirty (0x1); any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNetworkError, int fieldId) {
        // Field id 0 marks networkError dirty (0x2); other property ids on the field are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectionError(com.tallenex.digitoon.databinding.ConnectionErrorBinding ConnectionError, int fieldId) {
        // Field id 0 sets bit 0x4; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        // Field id 0 sets bit 0x8, which only the showProgress mask 0x38 tests.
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
            // The flags are taken and cleared under the lock, so updates that arrive during this
            // pass set new bits and cause a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Product>> viewModelUgcList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNetworkError = null;
        com.tallenex.digitoon.presentation.profile.ugctab.UgcTabViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        int viewModelNetworkErrorGetViewVISIBLEViewGONE = 0;
        int viewModelShowProgressGetValueViewVISIBLEViewGONE = 0;
        java.util.List<com.tallenex.digitoon.data.model.Product> viewModelUgcListGetValue = null;
        java.lang.Boolean viewModelNetworkErrorGet = null;
        boolean viewModelNetworkErrorGetJavaLangBooleanFalse = false;
        java.lang.Boolean viewModelShowProgressGetValue = null;

        // 0x3b is the union of the three read masks below (0x31, 0x32, 0x38).
        if ((dirtyFlags & 0x3bL) != 0) {


            // 0x31 combines ugcList (0x1), viewModel (0x10) and invalidateAll (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ugcList
                        viewModelUgcList = viewModel.getUgcList();
                    }
                    // Re-registers slot 0 with the current LiveData, or unregisters it when there
                    // is none.
                    updateLiveDataRegistration(0, viewModelUgcList);


                    if (viewModelUgcList != null) {
                        // read viewModel.ugcList.getValue()
                        viewModelUgcListGetValue = viewModelUgcList.getValue();
                    }
            }
            // 0x32 combines networkError (0x2), viewModel and invalidateAll.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.networkError
                        viewModelNetworkError = viewModel.getNetworkError();
                    }
                    // updateRegistration is used instead of the LiveData variant because
                    // networkError is an ObservableField, which reports changes through property
                    // callbacks.
                    updateRegistration(1, viewModelNetworkError);


                    if (viewModelNetworkError != null) {
                        // read viewModel.networkError.get()
                        viewModelNetworkErrorGet = viewModelNetworkError.get();
                    }


                    // read safeUnbox(viewModel.networkError.get())
                    viewModelNetworkErrorGetJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNetworkErrorGet);
                if ((dirtyFlags & 0x32L) != 0) {
                    // safeUnbox turns a null field or null value into false, so a missing error
                    // state hides the connection-error layout.
                    if(viewModelNetworkErrorGetJavaLangBooleanFalse) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.networkError.get() ? View.VISIBLE : View.GONE
                    viewModelNetworkErrorGetViewVISIBLEViewGONE = ((viewModelNetworkErrorGetJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x38 combines showProgress (0x8), viewModel and invalidateAll.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    // Slot 3 must match the showProgress case in onFieldChange.
                    updateLiveDataRegistration(3, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.getValue()
                        viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                    }


                    // read safeUnbox(viewModel.showProgress.getValue())
                    boolean viewModelShowProgressGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
                if ((dirtyFlags & 0x38L) != 0) {
                    // As with networkError, a null view model or value unboxes to false and the
                    // progress bar becomes GONE.
                    if(viewModelShowProgressGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowProgressGetValueViewVISIBLEViewGONE = ((viewModelShowProgressGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Visibility is set on the included layout's root view; for example, networkError true
            // gives VISIBLE and false or null gives GONE.
            this.connectionError.getRoot().setVisibility(viewModelNetworkErrorGetViewVISIBLEViewGONE);
        }
        // 0x30 is only the view model bit plus invalidateAll, so the included binding receives the
        // view model only when it is replaced or on a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {

            this.connectionError.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView2.setVisibility(viewModelShowProgressGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The list passed here can be null when there is no view model, no LiveData or no
            // value yet.
            com.tallenex.digitoon.util.databinder.BindingList.setProductList(this.ugcListRecyclerView, viewModelUgcListGetValue);
        }
        // Runs the included binding's pending work after this one, so it sees the view model and
        // visibility that were just set above.
        executeBindingsOn(connectionError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ugcList
        flag 1 (0x2L): viewModel.networkError
        flag 2 (0x4L): connectionError
        flag 3 (0x8L): viewModel.showProgress
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.networkError.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.networkError.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
