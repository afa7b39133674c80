/*
 * Binds an Operator, held in mPayment, into a payment option item for the sw600dp layout. The
 * operator's title goes into a TextView, and its avatar URL goes into operatorAvatar through
 * GlideBindingAdapter. setPayment stores the operator, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock and
 * rebinds both views when either bit is set. The parent constructor receives null for three of its
 * view parameters, which this layout variant does not supply.
 */
package com.tallenex.digitoon.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class GatewayOptionItemBindingSw600dpImpl extends GatewayOptionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are located by id, so all three slots come from binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView2;
    private long mDirtyFlags = -1L;
    public GatewayOptionItemBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the CardView root at 0, the ImageView at 1 and the TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GatewayOptionItemBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 0 and 1 go to the parent. The TextView in slot 2 stays private as
        // mboundView2.
        super(bindingComponent, root, 0
            , null
            , (android.widget.ImageView) bindings[1]
            , null
            , null
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Clears the tags on the text view, avatar and container after mapBindings has used them.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.operatorAvatar.setTag(null);
        this.paymentItemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 makes the next pass rebind both views.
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
        // 9 is the property id that setPayment passes to notifyPropertyChanged. Other ids return
        // false without storing anything.
        if (9 == variableId) {
            setPayment((com.tallenex.digitoon.data.model.Operator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayment(@Nullable com.tallenex.digitoon.data.model.Operator Payment) {
        this.mPayment = Payment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null payment leaves title and avatar null, so the TextView is given null text and
        // setGlideImage gets a null URL.
        com.tallenex.digitoon.data.model.Operator payment = mPayment;
        java.lang.String paymentTitle = null;
        java.lang.String paymentAvatar = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (payment != null) {
                    // read payment.title
                    paymentTitle = payment.getTitle();
                    // read payment.avatar
                    paymentAvatar = payment.getAvatar();
                }
        }

        // For example, after setPayment alone dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so
        // both views update together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, paymentTitle);
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage((android.widget.ImageView) this.operatorAvatar, paymentAvatar);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // report.
        return false;
    }
}
