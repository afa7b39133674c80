/*
 * Shows a Product's featureAvatar hdpi image in the unnamed ImageView of item_kidsmode_product.
 * setProduct stores the product, sets dirty bit 0x1 and requests a rebind. executeBindings
 * snapshots and clears the flags, walks from product to featureAvatar to hdpi, and passes the
 * string to GlideBindingAdapter.setGlideImage. mDirtyFlags, guarded by a lock on this, is shared
 * by the setter, invalidateAll (bit 0x2) and the pass. The constructor calls invalidateAll, so the
 * image is set once even before any product arrives.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.FeatureAvatar;
import com.tallenex.digitoon.data.model.Product;
import com.tallenex.digitoon.util.databinder.GlideBindingAdapter;

public class ItemKidsmodeProductBindingImpl extends ItemKidsmodeProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card has an id but no expression, so it takes slot 2, after the root and the image.
        sViewsWithIds.put(R.id.kidMode_category_item, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    public ItemKidsmodeProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, image 1, card 2, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemKidsmodeProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags mapBindings read on the root and the image; the card, listed by id, is
        // left untouched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped; the pass treats both
                // bits alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, because the constructor leaves 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the binding id of the "product" variable
        if (29 == variableId) {
            // Any other id returns false; a value that is not a Product fails the cast.
            setProduct((Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Adds only 0x1, keeping any pending invalidation.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified before the rebind is requested.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one locked step, so a bit set afterwards waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Product product = mProduct;
        // Both stay null unless every link in the chain is present.
        String productfeatureAvatarHdpi = null;
        FeatureAvatar productfeatureAvatar = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: a null product leaves productfeatureAvatar null, which skips the hdpi
                // read, so setGlideImage gets null; a product whose featureAvatar has an hdpi
                // string passes that string on.
                if (product != null) {
                    // read product.featureAvatar
                    productfeatureAvatar = product.getFeatureAvatar();
                }


                // Checked separately so a product without a featureAvatar does not throw.
                if (productfeatureAvatar != null) {
                    // read product.featureAvatar.hdpi
                    productfeatureAvatarHdpi = productfeatureAvatar.getHdpi();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the hdpi variant is used; no other getter of FeatureAvatar is called here.
            GlideBindingAdapter.setGlideImage(this.mboundView1, productfeatureAvatarHdpi);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
