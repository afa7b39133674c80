/*
 * Turns a Product into the locked-video item's avatar image and name. setProduct, or setVariable
 * with id 29, stores the product, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * copies and clears the flags under the lock. When bit 0x1 or the full-refresh bit 0x2 is set, it
 * reads the name and the avatar's hdpi and passes them to the text and Glide image adapters.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Avatar;
import com.tallenex.digitoon.data.model.Product;
import com.tallenex.digitoon.util.databinder.GlideBindingAdapter;

public class LockVideoItemBindingImpl extends LockVideoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions get slots 3 and 4; the root, avatar image and name text take
        // slots 0, 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lock_video_avatar_image_view_container, 3);
        sViewsWithIds.put(R.id.locked_video_normal_lock_icon, 4);
    }

    public LockVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one for each view the base class holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LockVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CardView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            );
        // Clears the tags the view scan used to find these three views.
        this.lockVideoAvatarImageView.setTag(null);
        this.lockVideoCardview.setTag(null);
        this.lockVideoNameTextView.setTag(null);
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
        // 29 is the binding id of the "product" variable
        if (29 == variableId) {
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
            // Bit 0x1 marks the product as changed. It is ORed in, so a pending full refresh (0x2)
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 29, the product, changed, then schedules the rebind.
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
            // Flags are copied and reset together under the lock, so a setProduct that arrives
            // during binding sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Product product = mProduct;
        Avatar productAvatar = null;
        String productAvatarHdpi = null;
        String productName = null;

        // Mask 0x3 covers both the product bit and the full-refresh bit; either one makes the pass
        // reread the product.
        if ((dirtyFlags & 0x3L) != 0) {

                // Null checks cascade. With no product, both values stay null. With a product
                // whose avatar is null, the name is set but the image URL stays null.
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.avatar
                    productAvatar = product.getAvatar();
                }

                if (productAvatar != null) {
                    // read product.avatar.hdpi
                    productAvatarHdpi = productAvatar.getHdpi();
                }
        }
        // Both views are updated together, even when only one of the two values changed.
        if ((dirtyFlags & 0x3L) != 0) {
            GlideBindingAdapter.setGlideImage(this.lockVideoAvatarImageView, productAvatarHdpi);
            TextViewBindingAdapter.setText(this.lockVideoNameTextView, productName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
