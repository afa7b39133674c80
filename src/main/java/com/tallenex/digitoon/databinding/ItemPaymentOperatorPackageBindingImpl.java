/*
 * Concrete binding that shows an OperatorPackage's payment type as an image in avatar and a text
 * in operatorPackageTitle. Changes are recorded as bits in mDirtyFlags under the instance lock,
 * and requestRebind defers the work to executeBindings. That pass snapshots and clears the mask,
 * walks operatorPackage to paymentType to its avatar and title, and hands both to their binding
 * adapters. Bit 0x1 marks a new package and 0x2 a full refresh.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallenex.digitoon.data.model.payment.OperatorPackage;
import com.tallenex.digitoon.data.model.payment.PaymentType;
import com.tallenex.digitoon.util.databinder.GlideBindingAdapter;

public class ItemPaymentOperatorPackageBindingImpl extends ItemPaymentOperatorPackageBinding {

    /**
     * With neither includes nor id-only views, mapBindings finds all three views by binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemPaymentOperatorPackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: index 0 is the container, 1 the avatar and 2 the title, which
        // is why the casts below are not in field order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPaymentOperatorPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Removes the binding tags from the located views once they have been mapped.
        this.avatar.setTag(null);
        this.operatorPackageContainer.setTag(null);
        this.operatorPackageTitle.setTag(null);
        setRootTag(root);
        // Queues a full refresh so that both views are written on the first pass, with nulls if no
        // package is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any 0x1 bit, which is fine because a full refresh rereads
                // everything.
                mDirtyFlags = 0x2L;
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
        // Only id 27 is handled; for any other id nothing changes and false is returned.
        if (27 == variableId) {
            setOperatorPackage((OperatorPackage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOperatorPackage(@Nullable OperatorPackage OperatorPackage) {
        this.mOperatorPackage = OperatorPackage;
        synchronized(this) {
            // OR preserves a pending full refresh; for example 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for id 27 are told about the change before the rebind is requested.
        notifyPropertyChanged(27);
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
            // The snapshot and clear share one lock, so updates made during the pass set fresh
            // bits and are bound again later.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OperatorPackage operatorPackage = mOperatorPackage;
        String titlePaymentType = null;
        PaymentType paymentType = null;
        String avatarPaymentType = null;

        // Either dirty bit causes the whole chain to be reread from the current mOperatorPackage.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null package leaves paymentType null, which in turn leaves both strings null.
                if (operatorPackage != null) {
                    // read operatorPackage.paymentType
                    paymentType = operatorPackage.getPaymentType();
                }


                // A null paymentType gives null for both avatar and title, and both adapters are
                // still called with those nulls.
                if (paymentType != null) {
                    // read operatorPackage.paymentType.avatar
                    avatarPaymentType = paymentType.getAvatar();
                    // read operatorPackage.paymentType.title
                    titlePaymentType = paymentType.getTitle();
                }
        }
        // The same 0x3 test guards the writes, so the avatar and title are always applied
        // together, never one alone.
        if ((dirtyFlags & 0x3L) != 0) {

            GlideBindingAdapter.setGlideImage(this.avatar, avatarPaymentType);
            TextViewBindingAdapter.setText(this.operatorPackageTitle, titlePaymentType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): operatorPackage
        flag 1 (0x2L): null
    flag mapping end*/
}
