/*
 * Loads a product's hdpi feature-avatar URL into the tile's ImageView. Setting the product or
 * invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings copies and clears
 * the bits, then follows product to getFeatureAvatar to getHdpi with a null check at each step. It
 * passes the result, which may be null, to GlideBindingAdapter.setGlideImage.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class HomeItemFixedSliderProductsBindingImpl extends HomeItemFixedSliderProductsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the card needs an id lookup. Slot 0 (the root FrameLayout) and slot 1 (the avatar
        // image) are found through their tags, which gives the three slots requested below.
        sViewsWithIds.put(R.id.container, 2);
    }
    /**
     * The base class has no public field for the root FrameLayout, so this class keeps it
     * privately and uses it only to clear its tag.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public HomeItemFixedSliderProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeItemFixedSliderProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.imgFeatureAvatar.setTag(null);
        // Assigned after super because the base constructor has no parameter for the root view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Returns false for any id other than the one mapped to product, which tells the caller
        // this layout has no such variable.
        if (29 == variableId) {
            setProduct((com.tallenex.digitoon.data.model.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.tallenex.digitoon.data.model.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallenex.digitoon.data.model.Product product = mProduct;
        java.lang.String productFeatureAvatarHdpi = null;
        com.tallenex.digitoon.data.model.FeatureAvatar productFeatureAvatar = null;

        // For example, if getFeatureAvatar returns null, productFeatureAvatar stays null and the
        // hdpi read is skipped. setGlideImage then receives null instead of the code throwing.
        if ((dirtyFlags & 0x3L) != 0) {



                if (product != null) {
                    // read product.feature_avatar
                    productFeatureAvatar = product.getFeatureAvatar();
                }


                if (productFeatureAvatar != null) {
                    // read product.feature_avatar.hdpi
                    productFeatureAvatarHdpi = productFeatureAvatar.getHdpi();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.imgFeatureAvatar, productFeatureAvatarHdpi);
        }
    }
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
