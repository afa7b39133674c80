/*
 * Fills a gateway row from one operator: its avatar URL into the image through the Glide adapter,
 * and its title and description into two text views. setPayment stores the operator and marks bit
 * 0x1; the constructor's invalidateAll marks bit 0x2. executeBindings takes and clears the mask
 * and, when either bit is set, reads all three strings once and writes them to the views. The row
 * observes no fields, so the views change only through setPayment or invalidateAll.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

public class GatewayOptionItemBindingImpl extends GatewayOptionItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views in this map carry no expressions and land in array slots 4 and 5; slots 0–3 are
        // the root and bound views.
        sViewsWithIds.put(R.id.barrier, 4);
        sViewsWithIds.put(R.id.operator_avatar, 5);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;

    public GatewayOptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GatewayOptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing inside the operator is observed, so editing its fields after
        // binding does not refresh the row.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.operatorDescription.setTag(null);
        this.operatorTitle.setTag(null);
        this.paymentItemContainer.setTag(null);
        setRootTag(root);
        // Makes the first pass bind all three views even when no operator has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the id routed to setPayment is accepted; any other id returns false.
        if (13 == variableId) {
            setPayment((com.tallenex.digitoon.data.model.Operator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayment(@Nullable com.tallenex.digitoon.data.model.Operator Payment) {
        // Stored before the bit is set, so the scheduled pass reads this operator.
        this.mPayment = Payment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so every notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask together lets a concurrent setPayment set a fresh bit for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paymentDescription = null;
        java.lang.String paymentAvatar = null;
        java.lang.String paymentTitle = null;
        com.tallenex.digitoon.data.model.Operator payment = mPayment;

        // 0x3 covers the operator bit and the full-refresh bit, so either one re-reads every
        // string.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null operator all three strings stay null and the views are written with
                // null.
                if (payment != null) {
                    // read payment.description
                    paymentDescription = payment.getDescription();
                    // read payment.avatar
                    paymentAvatar = payment.getAvatar();
                    // read payment.title
                    paymentTitle = payment.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image is bound before the texts, all under the same mask.
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.mboundView1, paymentAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.operatorDescription, paymentDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.operatorTitle, paymentTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payment
        flag 1 (0x2L): null
    flag mapping end*/
}
