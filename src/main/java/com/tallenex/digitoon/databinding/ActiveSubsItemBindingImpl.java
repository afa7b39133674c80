/*
 * Implements the active-subscription row binding: it finds the row's views, then copies five
 * ActiveSub strings into five text views. Two bits in mDirtyFlags record why a refresh is due: bit
 * 0 marks a new activeSub, and bit 1 a full invalidation. setActiveSub and invalidateAll set these
 * bits and request a rebind. executeBindings later reads the bits, clears them and pushes the
 * texts. No observable fields are watched, so the rows change only when setActiveSub or
 * invalidateAll is called.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class ActiveSubsItemBindingImpl extends ActiveSubsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The barrier, the deactivate text and the divider take fixed slots 6 to 8 through their
        // view ids. Slot 0 (root) and slots 1 to 5 (text views) are filled without this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.deactivate_sub, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActiveSubsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, one for each index from 0 to 8 that the casts below read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActiveSubsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means the binding watches no observable fields, which matches onFieldChange
        // always returning false. The slots map to fields as follows: title is slot 1, payment
        // type 2, price 3, created time 4 and expire time 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Clears the tags left on these views by the mapping step. setRootTag then records this
        // binding on the root view.
        this.activeSubCreatedTime.setTag(null);
        this.activeSubExpireTime.setTag(null);
        this.activeSubPaymentType.setTag(null);
        this.activeSubPrice.setTag(null);
        this.activeSubTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind at once. With no activeSub yet, that pass sets all five texts
        // to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means "refresh everything". It replaces any pending bits, but bit 1 alone
                // is enough to pass the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a change has been requested and executeBindings has not yet
            // used it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the activeSub variable
        if (1 == variableId) {
            setActiveSub((com.tallenex.digitoon.data.model.ActiveSub) variable);
        }
        else {
            // Reports an unknown variable id as not handled rather than throwing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setActiveSub(@Nullable com.tallenex.digitoon.data.model.ActiveSub ActiveSub) {
        this.mActiveSub = ActiveSub;
        synchronized(this) {
            // ORs in bit 0, so a pending invalidate bit is kept alongside it.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about id 1, the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setActiveSub that arrives during this pass
        // sets a new bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so all five strings come from the same object.
        com.tallenex.digitoon.data.model.ActiveSub activeSub = mActiveSub;
        java.lang.String activeSubProductTitle = null;
        java.lang.String activeSubSubPaymentType = null;
        java.lang.String activeSubConvertedExpireDated = null;
        java.lang.String activeSubConvertedAddedDate = null;
        java.lang.String activeSubPriceString = null;

        // Example: after invalidateAll alone the flags are 0x2, and 0x2 & 0x3 = 2, so the texts
        // refresh even though activeSub never changed. After setActiveSub the flags are 0x1, which
        // also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // When activeSub is null, all five locals stay null and each text view receives
                // null.
                if (activeSub != null) {
                    // read activeSub.productTitle
                    activeSubProductTitle = activeSub.getProductTitle();
                    // read activeSub.subPaymentType
                    activeSubSubPaymentType = activeSub.getSubPaymentType();
                    // read activeSub.convertedExpireDated
                    activeSubConvertedExpireDated = activeSub.getConvertedExpireDated();
                    // read activeSub.convertedAddedDate
                    activeSubConvertedAddedDate = activeSub.getConvertedAddedDate();
                    // read activeSub.priceString
                    activeSubPriceString = activeSub.getPriceString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activeSubCreatedTime, activeSubConvertedAddedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activeSubExpireTime, activeSubConvertedExpireDated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activeSubPaymentType, activeSubSubPaymentType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activeSubPrice, activeSubPriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activeSubTitle, activeSubProductTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activeSub
        flag 1 (0x2L): null
    flag mapping end*/
}
