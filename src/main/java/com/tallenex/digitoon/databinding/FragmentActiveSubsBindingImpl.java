/*
 * Implements the active subscriptions binding: it shows or hides a ProgressBar from the view
 * model's showProgress LiveData and sets the included toolbar's title. Setters and observer
 * callbacks set bits in mDirtyFlags under the instance lock and request a rebind. executeBindings
 * snapshots and clears the bits, re-reads and re-observes showProgress when needed, and finally
 * runs the toolbar binding's pass. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to the toolbar binding, so callers can treat the pair as one binding.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.BR;
import com.tallenex.digitoon.R;

public class FragmentActiveSubsBindingImpl extends FragmentActiveSubsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 is the bindings array size; the include sits under the root (index 0), is found by the
        // tag payment_toolbar, and its binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"payment_toolbar"},
            new int[] {2},
            new int[] {com.tallenex.digitoon.R.layout.payment_toolbar});
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 3 to 7; slot 1 holds the ProgressBar, which has no entry here and
        // is kept in mboundView1.
        sViewsWithIds.put(R.id.txt_sub_remaining, 3);
        sViewsWithIds.put(R.id.view_progress_full, 4);
        sViewsWithIds.put(R.id.view_progress, 5);
        sViewsWithIds.put(R.id.txt_no_sub, 6);
        sViewsWithIds.put(R.id.active_subs_recycler_view, 7);
    }
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentActiveSubsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentActiveSubsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields are tracked: 0 the isp LiveData, 1 the toolbar binding, and 2 the view
        // model's showProgress LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.tallenex.digitoon.databinding.PaymentToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.activeSubContainer.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the toolbar binding as contained in this one; its passes run through
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and the only one that sets the toolbar title, so
                // the title is written after construction and after each invalidateAll.
                mDirtyFlags = 0x10L;
        }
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
        // A pending pass in the toolbar counts as pending here, because this binding runs it.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 selects isp and id 41 the view model, the id setViewModel reports through
        // notifyPropertyChanged; any other id returns false.
        if (22 == variableId) {
            setIsp((androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Isp>) variable);
        }
        else if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.setting.activesubs.ActiveSubsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsp(@Nullable androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Isp> Isp) {
        // Stores the LiveData only: no dirty bit, no observer registration and no rebind request.
        this.mIsp = Isp;
    }

    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.setting.activesubs.ActiveSubsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies inside the 0x1c mask, so a new view model makes the next pass read its
            // showProgress.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so the LiveData it observes follows the same
        // lifecycle.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsp((androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Isp>) object, fieldId);
            case 1 :
                return onChangeToolbarInclude((com.tallenex.digitoon.databinding.PaymentToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsp(androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Isp> Isp, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true; any other field id
        // counts as no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarInclude(com.tallenex.digitoon.databinding.PaymentToolbarBinding ToolbarInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        // Bit 0x4 is inside the 0x1c mask, so a new showProgress value reapplies the visibility on
        // the next pass.
        if (fieldId == BR._all) {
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
        com.tallenex.digitoon.presentation.setting.activesubs.ActiveSubsViewModel viewModel = mViewModel;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgress = false;

        // 0x1c = 0x4 | 0x8 | 0x10: the showProgress value changed, the view model was replaced, or
        // a full refresh was requested; after setViewModel the flags are 0x8, and 0x8 & 0x1c is
        // nonzero.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.getShowProgress();
                }
            // Runs even when viewModelShowProgress is null, so replacing the view model drops the
            // observer on the old LiveData and observes the new one as local field 2.
            updateLiveDataRegistration(2, viewModelShowProgress);


                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.getValue()
                    viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
            if ((dirtyFlags & 0x1cL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgress) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())?(android.view.View.VISIBLE):(android.view.View.GONE)
                viewModelShowProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // safeUnbox turns null into false, so a missing view model, a null LiveData or a null
            // value all hide the bar with GONE, which also frees its space.
            this.mboundView1.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The title comes from the root's resources and is set before the toolbar's pass
            // below, so that pass applies it.
            this.toolbarInclude.setTitle(getRoot().getResources().getString(R.string.my_subscriptions));
        }
        // Runs the toolbar binding's pending bindings now, after this binding has pushed its
        // values into it.
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isp
        flag 1 (0x2L): toolbarInclude
        flag 2 (0x4L): viewModel.showProgress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())?(android.view.View.VISIBLE):(android.view.View.GONE)
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())?(android.view.View.VISIBLE):(android.view.View.GONE)
    flag mapping end*/
}
