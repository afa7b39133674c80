/*
 * Keeps the invite-friends screen in step with an InviteFriendsTabViewModel: the invitation code
 * text, a progress bar and the included connection-error layout. Observable sources report changes
 * through onFieldChange, which sets bits in mDirtyFlags. requestRebind then leads to
 * executeBindings, which snapshots and clears those bits, reads only the model properties whose
 * bits are set and writes the results into the views. Three model properties and the included
 * binding each occupy a local field slot (0 to 3), so replacing the model moves the observers onto
 * the new model's LiveData and ObservableField objects. After construction, every read and write
 * of mDirtyFlags happens under the instance lock.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.BR;

public class FragmentInviteFriendsBindingImpl extends FragmentInviteFriendsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The lookup covers 11 binding slots. Slot 0 is the root, which includes connection_error
        // into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"connection_error"},
            new int[] {3},
            new int[] {com.tallenex.digitoon.R.layout.connection_error});
        // Maps view ids to slots 4 to 10. Slots 1 and 2 (the invitation code text and the progress
        // bar) have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tallenex.digitoon.R.id.invite_pic_img, 4);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.copy_but, 5);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.invite_header_txv, 6);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.clickOn_title_txv, 7);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.invite_friends_btn, 8);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.go_invited_list_btn, 9);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.can_copy_title_txv, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound slot 2, whose visibility follows showProgress.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentInviteFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and fills an 11-element array indexed by
        // the slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentInviteFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots and matches the cases handled in
        // onFieldChange. Each cast relies on its slot holding the view type the layout declares.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.tallenex.digitoon.databinding.ConnectionErrorBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        // Links the included binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.connectionError);
        // Clears the tag that mapBindings used to locate these views, once they have been found.
        this.invitationCodeTxv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with all bits set from its initializer. invalidateAll narrows it to
        // the invalidate-all bit 0x20, which every mask in executeBindings includes, so the first
        // pass still binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, because 0x20 alone already enters every branch of
                // executeBindings and other pending bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
        connectionError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is either this binding's own dirty bits or unexecuted bindings in the
            // included layout.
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
        boolean variableSet = true;
        // 20 is the variable id that setInviteViewModel also reports to listeners. Any other id is
        // ignored and reported as not set by returning false.
        if (20 == variableId) {
            setInviteViewModel((com.tallenex.digitoon.presentation.profile.invitFriends.InviteFriendsTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInviteViewModel(@Nullable com.tallenex.digitoon.presentation.profile.invitFriends.InviteFriendsTabViewModel InviteViewModel) {
        this.mInviteViewModel = InviteViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every property mask, so a new model re-reads all three
            // properties and re-registers their observers.
            mDirtyFlags |= 0x10L;
        }
        // Tells property-change listeners on this binding that variable 20 changed, then schedules
        // the rebind.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout's LiveData observers follow the same lifecycle
        // owner as this binding.
        connectionError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 2 and 3 are the model's showProgress, networkError and invitationCode,
        // registered in executeBindings. Slot 1 is the included binding. An unknown slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInviteViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeConnectionError((com.tallenex.digitoon.databinding.ConnectionErrorBinding) object, fieldId);
            case 2 :
                return onChangeInviteViewModelNetworkError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeInviteViewModelInvitationCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInviteViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> InviteViewModelShowProgress, int fieldId) {
        // Only a change reported for BR._all marks the slot dirty. Any other field id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectionError(com.tallenex.digitoon.databinding.ConnectionErrorBinding ConnectionError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 appears in none of the masks in executeBindings. Setting it makes
                    // the binding pending but updates none of this layout's own views.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInviteViewModelNetworkError(androidx.databinding.ObservableField<java.lang.Boolean> InviteViewModelNetworkError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInviteViewModelInvitationCode(androidx.lifecycle.MutableLiveData<java.lang.String> InviteViewModelInvitationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int inviteViewModelShowProgressInviteViewModelShowProgressViewVISIBLEViewGONEJavaLangBooleanFalse = 0;
        java.lang.String inviteViewModelInvitationCodeGetValue = null;
        int inviteViewModelNetworkErrorInviteViewModelNetworkErrorGetViewVISIBLEViewGONEJavaLangBooleanFalse = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> inviteViewModelInvitationCode = null;
        com.tallenex.digitoon.presentation.profile.invitFriends.InviteFriendsTabViewModel inviteViewModel = mInviteViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> inviteViewModelShowProgress = null;
        java.lang.Boolean inviteViewModelShowProgressGetValue = null;
        boolean javaLangBooleanInviteViewModelShowProgressGetValue = false;
        boolean javaLangBooleanInviteViewModelNetworkErrorGet = false;
        java.lang.Boolean inviteViewModelNetworkErrorGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> inviteViewModelNetworkError = null;

        // 0x3d is the union of the three property masks below (0x31, 0x34 and 0x38). The model is
        // read only when at least one of them applies.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x31 means showProgress changed (0x1), a new model was set (0x10), or everything was
            // invalidated (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (inviteViewModel != null) {
                        // read inviteViewModel.showProgress
                        inviteViewModelShowProgress = inviteViewModel.getShowProgress();
                    }
                    // Also called with null, so the LiveData of a replaced or cleared model stops
                    // being observed in slot 0.
                    updateLiveDataRegistration(0, inviteViewModelShowProgress);


                    // safeUnbox turns a missing value into false. A null model, a null LiveData,
                    // or a LiveData with no value yet therefore all leave the progress bar GONE.
                    if (inviteViewModelShowProgress != null) {
                        // read inviteViewModel.showProgress.getValue()
                        inviteViewModelShowProgressGetValue = inviteViewModelShowProgress.getValue();
                    }


                    // read inviteViewModel.showProgress.getValue() == true
                    javaLangBooleanInviteViewModelShowProgressGetValue = ((androidx.databinding.ViewDataBinding.safeUnbox(inviteViewModelShowProgressGetValue)) == (true));
                if((dirtyFlags & 0x31L) != 0) {
                    if(javaLangBooleanInviteViewModelShowProgressGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // progress bar is visible only while showProgress is true
                    inviteViewModelShowProgressInviteViewModelShowProgressViewVISIBLEViewGONEJavaLangBooleanFalse = ((androidx.databinding.ViewDataBinding.safeUnbox(inviteViewModelShowProgressGetValue)) == (true)) ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // 0x34 means networkError changed, a new model was set, or everything was invalidated.
            // For example, networkError turning true gives flags 0x4, so only this block and the
            // error-view visibility write below run.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (inviteViewModel != null) {
                        // read inviteViewModel.networkError
                        inviteViewModelNetworkError = inviteViewModel.getNetworkError();
                    }
                    // An ObservableField uses updateRegistration instead of the LiveData variant.
                    // Passing null again drops the old observer in slot 2.
                    updateRegistration(2, inviteViewModelNetworkError);


                    if (inviteViewModelNetworkError != null) {
                        // read inviteViewModel.networkError.get()
                        inviteViewModelNetworkErrorGet = inviteViewModelNetworkError.get();
                    }


                    // read inviteViewModel.networkError.get() == true
                    javaLangBooleanInviteViewModelNetworkErrorGet = ((androidx.databinding.ViewDataBinding.safeUnbox(inviteViewModelNetworkErrorGet)) == (true));
                if((dirtyFlags & 0x34L) != 0) {
                    if(javaLangBooleanInviteViewModelNetworkErrorGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // error view is visible only while networkError is true
                    inviteViewModelNetworkErrorInviteViewModelNetworkErrorGetViewVISIBLEViewGONEJavaLangBooleanFalse = ((androidx.databinding.ViewDataBinding.safeUnbox(inviteViewModelNetworkErrorGet)) == (true)) ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // 0x38 means invitationCode changed, a new model was set, or everything was
            // invalidated. With no model, the text is set from a null value.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (inviteViewModel != null) {
                        // read inviteViewModel.invitationCode
                        inviteViewModelInvitationCode = inviteViewModel.getInvitationCode();
                    }
                    // Slot 3 observes the invitation code, so each new value posted to it reaches
                    // invitationCodeTxv on the next pass.
                    updateLiveDataRegistration(3, inviteViewModelInvitationCode);


                    if (inviteViewModelInvitationCode != null) {
                        // read inviteViewModel.invitationCode.getValue()
                        inviteViewModelInvitationCodeGetValue = inviteViewModelInvitationCode.getValue();
                    }
            }
        }
        // All view writes come after all reads. Each write is guarded by the same mask that
        // computed its value, so no view is written from an uncomputed default.
        if ((dirtyFlags & 0x34L) != 0) {

            this.connectionError.getRoot().setVisibility(inviteViewModelNetworkErrorInviteViewModelNetworkErrorGetViewVISIBLEViewGONEJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Only a new model or invalidate-all (0x30) passes the model on to the included
            // layout; property changes alone do not.
            this.connectionError.setViewModel(inviteViewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invitationCodeTxv, inviteViewModelInvitationCodeGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView2.setVisibility(inviteViewModelShowProgressInviteViewModelShowProgressViewVISIBLEViewGONEJavaLangBooleanFalse);
        }
        // Runs the included binding's pending work after this layout's writes, so the model handed
        // over above is applied in the same pass.
        executeBindingsOn(connectionError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inviteViewModel.showProgress
        flag 1 (0x2L): connectionError
        flag 2 (0x4L): inviteViewModel.networkError
        flag 3 (0x8L): inviteViewModel.invitationCode
        flag 4 (0x10L): inviteViewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): inviteViewModel.showProgress.getValue()ViewGONE
        flag 7 (0x80L): inviteViewModel.showProgress.getValue()ViewVISIBLE
        flag 8 (0x100L): inviteViewModel.networkError.getViewGONE
        flag 9 (0x200L): inviteViewModel.networkError.getViewVISIBLE
    flag mapping end*/
}
