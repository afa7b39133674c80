/*
 * Fills one list row's text view from an InvitedPerson's mobile number, using Android data
 * binding. A setter or invalidateAll marks a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the mobile,
 * formats it into the invited_person string and hands the result to two text adapters. Setting the
 * person and invalidating share the one flag word, so either one makes the next pass rebuild the
 * text.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

public class InvitedListItemBindingImpl extends InvitedListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InvitedListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array through the layout's binding tags, since no ids are
        // listed: slot 0 is the root ConstraintLayout and slot 1 is the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private InvitedListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find the views, then tags the root with this binding
        // and schedules the first bind.
        this.mboundView0.setTag(null);
        this.txvInvitedName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the rebind-everything bit, and with mask 0x3 in
                // executeBindings it forces the text to be rebuilt even when no person is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 is the only variable this layout accepts; any other id returns false so the caller
        // knows it was ignored.
        if (21 == variableId) {
            setInvitedPerson((com.tallenex.digitoon.data.model.InvitedPerson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvitedPerson(@Nullable com.tallenex.digitoon.data.model.InvitedPerson InvitedPerson) {
        this.mInvitedPerson = InvitedPerson;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing the flags inside the lock means a setter that runs during
            // binding sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.tallenex.digitoon.data.model.InvitedPerson invitedPerson = mInvitedPerson;
        java.lang.String invitedPersonMobile = null;
        java.lang.String txvInvitedNameResourcesGetStringInvitedPersonInvitedPersonMobile = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null person the mobile stays null and null is passed as the format
                // argument, so the text is still rebuilt rather than left stale.
                if (invitedPerson != null) {
                    // read invitedPerson.mobile
                    invitedPersonMobile = invitedPerson.getMobile();
                }


                // read txvInvitedName.getResources().getString(R.string.invited_person, invitedPerson.mobile)
                txvInvitedNameResourcesGetStringInvitedPersonInvitedPersonMobile = txvInvitedName.getResources().getString(R.string.invited_person, invitedPersonMobile);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvInvitedName, txvInvitedNameResourcesGetStringInvitedPersonInvitedPersonMobile);
            // Gets both the formatted sentence and the raw mobile, and runs after setText on the
            // same view.
            com.tallenex.digitoon.util.databinder.TextviewBindingAdapter.setBoldText(this.txvInvitedName, txvInvitedNameResourcesGetStringInvitedPersonInvitedPersonMobile, invitedPersonMobile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invitedPerson
        flag 1 (0x2L): null
    flag mapping end*/
}
