/*
 * Connects a DownloadViewModel's download list LiveData to the download RecyclerView through
 * BindingList.setDownloadedFile. setViewModel and LiveData changes set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, registers the observer again and
 * hands the current list to the adapter helper.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.util.databinder.BindingList;

public class FragmentDownloadBindingImpl extends FragmentDownloadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the no-data TextView is found by its id and placed in slot 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download_no_data, 2);
    }

    public FragmentDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root container at 0, the RecyclerView at 1 and the no-data text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the download list LiveData in slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The bound views' tags are cleared once the views have been found.
        this.downloadContainer.setTag(null);
        this.downloadRecyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the list is bound on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x7, so a full invalidation reruns the only binding.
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
        boolean variableSet = true;
        // Only variable id 41 is accepted; any other id returns false and changes nothing.
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.download.DownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.download.DownloadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass read downloadList from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDownloadList((androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.downloadmanager.DownloadModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDownloadList(androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.downloadmanager.DownloadModel>> ViewModelDownloadList, int fieldId) {
        // Only fieldId 0, the value itself, counts as a change and sets bit 0x1.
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so changes during binding set fresh
            // bits for another pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.downloadmanager.DownloadModel>> viewModelDownloadList = null;
        java.util.List<com.tallenex.digitoon.downloadmanager.DownloadModel> viewModelDownloadListGetValue = null;
        com.tallenex.digitoon.presentation.download.DownloadViewModel viewModel = mViewModel;

        // Any of the three bits forces the whole chain: read the LiveData, register it, then take
        // its value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.downloadList
                    viewModelDownloadList = viewModel.getDownloadList();
                }
                // Slot 0 observes whichever LiveData the current view model returns, keeping
                // onFieldChange in step with it.
                updateLiveDataRegistration(0, viewModelDownloadList);


                if (viewModelDownloadList != null) {
                    // read viewModel.downloadList.getValue()
                    viewModelDownloadListGetValue = viewModelDownloadList.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A missing view model or an unset value passes null to the adapter helper.
            BindingList.setDownloadedFile(this.downloadRecyclerView, viewModelDownloadListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.downloadList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
