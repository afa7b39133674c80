/*
 * Binds a Product into the grid item views in two steps. First, setProduct stores the value, sets
 * dirty bit 0x1 and schedules a rebind. Later, executeBindings reads the product's name and avatar
 * hdpi URL and pushes them into the title TextView and, through GlideBindingAdapter, into the
 * avatar ImageView. mDirtyFlags, guarded by the binding's own monitor, records what changed
 * between those two steps, and bit 0x2 from invalidateAll forces a full refresh. A four-slot array
 * from mapBindings supplies the views.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class GridNormalItemBindingImpl extends GridNormalItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card container is the only view reached by id and is placed in slot 3; slots 0 to 2
        // are filled by mapBindings from the layout's bound views.
        sViewsWithIds.put(R.id.card_container, 3);
    }

    public GridNormalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GridNormalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the three bound views now that mapping is done; setRootTag then links
        // the root to this binding.
        this.imgAvatar.setTag(null);
        this.lockVideoCardview.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full refresh; executeBindings tests the mask 0x3, so either this
                // bit or the product bit triggers rebinding.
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
        // Only the product variable id is accepted; any other id returns false, telling the caller
        // the variable is not part of this layout.
        if (29 == variableId) {
            setProduct((com.tallenex.digitoon.data.model.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.tallenex.digitoon.data.model.Product Product) {
        // The field is set first, then the flag, and the rebind is requested last, so the
        // scheduled pass sees both the new product and its dirty bit.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change with the same id that setVariable recognizes.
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
        // Flags are copied and cleared under the lock, so a setProduct arriving during binding
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productAvatarHdpi = null;
        java.lang.String productName = null;
        com.tallenex.digitoon.data.model.Avatar productAvatar = null;
        com.tallenex.digitoon.data.model.Product product = mProduct;

        // The mask covers both the product bit and the full-refresh bit. For example, after
        // invalidateAll the flags are 0x2, 0x2 & 0x3 is nonzero, and the views refresh even with
        // no product set.
        if ((dirtyFlags & 0x3L) != 0) {





                // A null product leaves the name and avatar null, so the title gets null text and
                // the image adapter gets a null URL.
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.avatar
                    productAvatar = product.getAvatar();
                }


                // The avatar can be null even when the product is not; in that case the hdpi URL
                // stays null.
                if (productAvatar != null) {
                    // read product.avatar.hdpi
                    productAvatarHdpi = productAvatar.getHdpi();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image and text are set under the same mask, so both views are updated in the
            // same pass from the same product.
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.imgAvatar, productAvatarHdpi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, productName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
