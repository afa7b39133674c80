/*
 * Concrete binding for the profile photo dialog that keeps the avatar list and a progress bar in
 * step with an EditProfileViewModel. setViewModel, and LiveData change callbacks arriving through
 * onFieldChange, set bits in mDirtyFlags and request a rebind. executeBindings then snapshots and
 * clears the bits, reads only the parts they touch, re-registers its observers on the model's
 * current LiveData and pushes the values into the views. The bits are 0x1 for avatar list data,
 * 0x2 for the loading flag, 0x4 for a replaced view model and 0x8 for full invalidation.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class EditDialogPhotoBindingImpl extends EditDialogPhotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; slots 1 and 2, the progress bar and the RecyclerView, are not listed
        // here.
        sViewsWithIds.put(R.id.edit_profile_image_toolbar, 3);
        sViewsWithIds.put(R.id.choose_camera, 4);
        sViewsWithIds.put(R.id.choose_gallery, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    /**
     * All bits start set, so a pass is pending from construction; invalidateAll then narrows the
     * value to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public EditDialogPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EditDialogPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 observes the available-avatars LiveData and slot 1 the
        // avatar-loading LiveData. These match the ids used in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // The tags on these views are cleared once they are in the bindings array.
        this.avatarRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks, 0xd and 0xe, so a full invalidation refreshes both the
                // list and the progress bar.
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
        // Variable id 41 is the only one handled, and it is the same id reported by
        // notifyPropertyChanged below; any other id returns false.
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new model re-reads both LiveData and moves both observers
            // onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvailableAvatars((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.AvailableAvatar>>) object, fieldId);
            case 1 :
                return onChangeViewModelAvatarLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvailableAvatars(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.AvailableAvatar>> ViewModelAvailableAvatars, int fieldId) {
        // Only a whole-value change (BR._all) counts. Returning true makes the library schedule a
        // rebind for the 0x1 bit.
        if (fieldId == com.tallenex.digitoon.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAvatarLoading, int fieldId) {
        if (fieldId == com.tallenex.digitoon.BR._all) {
            synchronized (this) {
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
            // Taking the flags and zeroing them under the lock keeps any change that arrives
            // during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelAvatarLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAvatarLoading = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.AvailableAvatar>> viewModelAvailableAvatars = null;
        int viewModelAvatarLoadingViewVISIBLEViewGONE = 0;
        com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileViewModel viewModel = mViewModel;
        java.util.ArrayList<com.tallenex.digitoon.data.model.AvailableAvatar> viewModelAvailableAvatarsGetValue = null;
        boolean viewModelAvatarLoadingGetValueBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.availableAvatars
                        viewModelAvailableAvatars = viewModel.getAvailableAvatars();
                    }
                    // Runs even when viewModel is null, so the observer on slot 0 follows
                    // whichever LiveData the current model has, or is dropped.
                    updateLiveDataRegistration(0, viewModelAvailableAvatars);


                    if (viewModelAvailableAvatars != null) {
                        // read viewModel.availableAvatars.getValue()
                        viewModelAvailableAvatarsGetValue = viewModelAvailableAvatars.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarLoading
                        viewModelAvatarLoading = viewModel.getAvatarLoading();
                    }
                    // Same as slot 0, but for the loading LiveData.
                    updateLiveDataRegistration(1, viewModelAvatarLoading);


                    if (viewModelAvatarLoading != null) {
                        // read viewModel.avatarLoading.getValue()
                        viewModelAvatarLoadingGetValue = viewModelAvatarLoading.getValue();
                    }


                    // read safeUnbox(viewModel.avatarLoading.getValue())
                    viewModelAvatarLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAvatarLoadingGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelAvatarLoadingGetValueBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read safeUnbox(viewModel.avatarLoading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelAvatarLoadingViewVISIBLEViewGONE = (viewModelAvatarLoadingGetValueBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Example: if only the avatar list changed, the flags are 0x1. Since 0x1 & 0xd is nonzero,
        // the list is pushed again; since 0x1 & 0xe is zero, the bar is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

            // setAvatarList may receive null when there is no model or the LiveData holds no
            // value.
            com.tallenex.digitoon.util.databinder.BindingList.setAvatarList(this.avatarRecyclerView, viewModelAvailableAvatarsGetValue);
        }
        // Example: avatarLoading set to true sets 0x2, and 0x2 & 0xe is nonzero, so the bar
        // becomes VISIBLE. A null value unboxes to false and gives GONE.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(viewModelAvatarLoadingViewVISIBLEViewGONE);
        }
    }
}
