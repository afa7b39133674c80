/*
 * Displays one VandarBank: setBank stores it, sets dirty bit 0x1 and asks for a rebind, and
 * executeBindings takes the bits under lock, reads the bank's name and logo, and puts them on the
 * title and avatar. invalidateAll sets bit 0x2, which forces the same full pass.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tallenex.digitoon.data.model.VandarBank;

public class ItemPaymentVandarBankBindingImpl extends ItemPaymentVandarBankBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views, so mapBindings finds all three views by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemPaymentVandarBankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: container at 0, avatar at 1, title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemPaymentVandarBankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
        );
        // Clears the mapping tags once the views are held in fields.
        this.avatar.setTag(null);
        this.operatorPackageContainer.setTag(null);
        this.operatorPackageTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, which the 0x3 mask in executeBindings still treats as a
            // full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 4 is handled, routed to setBank; other ids return false.
        if (4 == variableId) {
            setBank((VandarBank) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBank(@Nullable VandarBank Bank) {
        // Stored before marking dirty so the scheduled pass sees the new bank; null clears the
        // name and logo.
        this.mBank = Bank;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the same lock the setters use, so a bit set during the pass
        // schedules a later one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // bank
        com.tallenex.digitoon.data.model.VandarBank bank = mBank;
        // bank.name
        java.lang.String bankName = null;
        // bank.logo
        java.lang.String bankLogo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bank leaves both strings null, which is the case on the first pass after
                // construction.
                if (bank != null) {
                    // read bank.name
                    bankName = bank.getName();
                    // read bank.logo
                    bankLogo = bank.getLogo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The logo string goes to the project's setImageResource adapter and the name to
            // setText.
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setImageResource(this.avatar, bankLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.operatorPackageTitle, bankName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bank
        flag 1 (0x2L): null
    flag mapping end*/
}
