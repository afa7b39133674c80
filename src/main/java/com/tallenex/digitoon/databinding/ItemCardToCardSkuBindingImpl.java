/*
 * Shows one subscription option: its name and selected state on a radio button and two formatted
 * price strings on text views. setSku stores the item and sets bit 0x1; the constructor's
 * invalidateAll sets bit 0x2. executeBindings takes and clears the mask and, when either bit is
 * set, reads the name, the selection and both price strings, then writes all four values. No field
 * of the item is observed, so a change to its selection shows only after setSku or invalidateAll
 * runs again.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

public class ItemCardToCardSkuBindingImpl extends ItemCardToCardSkuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The guideline and divider carry no expressions and take array slots 4 and 5; the
        // container, radio button and price views use slots 0–3.
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    public ItemCardToCardSkuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCardToCardSkuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing inside the subscription is observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.RadioButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.offerSelect.setTag(null);
        this.skuContainer.setTag(null);
        this.skuPrice.setTag(null);
        this.skuPriceShow.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes every view even with no item set.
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
        // Only the id routed to setSku is accepted; other ids return false.
        if (15 == variableId) {
            setSku((com.tallenex.digitoon.data.model.AvailableSub) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSku(@Nullable com.tallenex.digitoon.data.model.AvailableSub Sku) {
        // Stored before the bit is set, so the pass that follows reads this item.
        this.mSku = Sku;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the same lock that setSku uses keeps a concurrent change from being lost;
        // it triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sku2PriceString = null;
        boolean skuSelected = false;
        com.tallenex.digitoon.data.model.AvailableSub sku = mSku;
        java.lang.String skuName = null;
        java.lang.String sku2PriceShowString = null;

        // 0x3 covers the item bit and the full-refresh bit; either one recomputes all four values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the name null and the selection false, so the radio button
                // ends up unchecked.
                if (sku != null) {
                    // read sku.name
                    skuName = sku.getName();
                    // read sku.selected
                    skuSelected = sku.isSelected();
                }


                // read com.tallenex.digitoon.data.model.AvailableSubKt.getPriceShowString(sku)
                sku2PriceShowString = com.tallenex.digitoon.data.model.AvailableSubKt.getPriceShowString(sku);
                // read com.tallenex.digitoon.data.model.AvailableSubKt.getPriceString(sku)
                sku2PriceString = com.tallenex.digitoon.data.model.AvailableSubKt.getPriceString(sku);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The checked state is applied before the text; both go to the same radio button.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.offerSelect, skuSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerSelect, skuName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuPrice, sku2PriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuPriceShow, sku2PriceShowString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sku
        flag 1 (0x2L): null
    flag mapping end*/
}
