/*
 * Binds the bookmark screen to a BookmarkViewModel: the product list is handed to the RecyclerView
 * through BindingList.setBookmarkList, showProgress toggles the progress bar, and networkError
 * shows or hides the included connection_error layout. Changes set bits in mDirtyFlags, and
 * executeBindings takes and clears them, reads only the affected values, updates the matching
 * views and then runs the included binding's pending work. The included binding also receives the
 * same model, lifecycle owner and invalidation.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.BR;

@SuppressWarnings("unchecked")
public class FragmentBookmarkBindingImpl extends FragmentBookmarkBinding {

    /**
     * The root view in slot 0 contains the connection_error include, whose binding goes to slot 3
     * of a 6-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The swipe-refresh layout and the empty-data text have no expressions and are found by id,
     * into slots 4 and 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"connection_error"},
            new int[] {3},
            new int[] {com.tallenex.digitoon.R.layout.connection_error});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallenex.digitoon.R.id.bookmark_list_swipe_refresh, 4);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.download_no_data, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    /**
     * Resolves the root's views into 6 slots using the include and id tables, matching the 6 given
     * to IncludedLayouts, then delegates to the private constructor.
     */
    public FragmentBookmarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBookmarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count, one for each id 0 to 3 handled by onFieldChange; slot
        // 3 is the included binding rather than a view.
        super(bindingComponent, root, 4
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.tallenex.digitoon.databinding.ConnectionErrorBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.bookmarkRecyclerView.setTag(null);
        setContainedBinding(this.connectionError);
        // The root layout and the progress bar are kept privately; only the progress bar is
        // written later, in executeBindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes every bound view even with no model
        // set.
        invalidateAll();
    }

    /**
     * Resets the pending bits to just 0x20, the full-rebind bit that every mask in executeBindings
     * includes, and invalidates the included binding too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Only id 41 sets the model and returns true; any other id returns false and leaves the
     * binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.bookmark.BookmarkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 appears in every mask in executeBindings, so a new model, or null, refreshes the
     * list, progress bar, error layout and included binding in the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.bookmark.BookmarkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        connectionError.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The bit order differs from the authentication binding: 0 productList to 0x1, 1 networkError
     * to 0x2, 2 the included binding to 0x4, 3 showProgress to 0x8; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProductList((androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Product>>) object, fieldId);
            case 1 :
                return onChangeViewModelNetworkError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeConnectionError((com.tallenex.digitoon.databinding.ConnectionErrorBinding) object, fieldId);
            case 3 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only for a whole-object change (BR._all) and returns true to
     * report that a rebind is needed; any other property id returns false.
     */
    private boolean onChangeViewModelProductList(androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Product>> ViewModelProductList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNetworkError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectionError(com.tallenex.digitoon.databinding.ConnectionErrorBinding ConnectionError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so changes that arrive during the pass are
     * kept for the next one. For example, a dirty value of 0x8 (only showProgress changed) passes
     * 0x3b and 0x38 but not 0x31, 0x32 or 0x30, so only the progress bar changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Product>> viewModelProductList = null;
        int viewModelNetworkErrorViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNetworkError = null;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        java.util.List<com.tallenex.digitoon.data.model.Product> viewModelProductListGetValue = null;
        java.lang.Boolean viewModelNetworkErrorGet = null;
        boolean viewModelNetworkErrorBox = false;
        com.tallenex.digitoon.presentation.bookmark.BookmarkViewModel viewModel = mViewModel;
        boolean viewModelShowProgressBox = false;
        java.lang.Boolean viewModelShowProgressGetValue = null;

        // 0x3b holds every bit except 0x4, the included binding's own bit, which needs no value
        // read here.
        if ((dirtyFlags & 0x3bL) != 0) {


            // Re-reads the list when it changed (0x1), on a new model (0x10) or on a full rebind
            // (0x20); the LiveData is tracked as local field 0.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                            // read viewModel.productList
                            viewModelProductList = viewModel.getProductList();
                    }
                    updateLiveDataRegistration(0, viewModelProductList);


                    // A null model or null LiveData leaves the list null, and that null is still
                    // passed to setBookmarkList below.
                    if (viewModelProductList != null) {
                            // read viewModel.productList.getValue()
                            viewModelProductListGetValue = viewModelProductList.getValue();
                    }
            }
            // networkError is an ObservableField, so it is tracked through updateRegistration, as
            // local field 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                            // read viewModel.networkError
                            viewModelNetworkError = viewModel.getNetworkError();
                    }
                    updateRegistration(1, viewModelNetworkError);


                    if (viewModelNetworkError != null) {
                            // read viewModel.networkError.get()
                            viewModelNetworkErrorGet = viewModelNetworkError.get();
                    }

                    // read safeUnbox(viewModel.networkError.get())
                    viewModelNetworkErrorBox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNetworkErrorGet);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelNetworkErrorBox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.networkError.get() ? View.VISIBLE : View.GONE
                    viewModelNetworkErrorViewVISIBLEViewGONE = viewModelNetworkErrorBox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Runs when showProgress changed (0x8), on a new model or on a full rebind; the
            // LiveData is tracked as local field 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                            // read viewModel.showProgress
                            viewModelShowProgress = viewModel.getShowProgress();
                    }
                    updateLiveDataRegistration(3, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                            // read viewModel.showProgress.getValue()
                            viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                    }

                    // read safeUnbox(viewModel.showProgress.getValue())
                    viewModelShowProgressBox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelShowProgressBox) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.showProgress ? View.VISIBLE : View.GONE
                    viewModelShowProgressViewVISIBLEViewGONE = viewModelShowProgressBox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // The RecyclerView gets its data only through this helper call; this class sets no adapter
        // itself.
        if ((dirtyFlags & 0x31L) != 0) {
            com.tallenex.digitoon.util.databinder.BindingList.setBookmarkList(this.bookmarkRecyclerView, viewModelProductListGetValue);
        }
        // The error layout's root is VISIBLE only when networkError holds true; null counts as
        // false and gives GONE.
        if ((dirtyFlags & 0x32L) != 0) {
            this.connectionError.getRoot().setVisibility(viewModelNetworkErrorViewVISIBLEViewGONE);
        }
        // The included binding is handed the model only on a new model or a full rebind, not when
        // one of the model's values changes.
        if ((dirtyFlags & 0x30L) != 0) {
            this.connectionError.setViewModel(viewModel);
        }
        // The progress bar is VISIBLE only when showProgress holds true; null counts as false.
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView2.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work after it received the model above, so both
        // bindings update in one pass.
        executeBindingsOn(connectionError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
