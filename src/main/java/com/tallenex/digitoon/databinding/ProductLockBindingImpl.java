/*
 * Drives the lock screen by showing the progress bar while a MutableLiveData<Boolean> holds true
 * and hiding it otherwise, and keeps an included toolbar binding in step with itself.
 * setDataLoading registers the LiveData in local field slot 1, sets dirty bit 1 and requests a
 * rebind; a later value change comes back through onFieldChange and sets the same bit. Dirty bit 2
 * comes from invalidateAll. executeBindings copies and clears the flags under the lock, recomputes
 * visibility when bit 1 or 2 is set, then always runs the toolbar's own pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to the toolbar binding as well.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class ProductLockBindingImpl extends ProductLockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all; the root at slot 0 includes lock_toolbar, whose binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"lock_toolbar"}
            , new int[] {2}
            , new int[] {R.layout.lock_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding tag fill slots 3 to 5; slot 1 is the progress bar, found
        // by its tag.
        sViewsWithIds.put(R.id.sorry_tv, 3);
        sViewsWithIds.put(R.id.lock_error_description, 4);
        sViewsWithIds.put(R.id.vertical_guide_line, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProductLockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is the toolbar binding and slot 1 the loading LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.tallenex.digitoon.databinding.LockToolbarBinding) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressbar.setTag(null);
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.toolbarIncluded);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 lies inside the 0x6 mask, so the next pass recomputes visibility even when
                // no LiveData was ever set.
                mDirtyFlags = 0x4L;
        }
        toolbarIncluded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setDataLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataLoading(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataLoading) {
        // Done before storing the field; the slot holds one registration, so a new LiveData takes
        // the place of the old one.
        updateLiveDataRegistration(1, DataLoading);
        this.mDataLoading = DataLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData bindings need a lifecycle owner to observe, so the toolbar binding gets the
        // same one.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarIncluded((com.tallenex.digitoon.databinding.LockToolbarBinding) object, fieldId);
            case 1 :
                return onChangeDataLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarIncluded(com.tallenex.digitoon.databinding.LockToolbarBinding ToolbarIncluded, int fieldId) {
        // Only a BR._all notice marks the binding dirty; any other field id returns false and
        // causes no rebind.
        if (fieldId == com.tallenex.digitoon.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataLoading, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataLoading = mDataLoading;
        int dataLoadingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    boolean dataLoadingGetValue = false;
                    java.lang.Boolean dataLoadingGetValueJavaLangBooleanFalse = null;
                    // read dataLoading.getValue()
                    dataLoadingGetValueJavaLangBooleanFalse = (dataLoading != null) ? dataLoading.getValue() : null;

                    // read safeUnbox(dataLoading.getValue())
                    dataLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataLoadingGetValueJavaLangBooleanFalse);
                if((dirtyFlags & 0x6L) != 0) {
                    if(dataLoadingGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read safeUnbox(dataLoading.getValue()) ? View.VISIBLE : View.GONE
                    dataLoadingViewVISIBLEViewGONE = (dataLoadingGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.progressbar.setVisibility(dataLoadingViewVISIBLEViewGONE);
        }
        // Runs on every pass, whatever this binding's own flags say.
        executeBindingsOn(toolbarIncluded);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarIncluded
        flag 1 (0x2L): dataLoading
        flag 2 (0x4L): null
        flag 3 (0x8L): dataLoading.getValue() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): dataLoading.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
