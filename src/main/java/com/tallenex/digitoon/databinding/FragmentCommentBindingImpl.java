/*
 * Keeps the comment list, the progress bar and the embedded connection-error layout in step with a
 * ProductDetailViewModel. Setting the view model sets a bit in mDirtyFlags and requests a rebind,
 * and so does a change in any of its three observables (comment list, network-error flag, progress
 * flag). executeBindings later takes and clears those bits and reapplies only the views whose
 * inputs changed. Observers are registered inside executeBindings, so a new view model's data is
 * watched only after the first pass reads it. The included connection-error binding gets the same
 * view model and lifecycle owner, and it is flushed at the end of every pass.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCommentBindingImpl extends FragmentCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root at slot 0 contains the connection_error layout, and that layout's binding goes
        // to slot 3 of the five-slot bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"connection_error"},
            new int[] {3},
            new int[] {com.tallenex.digitoon.R.layout.connection_error});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has an id but no binding expression, so it is recorded here and mapped to
        // slot 4.
        sViewsWithIds.put(com.tallenex.digitoon.R.id.feedback_toolbar, 4);
    }
    /**
     * Root ConstraintLayout at slot 0 of the bindings array; it is held only so that its tag can
     * be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a five-entry array by slot. The private
        // constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching ids 0 to 3 in onFieldChange. Slots 1
        // and 2 are the list and the progress bar, slot 3 is the included binding and slot 4 is
        // the toolbar.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.tallenex.digitoon.databinding.ConnectionErrorBinding) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            );
        // The tags used to locate the bound views during mapping are cleared, because the
        // references are now held directly.
        this.allCommentRecyclerView.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.connectionError);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar2.setTag(null);
        // Stores this binding on the root view so that a later lookup by view finds this instance.
        setRootTag(root);
        // Forces a first full pass so that every view gets its initial state before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing into them. 0x20 is part of every mask
                // tested in executeBindings (0x31, 0x32, 0x30, 0x38), so this one bit makes every
                // section run again.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so it also redoes all of its bindings in the
        // same pass.
        connectionError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that setViewModel and the change handlers use when they
            // write the flags.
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
        // Unknown ids return false, so a caller that sets variables generically can tell this
        // layout has no such variable.
        boolean variableSet = true;
        // 41 is the id of the viewModel variable
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel ViewModel) {
        // Stored before the flag is raised, so the pass requested below reads the new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every section mask, so a new view model, or null, refreshes the list, the
            // error view, the included binding and the progress bar.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding that property 41, the view model, has changed.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        connectionError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observed object was registered under, so each cast matches
        // the type that was stored in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCommentList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Comment>>) object, fieldId);
            case 1 :
                return onChangeViewModelNetworkError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeConnectionError((com.tallenex.digitoon.databinding.ConnectionErrorBinding) object, fieldId);
            case 3 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slot: nothing is marked dirty and no rebind follows.
        return false;
    }
    private boolean onChangeViewModelCommentList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Comment>> ViewModelCommentList, int fieldId) {
        // Field id 0 means the whole value changed, which is the only kind of change handled here.
        // Returning true lets the base class schedule a rebind.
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
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is in no section mask, so it updates no view in this class, but it keeps
                    // hasPendingBindings true until the next pass clears it.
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
        // Copy and clear under the lock. A change that arrives while views are being updated sets
        // fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every section of this pass works on the same view model object.
        com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel viewModel = mViewModel;
        java.util.ArrayList<com.tallenex.digitoon.data.model.Comment> viewModelCommentList = null;
        boolean viewModelNetworkErrorGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNetworkError = null;
        int viewModelNetworkErrorViewVISIBLEViewGONE = 0;
        boolean viewModelShowProgressGet = false;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Comment>> viewModelCommentList1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;

        // 0x3b is 0x20, 0x10, 0x8, 0x2 and 0x1, which is every input except the included binding's
        // 0x4. If none of these bits is set, no view-model value is read.
        if ((dirtyFlags & 0x3bL) != 0) {


            // 0x31 is invalidate-all, a new view model, or a comment-list change. Registering slot
            // 0 points the observer at the current LiveData. For example, a new list posted to
            // commentList sets only 0x1, so only this section runs.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel != null ? viewModel.getCommentList() : null
                    viewModelCommentList1 = ((viewModel != null) ? viewModel.getCommentList() : null);


                    // read viewModel.commentList
                    updateLiveDataRegistration(0, viewModelCommentList1);


                    // If the view model or its LiveData is null, the list stays null and is still
                    // handed to setProductComment below.
                    if (viewModelCommentList1 != null) {
                        // read viewModel.commentList.getValue()
                        viewModelCommentList = viewModelCommentList1.getValue();
                    }
            }
            // 0x32 runs on invalidate-all, a new view model, or a network-error change. A missing
            // view model or a null value unboxes to false, which gives View.GONE.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel != null ? viewModel.getNetworkError() : null
                    viewModelNetworkError = ((viewModel != null) ? viewModel.getNetworkError() : null);

                    // read viewModel.networkError
                    updateRegistration(1, viewModelNetworkError);


                    // read ViewDataBinding.safeUnbox(viewModel.networkError.get())
                    viewModelNetworkErrorGet = ViewDataBinding.safeUnbox(viewModelNetworkError != null ? viewModelNetworkError.get() : null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelNetworkErrorGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewModel.networkError.get()) ? View.VISIBLE : View.GONE
                    viewModelNetworkErrorViewVISIBLEViewGONE = ((viewModelNetworkErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x38 pairs with slot 3. When only showProgress changes (0x8), the list and error
            // sections are skipped and only the progress bar is updated; null unboxes to false and
            // hides the bar.
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel != null ? viewModel.getShowProgress() : null
                    viewModelShowProgress = ((viewModel != null) ? viewModel.getShowProgress() : null);

                    // read viewModel.showProgress
                    updateLiveDataRegistration(3, viewModelShowProgress);


                    // read ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
                    viewModelShowProgressGet = ViewDataBinding.safeUnbox(viewModelShowProgress != null ? viewModelShowProgress.getValue() : null);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelShowProgressGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The adapter gets the list, possibly null, whenever any of its inputs is dirty, even if
        // the new value equals the old one.
        if ((dirtyFlags & 0x31L) != 0) {
            com.tallenex.digitoon.util.databinder.BindingList.setProductComment(this.allCommentRecyclerView, viewModelCommentList);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Only the visibility of the included layout's root is set here; its inner views
            // belong to its own binding.
            this.connectionError.getRoot().setVisibility(viewModelNetworkErrorViewVISIBLEViewGONE);
        }
        // 0x30 has no observable bit, because the included binding needs a new view model only
        // when the object itself is swapped or everything is invalidated.
        if ((dirtyFlags & 0x30L) != 0) {
            this.connectionError.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.progressBar2.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work inline, so both layouts show the result of the
        // same pass.
        executeBindingsOn(connectionError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.commentList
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
