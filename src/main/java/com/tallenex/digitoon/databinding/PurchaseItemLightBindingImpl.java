/*
 * Binds one AvailableSub to the light purchase item: the avatar's hdpi image, the name, the short
 * description, the current price and a second price string. It uses the same scheme as the dark
 * variant. setSub and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings snapshots those bits under the lock and writes all five views in one pass.
 * Unlike the dark variant, it never hides the second price and never splits the name.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.AvailableSubKt;
import com.tallenex.digitoon.util.databinder.GlideBindingAdapter;

public class PurchaseItemLightBindingImpl extends PurchaseItemLightBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The barrier, image card and price container have ids but no expressions. They take slots
        // 6 to 8, after the tagged views in slots 0 to 5, so the bindings array needs nine
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.purchase_image, 7);
        sViewsWithIds.put(R.id.price_container, 8);
    }
    /**
     * The bound image view is kept here instead of in a public field; it receives the avatar
     * image.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    public PurchaseItemLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PurchaseItemLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor; the slot numbers come from the layout
        // tags and the id table above, not from this order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Tags are cleared on the six views found by tag; the three views found by id are left as
        // they are.
        this.mboundView1.setTag(null);
        this.purchaseItemContainer.setTag(null);
        this.purchaseOptionDescription.setTag(null);
        this.purchaseOptionExpiredPrice.setTag(null);
        this.purchaseOptionPrice.setTag(null);
        this.purchaseOptionTitle.setTag(null);
        setRootTag(root);
        // Starts the first full bind by replacing the initial all-ones flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test in executeBindings, so every value is read again.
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
        // Uses the same id as the dark item's sub; any other id leaves state untouched and returns
        // false.
        if (1 == variableId) {
            setSub((com.tallenex.digitoon.data.model.AvailableSub) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSub(@Nullable com.tallenex.digitoon.data.model.AvailableSub Sub) {
        this.mSub = Sub;
        synchronized(this) {
            // With only one variable, bit 0x1 alone triggers the same full pass as invalidateAll.
            mDirtyFlags |= 0x1L;
        }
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
        // Because the flags are read and zeroed under the lock, a concurrent setSub either lands
        // in this pass or schedules the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subShortDescription = null;
        com.tallenex.digitoon.data.model.Avatar subAvatar = null;
        java.lang.String subName = null;
        java.lang.String subGetPriceShowString = null;
        java.lang.String subGetPriceString = null;
        com.tallenex.digitoon.data.model.AvailableSub sub = mSub;
        java.lang.String subAvatarHdpi = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null sub leaves the description, name and image URL null; the two price
                // helpers are still called with it.
                if (sub != null) {
                    // read sub.shortDescription
                    subShortDescription = sub.getShortDescription();
                    // read sub.avatar
                    subAvatar = sub.getAvatar();
                    // read sub.name
                    subName = sub.getName();
                }


                // read AvailableSubKt.getPriceShowString(sub)
                subGetPriceShowString = AvailableSubKt.getPriceShowString(sub);
                // read AvailableSubKt.getPriceString(sub)
                subGetPriceString = AvailableSubKt.getPriceString(sub);


                if (subAvatar != null) {
                    // read sub.avatar.hdpi
                    subAvatarHdpi = subAvatar.getHdpi();
                }
        }
        // All five views are written together whenever either bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

            GlideBindingAdapter.setGlideImage(this.mboundView1, subAvatarHdpi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseOptionDescription, subShortDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseOptionExpiredPrice, subGetPriceShowString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseOptionPrice, subGetPriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseOptionTitle, subName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sub
        flag 1 (0x2L): null
    flag mapping end*/
}
