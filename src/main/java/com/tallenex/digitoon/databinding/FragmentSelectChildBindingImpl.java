/*
 * Drives the select-child screen from a LoginViewModel, with the views mapped once at
 * construction. A dirty mask tracks two LiveData sources, the children list and the progress flag,
 * plus the view model itself. A change or a new view model sets a bit and requests a rebind.
 * executeBindings then takes and clears the mask, reads and re-registers the affected LiveData,
 * and passes the list to the RecyclerView helper. It also shows or hides a view group depending on
 * whether the list is empty, and toggles the loading spinner.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class FragmentSelectChildBindingImpl extends FragmentSelectChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 11 are views that are only referenced. Slots 0 to 3 are the bound views
        // handled in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.support_btn, 5);
        sViewsWithIds.put(R.id.feedback_btn, 6);
        sViewsWithIds.put(R.id.img_back, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.container_views, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.select_child_btn, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The visibility of a ConstraintLayout Group applies to the views it references. Here it
     * follows whether the children list is empty.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;

    public FragmentSelectChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, one for each view that is bound or has an id, as indexed below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSelectChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed sources: slot 0 is childrenList and slot 1 is showProgress, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // All bits are set first, and invalidateAll then replaces the mask with the full-refresh
        // bit.
        this.mDirtyFlags = -1L;
        this.childrenListRv.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks 0xd and 0xe, so the next pass rewrites the list, the group
                // and the spinner.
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
        // Only id 41 is taken, routed to setViewModel; any other id returns false and changes
        // nothing.
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model, even null, re-reads both LiveData
            // sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the slots registered in executeBindings; each case sets one bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChildrenList((androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Child>>) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChildrenList(androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Child>> ViewModelChildrenList, int fieldId) {
        // Only a whole-object change (fieldId 0) marks bit 0x1. Returning true lets the caller
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        // Marks bit 0x2 for the spinner under the same fieldId 0 rule.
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
        // The mask is taken and cleared under the lock, so changes arriving mid-pass trigger a new
        // pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.tallenex.digitoon.data.model.Child> viewModelChildrenListGetValue = null;
        int viewModelShowProgressViewModelShowGoneViewVISIBLE = 0;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        int viewModelChildrenListViewModelShowGoneViewVISIBLE = 0;
        java.lang.Boolean viewModelShowProgressGetValueBooleanTrue = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Child>> viewModelChildrenList = null;
        // A local copy keeps the pass on one view model.
        com.tallenex.digitoon.presentation.login.LoginViewModel viewModel = mViewModel;
        boolean viewModelChildrenListGetValueIsEmpty = false;

        // Any of bits 0 to 3 means at least one source must be read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means childrenList changed (0x1), the view model was replaced (0x4), or a full
            // refresh is pending (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.childrenList
                    viewModelChildrenList = ((viewModel != null) ? viewModel.getChildrenList() : null);
                    // Moves the observer on slot 0 to the current LiveData, or drops it when null.
                    updateLiveDataRegistration(0, viewModelChildrenList);


                    if (viewModelChildrenList != null) {
                        // read viewModel.childrenList.getValue()
                        viewModelChildrenListGetValue = viewModelChildrenList.getValue();
                    }


                    // A null view model, LiveData or list leaves isEmpty false, so the group stays
                    // VISIBLE. For example, a null list gives VISIBLE, an empty list gives GONE,
                    // and a list of three children gives VISIBLE.
                    if (viewModelChildrenListGetValue != null) {
                        // read viewModel.childrenList.getValue().isEmpty()
                        viewModelChildrenListGetValueIsEmpty = viewModelChildrenListGetValue.isEmpty();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelChildrenListGetValueIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read viewModel.childrenList.getValue().isEmpty() ? View.GONE : View.VISIBLE
                viewModelChildrenListViewModelShowGoneViewVISIBLE = (viewModelChildrenListGetValueIsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0xe means showProgress changed, the view model was replaced, or a full refresh is
            // pending.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.showProgress
                    viewModelShowProgress = ((viewModel != null) ? viewModel.getShowProgress() : null);
                    updateLiveDataRegistration(1, viewModelShowProgress);


                    // A null value unboxes to false, so the spinner is GONE.
                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.getValue()
                        viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
                    viewModelShowProgressGetValueBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelShowProgressGetValueBooleanTrue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowProgressViewModelShowGoneViewVISIBLE = ((viewModelShowProgressGetValueBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The adapter helper and the group visibility both come from the same snapshot.
        // setChildrenList receives null when there is no view model or no value.
        if ((dirtyFlags & 0xdL) != 0) {
            com.tallenex.digitoon.util.databinder.BindingList.setChildrenList(this.childrenListRv, viewModelChildrenListGetValue);
            this.mboundView1.setVisibility(viewModelChildrenListViewModelShowGoneViewVISIBLE);
        }
        // The spinner is shown only when showProgress holds true.
        if ((dirtyFlags & 0xeL) != 0) {
            this.loading.setVisibility(viewModelShowProgressViewModelShowGoneViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.childrenList
        flag 1 (0x2L): viewModel.showProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.childrenList.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.childrenList.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
