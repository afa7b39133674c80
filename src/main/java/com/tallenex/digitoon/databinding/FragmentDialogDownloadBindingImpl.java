/*
 * Binds a download dialog layout to a DownloadDialogViewModel. It shows the view model's download
 * list in a RecyclerView, and its showProgress flag sets the visibility of a ProgressBar and a
 * Group. setViewModel, invalidateAll and the LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits and
 * updates only the views whose inputs changed. The ProgressBar and the Group always receive
 * opposite visibilities, so one hides whenever the other shows.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

public class FragmentDialogDownloadBindingImpl extends FragmentDialogDownloadBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array,
     * so mapBindings places them at indices 4 to 6 for the superclass constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.download_dialog_title, 4);
        sViewsWithIds.put(R.id.download_dialog_isp_rate_name, 5);
        sViewsWithIds.put(R.id.close_btn, 6);
    }
    /**
     * Views at slots 0 to 2 that carry binding expressions but are kept private; slots 1 and 2
     * receive the visibility updates in executeBindings.
     */
    private final androidx.core.widget.NestedScrollView mboundView0;
    private final android.widget.ProgressBar mboundView1;
    private final androidx.constraintlayout.widget.Group mboundView2;

    /**
     * Pending-change bits: 0x1 means the download list LiveData changed, 0x2 the showProgress
     * LiveData, 0x4 a new view model and 0x8 a full invalidation. Starting at -1 keeps every bit
     * dirty until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentDialogDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, progress bar and group at 0 to 2, the RecyclerView at 3 and the
        // three id-only views at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDialogDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the LiveData registrations at ids
        // 0 and 1 made in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.downloadDialogRecyclerView.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules a first pass even with no view model set; in that pass the RecyclerView gets a
        // null list, the progress bar goes GONE and the group becomes VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 falls inside both masks 0xd and 0xe, so this one
                // bit forces every view update.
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

    /**
     * 41 is the same id that setViewModel passes to notifyPropertyChanged; any other id returns
     * false, telling the caller that this layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.productdetail.download.DownloadDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.productdetail.download.DownloadDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces the property change first and then schedules the rebind that reads the new
        // model.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDownloadList((androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.DownloadQuality>>) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDownloadList(androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.DownloadQuality>> ViewModelDownloadList, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.DownloadQuality>> viewModelDownloadList = null;
        java.util.List<com.tallenex.digitoon.data.model.DownloadQuality> viewModelDownloadListGetValue = null;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        int viewModelShowProgressGetValueViewGONEViewVISIBLE = 0;
        com.tallenex.digitoon.presentation.productdetail.download.DownloadDialogViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValueViewVISIBLEViewGONE1 = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1|0x4|0x8, so the list is read again when it changed, when the model was
            // replaced or after invalidateAll; registering again at slot 0 moves the observer to
            // the current model's LiveData, or drops it when that is null.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.downloadList
                    viewModelDownloadList = viewModel.getDownloadList();
                }
                updateLiveDataRegistration(0, viewModelDownloadList);


                if (viewModelDownloadList != null) {
                    // read viewModel.downloadList.getValue()
                    viewModelDownloadListGetValue = viewModelDownloadList.getValue();
                }
            }
            // 0xe is 0x2|0x4|0x8; safeUnbox turns a null model, LiveData or value into false.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    updateLiveDataRegistration(1, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.getValue()
                        viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValueViewVISIBLEViewGONE1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValueViewVISIBLEViewGONE1) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValueViewVISIBLEViewGONE1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.GONE : View.VISIBLE
                viewModelShowProgressGetValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValueViewVISIBLEViewGONE1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the list, which may be null, to the BindingList helper that fills the
            // RecyclerView.
            com.tallenex.digitoon.util.databinder.BindingList.setDownloadableFile(this.downloadDialogRecyclerView, viewModelDownloadListGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When showProgress is true the progress bar is VISIBLE and the group GONE; when it is
            // false or null the two are reversed.
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValueViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelShowProgressGetValueViewGONEViewVISIBLE);
        }
    }
}
