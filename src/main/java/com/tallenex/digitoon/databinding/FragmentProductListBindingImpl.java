package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class FragmentProductListBindingImpl extends FragmentProductListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 of the 5-slot bindings array holds the included connection_error layout, which is
        // attached to the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"connection_error"},
            new int[] {1},
            new int[] {R.layout.connection_error});
        // Each id maps to its slot in the bindings array. The constructor's casts read these same
        // indices, so both places must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipe_to_refresh, 3);
        sViewsWithIds.put(R.id.recycler_view_products, 4);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: root 0, include 1 and the three id views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 is connectionError and slot 1 is
        // viewModel.networkError. These numbers must match the cases in onFieldChange and the
        // updateRegistration index.
        super(bindingComponent, root, 2
            , (com.tallenex.digitoon.databinding.ConnectionErrorBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clears the root's layout tag so that setRootTag can attach this binding to it.
        this.root.setTag(null);
        // Links the included binding so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.connectionError);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with only the full-refresh flag 0x8. The
                // mask 0xe in executeBindings includes 0x8, so everything is recomputed.
                mDirtyFlags = 0x8L;
        }
        // The included layout is refreshed as well, so one call resets both bindings.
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
        // Pending work in the included layout also counts, even when this binding has no dirty
        // flags.
        if (connectionError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the same id that setViewModel passes to notifyPropertyChanged. Any other id is
        // refused and returns false.
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.category.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.category.CategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a new viewModel. It matches both masks in executeBindings, so the
            // visibility is recomputed and the model is passed on to connectionError.
            mDirtyFlags |= 0x4L;
        }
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
        switch (localFieldId) {
            case 0 :
                return onChangeConnectionError((com.tallenex.digitoon.databinding.ConnectionErrorBinding) object, fieldId);
            case 1 :
                return onChangeViewModelNetworkError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConnectionError(com.tallenex.digitoon.databinding.ConnectionErrorBinding ConnectionError, int fieldId) {
        // Only BR._all marks the include dirty. Any other field id is ignored and returns false.
        if (fieldId == com.tallenex.digitoon.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNetworkError, int fieldId) {
        // Any change to the networkError field sets 0x2, which falls inside the visibility mask
        // 0xe.
        if (fieldId == com.tallenex.digitoon.BR._all) {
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
        // Flags are read and cleared under the same lock. A change that arrives during the pass
        // sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallenex.digitoon.presentation.category.CategoryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNetworkError = null;
        java.lang.Boolean viewModelNetworkErrorGet = null;
        int viewModelNetworkErrorViewVISIBLEViewGONE = 0;

        // 0xe is 0x2, 0x4 and 0x8: field change, new viewModel, or full refresh. A change that
        // sets only 0x1 from connectionError skips this block.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.networkError
                    viewModelNetworkError = viewModel.getNetworkError();
                }
                // Observes networkError as local field 1. When viewModel or its field is null,
                // null is registered here.
                updateRegistration(1, viewModelNetworkError);


                if (viewModelNetworkError != null) {
                    // read viewModel.networkError.get()
                    viewModelNetworkErrorGet = viewModelNetworkError.get();
                }


                // read safeUnbox(viewModel.networkError.get()) ? View.VISIBLE : View.GONE
                viewModelNetworkErrorViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelNetworkErrorGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            this.connectionError.getRoot().setVisibility(viewModelNetworkErrorViewVISIBLEViewGONE);
        }
        // 0xc is 0x4 and 0x8, so the model is passed down only when it was replaced or on a full
        // refresh.
        if ((dirtyFlags & 0xcL) != 0) {

            this.connectionError.setViewModel(viewModel);
        }
        // Runs after setViewModel above, so the include binds against the model it was just given.
        executeBindingsOn(connectionError);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): connectionError
        flag 1 (0x2L): viewModel.networkError
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
