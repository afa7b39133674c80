/*
 * Displays one Product on a card: setProduct stores it, sets dirty bit 0x1 and requests a rebind,
 * and executeBindings takes and clears the bits under lock, reads the name and the avatar's hdpi
 * string and applies them to txtTitle and imgAvatar. invalidateAll uses bit 0x2 to force the same
 * pass.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Product;

public class ItemRecommandedProductsBindingImpl extends ItemRecommandedProductsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // card_container has an id but no bound expression, so it is found by id and put in slot
        // 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_container, 3);
    }

    public ItemRecommandedProductsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root layout at 0, avatar at 1, title at 2, and the card from the id table at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemRecommandedProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        // Only views found by binding tag have tags to clear, so the card in slot 3 is skipped.
        this.imgAvatar.setTag(null);
        this.lockVideoCardview.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites pending bits with 0x2; the 0x3 mask in executeBindings still rebinds
        // everything.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 29 routes to setProduct; other ids return false.
        if (29 == variableId) {
            setProduct((Product) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable Product Product) {
        // Stored before the dirty bit so the scheduled pass reads the new product.
        this.mProduct = Product;
        synchronized (this) {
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
        // Bits are copied and reset under lock; a setter during the pass sets its bit again and
        // gets another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // product
        com.tallenex.digitoon.data.model.Product product = mProduct;
        // product.name
        java.lang.String productName = null;
        // product.avatar.hdpi
        java.lang.String productAvatarHdpi = null;
        // product.avatar
        com.tallenex.digitoon.data.model.Avatar productAvatar = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null product, or a product without avatar, leaves productAvatarHdpi null, as
                // on the first pass after construction.
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.avatar
                    productAvatar = product.getAvatar();
                }


                // read product.avatar.hdpi
                productAvatarHdpi = productAvatar != null ? productAvatar.getHdpi() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image adapter receives the hdpi string, which may be null, and the title gets
            // the name.
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.imgAvatar, productAvatarHdpi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, productName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
