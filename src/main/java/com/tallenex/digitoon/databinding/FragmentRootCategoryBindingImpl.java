/*
 * Binds the root category screen to a RootCategoryViewModel. A ProgressBar follows the
 * showProgress LiveData, and the included connection error layout is shown or hidden by the
 * networkError ObservableField and receives the same view model. Setters and change callbacks OR
 * bits into mDirtyFlags and schedule a rebind. executeBindings takes the bits under the lock and
 * uses masks so each view is written only when one of its inputs changed. The included binding is
 * invalidated, checked, given the lifecycle owner and executed together with this one.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRootCategoryBindingImpl extends FragmentRootCategoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root at 0, the ProgressBar at 1, the connection_error binding at 2
        // (included directly under the root), and views found by id at 3 to 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"connection_error"},
            new int[] {2},
            new int[] {com.tallenex.digitoon.R.layout.connection_error});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallenex.digitoon.R.id.container_categories, 3);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.recycler_view_categories, 4);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.swipe_to_refresh, 5);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.container_school_class, 6);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.txt_school_class, 7);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.txt_international_message, 8);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.recycler_view_products, 9);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentRootCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRootCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 covers networkError (0), the included binding (1) and showProgress (2),
        // matching the onFieldChange cases; the casts fix which slot each public field reads, so
        // moving a view in the layout means changing these indexes.
        super(bindingComponent, root, 3
            , (com.tallenex.digitoon.databinding.ConnectionErrorBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Links the included binding as a local field, so its whole-object changes set bit 0x2.
        setContainedBinding(this.connectionError);
        // The ProgressBar has no public field; only executeBindings sets its visibility.
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside all three masks 0x19, 0x18 and 0x1c, so the next pass rewrites
                // every bound view.
                mDirtyFlags = 0x10L;
        }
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
        if (connectionError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the id that setViewModel also reports; other ids return false and change nothing.
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.rootcategory.RootCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 falls inside masks 0x19, 0x1c and 0x18, so a new model makes the next pass read both
     * observables, move their listeners, and hand the model to the included binding.
     */
    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.rootcategory.RootCategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner also reaches the child; showProgress, a LiveData, is observed only while an
        // owner is set, while the networkError ObservableField is observed without one.
        connectionError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registration calls: 0 from updateRegistration, 1 from
        // setContainedBinding, 2 from updateLiveDataRegistration; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetworkError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeConnectionError((com.tallenex.digitoon.databinding.ConnectionErrorBinding) object, fieldId);
            case 2 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNetworkError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNetworkError, int fieldId) {
        // Each handler sets only its own bit and only for fieldId 0; returning true lets the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectionError(com.tallenex.digitoon.databinding.ConnectionErrorBinding ConnectionError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        com.tallenex.digitoon.presentation.rootcategory.RootCategoryViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelNetworkErrorGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGet = false;
        int viewModelNetworkErrorViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNetworkError = null;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = false;
        java.lang.Boolean viewModelShowProgressGetValue = null;

        // 0x1d covers every input bit except 0x2, so a change in the connection error child alone
        // skips all expression work and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 means invalidateAll, a new model or a networkError change. For example, setting
            // networkError to true gives the bits 0x1; 0x1 & 0x19 is nonzero, so the value is read
            // and the error layout shown, while 0x1 & 0x1c and 0x1 & 0x18 are 0, so the
            // ProgressBar and the child's model are left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.networkError
                        viewModelNetworkError = viewModel.getNetworkError();
                    }
                    // Moves the listener on local field 0 to the current field; null drops the old
                    // listener.
                    updateRegistration(0, viewModelNetworkError);


                    // A null model, field or value ends as false through safeUnbox, which hides
                    // the error layout.
                    if (viewModelNetworkError != null) {
                        // read viewModel.networkError.get()
                        viewModelNetworkErrorGet = viewModelNetworkError.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNetworkErrorGet);
                // The branch bits 0x40 and 0x20 exist only in this local copy.
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get()) ? View.VISIBLE : View.GONE
                    viewModelNetworkErrorViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c means invalidateAll, a new model or a showProgress change.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    // Registers the LiveData as local field 2, replacing the observer of any
                    // earlier LiveData.
                    updateLiveDataRegistration(2, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.getValue()
                        viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Needed because the local visibility starts at 0, which equals View.VISIBLE; writing it
        // on every pass would show the error layout after unrelated changes.
        if ((dirtyFlags & 0x19L) != 0) {

            this.connectionError.getRoot().setVisibility(viewModelNetworkErrorViewVISIBLEViewGONE);
        }
        // The child receives the model only when the model is replaced or everything is
        // invalidated, not on each value change.
        if ((dirtyFlags & 0x18L) != 0) {

            this.connectionError.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        // Runs the child's pending bindings in this same pass, after any new model was handed to
        // it above.
        executeBindingsOn(connectionError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.networkError
        flag 1 (0x2L): connectionError
        flag 2 (0x4L): viewModel.showProgress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): everything (invalidateAll)
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
