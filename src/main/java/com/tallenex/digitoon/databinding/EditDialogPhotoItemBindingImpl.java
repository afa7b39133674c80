/*
 * Implements the photo item binding: it keeps the root CardView and an ImageView taken from the
 * bindings array by position, and pushes the avatar string of the current AvailableAvatar into
 * setGlideImage. Setting the avatar or invalidating everything changes a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those flags under the instance lock
 * and updates the image only if either bit was set. The lock keeps a setter and a binding pass
 * from losing each other's bits.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EditDialogPhotoItemBindingImpl extends EditDialogPhotoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView mboundView1;

    public EditDialogPhotoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has two bound views and no ids or includes, so the bindings array has length
        // 2: index 0 is the root CardView and index 1 is the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EditDialogPhotoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.avatarImage.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags; 0x2 marks a full refresh, which
                // executeBindings treats like a changed avatar.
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
        // Id 3 is the one setAvailableAvatar reports through notifyPropertyChanged; any other id
        // returns false, so the caller knows the variable was ignored.
        if (3 == variableId) {
            setAvailableAvatar((com.tallenex.digitoon.data.model.AvailableAvatar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAvailableAvatar(@Nullable com.tallenex.digitoon.data.model.AvailableAvatar AvailableAvatar) {
        this.mAvailableAvatar = AvailableAvatar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallenex.digitoon.data.model.AvailableAvatar availableAvatar = mAvailableAvatar;
        java.lang.String availableAvatarAvatar = null;

        // 0x3 covers the avatar bit 0x1 and the refresh bit 0x2; after invalidateAll the flags are
        // 0x2, 0x2 & 0x3 is nonzero, and the image reloads even for an unchanged avatar.
        if ((dirtyFlags & 0x3L) != 0) {



                if (availableAvatar != null) {
                    // read availableAvatar.avatar
                    availableAvatarAvatar = availableAvatar.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.mboundView1, availableAvatarAvatar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): availableAvatar
        flag 1 (0x2L): null
    flag mapping end*/
}
