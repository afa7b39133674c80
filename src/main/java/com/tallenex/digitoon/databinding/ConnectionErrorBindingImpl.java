/*
 * Binds the connection_error layout to a BaseViewModel's showProgress LiveData. While that value
 * is true the progress bar is visible and the retry button cannot be clicked; otherwise the bar is
 * gone and the button is clickable. setViewModel and LiveData changes only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock,
 * reads the current model, re-registers the observer and writes both view properties. Bit 0x1
 * marks a showProgress change, 0x2 a new model and 0x4 a full invalidation, and any of them
 * triggers the same full re-read.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class ConnectionErrorBindingImpl extends ConnectionErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are absent because the
        // root ScrollView, retryButton and prg are located by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.connection_error_layout, 3);
        sViewsWithIds.put(R.id.guideline_middle, 4);
        sViewsWithIds.put(R.id.guideline_top, 5);
        sViewsWithIds.put(R.id.back_button, 6);
        sViewsWithIds.put(R.id.connection_error_avatar, 7);
        sViewsWithIds.put(R.id.lottie_error_avatar, 8);
        sViewsWithIds.put(R.id.img_error_avatar, 9);
        sViewsWithIds.put(R.id.ll_message, 10);
        sViewsWithIds.put(R.id.tv_message_top, 11);
        sViewsWithIds.put(R.id.tv_message_bottom, 12);
        sViewsWithIds.put(R.id.middle_container, 13);
        sViewsWithIds.put(R.id.settings_button, 14);
        sViewsWithIds.put(R.id.support_button, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.container_videos, 17);
        sViewsWithIds.put(R.id.recycler_view_videos, 18);
        sViewsWithIds.put(R.id.txt_no_downloads, 19);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ConnectionErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 20 slots, one past the largest index in sViewsWithIds (19), so every mapped
        // view fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ConnectionErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, index 0, which holds the showProgress LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tags on the three tag-located views once mapping is done; setRootTag then
        // links root back to this binding.
        this.mboundView0.setTag(null);
        this.prg.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // Forces a first pass, so prg and retryButton get their state even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already falls inside the 0x7 mask
                // that makes executeBindings re-read everything.
                mDirtyFlags = 0x4L;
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
        // Any id other than the viewModel one returns false, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        // 41 is the generated id of the viewModel variable
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.base.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The lock matches executeBindings, which reads and clears the flags under the same
            // monitor.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's own properties before the rebind is scheduled.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the showProgress LiveData registered in executeBindings; no other slot
                // exists, so every other id returns false.
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the flags under the lock. A change that arrives mid-pass then
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowProgressGetValue = null;
        int viewModelShowProgressViewGONEViewVisible = 0;
        com.tallenex.digitoon.presentation.base.BaseViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgress = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressViewModelShowProgressValueNot = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.getShowProgress();
                }
                // Moves slot 0 onto the current LiveData and drops the old one; with no model it
                // is null, which stops observing. LiveData updates reach this binding only while a
                // lifecycle owner is set on it.
                updateLiveDataRegistration(0, viewModelShowProgress);


                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.value
                    viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.value)
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgress) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.showProgress.value ? View.VISIBLE : View.GONE
                viewModelShowProgressViewGONEViewVisible = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !viewModel.showProgress.value
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressViewModelShowProgressValueNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgress;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: showProgress holding true gives VISIBLE here and setClickable(false) below,
            // so retry cannot be pressed while loading.
            this.prg.setVisibility(viewModelShowProgressViewGONEViewVisible);
            this.retryButton.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressViewModelShowProgressValueNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
