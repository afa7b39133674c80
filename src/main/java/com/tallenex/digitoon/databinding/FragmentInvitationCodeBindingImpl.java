/*
 * Binds the invitation code layout to an InvitationCodeViewModel. Its showProgress live value both
 * shows the progress bar and makes the submit button unclickable while progress is shown.
 * setInvitationViewModel and the live data callback set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits under the lock, re-registers the observer and
 * applies both view properties in one step. The bits are 0x1 for showProgress changed, 0x2 for
 * model replaced and 0x4 for full refresh.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class FragmentInvitationCodeBindingImpl extends FragmentInvitationCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 3 to 9. Slots 0, 1 and 2 hold the root, the submit button and the
        // progress bar, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_support, 3);
        sViewsWithIds.put(R.id.center_guideline, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.cl_code, 7);
        sViewsWithIds.put(R.id.et_invitation_code, 8);
        sViewsWithIds.put(R.id.tv_skip, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentInvitationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 must exceed the highest slot used, which is 9, for the skip text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentInvitationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the showProgress live data, registered under id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the layout's lookup tags on the bound views leaves them free; setRootTag stores
        // this binding on the root view.
        this.btnSubmit.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x7 mask, so the next pass recomputes both the button and the
                // progress bar.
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
        // Only variable id 19 is accepted; any other id returns false.
        if (19 == variableId) {
            setInvitationViewModel((com.tallenex.digitoon.presentation.login.invitationCode.InvitationCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvitationViewModel(@Nullable com.tallenex.digitoon.presentation.login.invitationCode.InvitationCodeViewModel InvitationViewModel) {
        this.mInvitationViewModel = InvitationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that id 19 changed, then schedules the rebind
        // for bit 0x2.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInvitationViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-value change, sets bit 0x1 and returns true so that a rebind
     * follows.
     */
    private boolean onChangeInvitationViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> InvitationViewModelShowProgress, int fieldId) {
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
        // Copying and clearing the flags under the lock keeps bits set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidDatabindingViewDataBindingSafeUnboxInvitationViewModelShowProgressGetValue = false;
        int invitationViewModelShowProgressGetValueViewVISIBLEViewGONE = 0;
        boolean invitationViewModelShowProgressGetValueNot = false;
        java.lang.Boolean invitationViewModelShowProgressGetValue = null;
        com.tallenex.digitoon.presentation.login.invitationCode.InvitationCodeViewModel invitationViewModel = mInvitationViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> invitationViewModelShowProgress = null;

        // Example: showProgress turns true, so the flags are 0x1. The bar becomes VISIBLE and the
        // button becomes unclickable. When it later turns false, the bar is GONE and the button is
        // clickable again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (invitationViewModel != null) {
                    // read invitationViewModel.showProgress
                    invitationViewModelShowProgress = invitationViewModel.getShowProgress();
                }
                // Registering again on each pass follows a replaced model's live data, and a null
                // live data drops the old observer.
                updateLiveDataRegistration(0, invitationViewModelShowProgress);


                // A null model, live data or value unboxes to false, leaving the bar GONE and the
                // button clickable.
                if (invitationViewModelShowProgress != null) {
                    // read invitationViewModel.showProgress.getValue()
                    invitationViewModelShowProgressGetValue = invitationViewModelShowProgress.getValue();
                }


                // read safeUnbox(invitationViewModel.showProgress.getValue())
                androidDatabindingViewDataBindingSafeUnboxInvitationViewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(invitationViewModelShowProgressGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxInvitationViewModelShowProgressGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !safeUnbox(invitationViewModel.showProgress.getValue())
                invitationViewModelShowProgressGetValueNot = !androidDatabindingViewDataBindingSafeUnboxInvitationViewModelShowProgressGetValue;


                // read safeUnbox(invitationViewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                invitationViewModelShowProgressGetValueViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxInvitationViewModelShowProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both properties come from the same unboxed value, so after each pass the button is
            // clickable exactly when the bar is GONE.
            this.btnSubmit.setClickable(androidx.databinding.ViewDataBinding.safeUnbox(invitationViewModelShowProgressGetValueNot));
            this.mboundView2.setVisibility(invitationViewModelShowProgressGetValueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
