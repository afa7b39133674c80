/*
 * Pushes a banner image string and a Product into the full-feature layout. Each setter sets its
 * own dirty bit, 0x1 for the banner or 0x2 for the product, and requests a rebind; invalidateAll
 * sets 0x4. executeBindings takes and clears the bits under the lock, then refreshes only the
 * views whose masks match. Mask 0x5 drives the banner through GlideBindingAdapter, and mask 0x6
 * drives the title, short description and total-view texts. Views found only through sViewsWithIds
 * are captured but never written here.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

public class HomeItemProductFullFeatureBindingImpl extends HomeItemProductFullFeatureBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are located by resource id, each mapped to a fixed slot from 5 to 11 in the
        // 12-element bindings array. Slots 0 to 4 hold the views this class tags and writes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 5);
        sViewsWithIds.put(R.id.guideline_right, 6);
        sViewsWithIds.put(R.id.guideline5, 7);
        sViewsWithIds.put(R.id.full_feature_totalView_iv, 8);
        sViewsWithIds.put(R.id.full_feature_tag_layout, 9);
        sViewsWithIds.put(R.id.full_feature_playVideo_button, 10);
        sViewsWithIds.put(R.id.full_feature_playVideo_tv, 11);
    }

    public HomeItemProductFullFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 equals the total number of views held by the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeItemProductFullFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot order. For
        // example, slot 10, the play button, is the third view passed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.tallenex.digitoon.presentation.base.TagLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        // Only the five views in slots 0 to 4 have their tags cleared; the views found by id are
        // left as they are.
        this.fullFeatureBannerBackgroundImageView.setTag(null);
        this.fullFeatureContainer.setTag(null);
        this.fullFeatureShortDescriptionTv.setTag(null);
        this.fullFeatureTitleTv.setTag(null);
        this.fullFeatureTotalViewTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x5 and 0x6 masks, so a full invalidate refreshes the
                // banner image and all three texts.
                mDirtyFlags = 0x4L;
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
        // 6 is the bannerImage variable id and 29 the product id. An unknown id changes nothing
        // and returns false.
        if (6 == variableId) {
            setBannerImage((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setProduct((com.tallenex.digitoon.data.model.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBannerImage(@Nullable java.lang.String BannerImage) {
        this.mBannerImage = BannerImage;
        synchronized(this) {
            // Bit 0x1 matches only the 0x5 mask, so a new banner reloads the image without
            // re-reading the product.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setProduct(@Nullable com.tallenex.digitoon.data.model.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x2 matches only 0x6. For example, with dirtyFlags 0x2, 0x2 & 0x5 is 0 so the
            // image is skipped, and 0x2 & 0x6 is 2 so the texts are rewritten.
            mDirtyFlags |= 0x2L;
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
        // Both fields are read after the lock is released. A value set meanwhile also sets a new
        // dirty bit, so the next pass picks it up.
        java.lang.String bannerImage = mBannerImage;
        com.tallenex.digitoon.data.model.Product product = mProduct;
        java.lang.String productShortDescription = null;
        java.lang.String productTotalViewSuffix = null;
        java.lang.String productName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null product leaves all three strings null, and those nulls are what the text
                // views receive.
                if (product != null) {
                    // read product.shortDescription
                    productShortDescription = product.getShortDescription();
                    // read product.totalViewSuffix
                    productTotalViewSuffix = product.getTotalViewSuffix();
                    // read product.name
                    productName = product.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.fullFeatureBannerBackgroundImageView, bannerImage);
        }
        // This uses the same mask as the read block above, so the texts are written only in a pass
        // where the product values were just re-read.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullFeatureShortDescriptionTv, productShortDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullFeatureTitleTv, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullFeatureTotalViewTv, productTotalViewSuffix);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerImage
        flag 1 (0x2L): product
        flag 2 (0x4L): null
    flag mapping end*/
}
