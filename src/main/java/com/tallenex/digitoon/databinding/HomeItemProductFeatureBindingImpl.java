/*
 * Binds a Product to a three-view feature row. The product's name goes into a TextView, and the
 * hdpi image of its feature avatar is loaded into an ImageView through GlideBindingAdapter.
 * setProduct records the change as a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later copies and clears those bits under the lock, then writes the views. The constructor ends
 * with invalidateAll, so the first pass runs even if no product is ever set.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeItemProductFeatureBindingImpl extends HomeItemProductFeatureBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public HomeItemProductFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array from the inflated tree: slot 0 is the container, 1 the
        // avatar and 2 the name. No id lookups happen because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeItemProductFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The views are already captured into fields at this point, so their tags are no longer
        // needed for lookup and are cleared.
        this.homeItemFeatureAvatarIv.setTag(null);
        this.homeItemFeatureContainer.setTag(null);
        this.homeItemFeatureNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending product bit is replaced by 0x2.
                // That bit still falls inside the 0x3 mask, so a full refresh follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value that exists
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the product variable id. Any other id leaves the state untouched and returns
        // false.
        if (29 == variableId) {
            setProduct((com.tallenex.digitoon.data.model.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.tallenex.digitoon.data.model.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            // The OR keeps bits from earlier calls until executeBindings clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
            // Copying and zeroing under the lock means a setter running during this pass sets a
            // fresh bit and schedules another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallenex.digitoon.data.model.Product product = mProduct;
        java.lang.String productName = null;
        com.tallenex.digitoon.data.model.FeatureAvatar productFeatureAvatar = null;
        java.lang.String productFeatureAvatarHdpi = null;

        // For example, after setProduct alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both
        // views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the product or its feature avatar is null, the adapters below receive null
                // for the missing values.
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.featureAvatar
                    productFeatureAvatar = product.getFeatureAvatar();
                }


                if (productFeatureAvatar != null) {
                    // read product.featureAvatar.hdpi
                    productFeatureAvatarHdpi = productFeatureAvatar.getHdpi();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.homeItemFeatureAvatarIv, productFeatureAvatarHdpi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeItemFeatureNameTv, productName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
