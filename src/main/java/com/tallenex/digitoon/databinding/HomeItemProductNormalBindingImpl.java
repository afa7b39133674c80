/*
 * Shows a Product in the normal home row: its name in a TextView, and its avatar's hdpi image,
 * loaded through GlideBindingAdapter, in an ImageView. setProduct sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings copies and clears the bits under the lock. When either
 * bit is present, it reads product.avatar.hdpi and product.name and writes both views.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeItemProductNormalBindingImpl extends HomeItemProductNormalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public HomeItemProductNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All three views are found by their binding tags, because sViewsWithIds is null: slot 0
        // is the container, 1 the avatar and 2 the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeItemProductNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The tags are cleared once each view is held in a field.
        this.homeItemNormalAvatarIv.setTag(null);
        this.homeItemNormalContainer.setTag(null);
        this.homeItemNormalNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so any pending product bit is replaced. 0x2 still matches
                // the 0x3 mask and forces a full refresh.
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
        // 29 is the product variable id. Other ids return false and change nothing.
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
            // The OR preserves bits already pending until the next executeBindings clears them.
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
            // Copying and clearing under the lock means a setter running concurrently leaves a new
            // bit behind for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallenex.digitoon.data.model.Product product = mProduct;
        com.tallenex.digitoon.data.model.Avatar productAvatar = null;
        java.lang.String productName = null;
        java.lang.String productAvatarHdpi = null;

        // For example, after setProduct alone dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so both
        // values are read and both views written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (product != null) {
                    // read product.avatar
                    productAvatar = product.getAvatar();
                    // read product.name
                    productName = product.getName();
                }


                // A null product or a null avatar leaves productAvatarHdpi null, and that null is
                // passed to the image adapter.
                if (productAvatar != null) {
                    // read product.avatar.hdpi
                    productAvatarHdpi = productAvatar.getHdpi();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.homeItemNormalAvatarIv, productAvatarHdpi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeItemNormalNameTv, productName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
