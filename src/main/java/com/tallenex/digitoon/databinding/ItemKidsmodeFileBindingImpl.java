/*
 * Pushes a File's name into the title TextView and its featureAvatar into the feature image.
 * setFile stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * snapshots the flags, reads both strings from the file, and hands them to
 * TextViewBindingAdapter.setText and GlideBindingAdapter.setGlideImage. mDirtyFlags, guarded by a
 * lock on this, is the state shared between the setter and the pass, with 0x2 set by invalidateAll
 * for a full refresh. The constructor calls invalidateAll, so the views are refreshed once even
 * with no file.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.File;
import com.tallenex.digitoon.util.databinder.GlideBindingAdapter;

public class ItemKidsmodeFileBindingImpl extends ItemKidsmodeFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card has an id but no expression, so it gets slot 3, after the root, the image and
        // the title.
        sViewsWithIds.put(R.id.kidMode_category_item, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemKidsmodeFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, image 1, title 2, card 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemKidsmodeFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (CardView) bindings[3]
            , (TextView) bindings[2]
            );
        // Only the views reached through tags have them cleared; the card, listed by id, is left
        // as is.
        this.imgFeatureAvatar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, dropping a pending 0x1; the pass treats both bits
                // alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first pass, because the constructor leaves
            // 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the binding id of the "file" variable
        if (15 == variableId) {
            // Any other id returns false; a value that is not a File fails the cast.
            setFile((File) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFile(@Nullable File File) {
        this.mFile = File;
        synchronized(this) {
            // Only bit 0x1 is added, so a pending invalidation stays set.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for the file property hear of the change before the rebind is requested.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a bit set afterwards waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        File file = mFile;
        // Both strings default to null, so a null file sends null to both adapters.
        String filetitle = null;
        String filefeatureAvatar = null;

        // Example: after setFile the flags are 0x1, and 0x1 & 0x3 = 1, so the strings are read;
        // after a pass clears them to 0, both blocks are skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (file != null) {
                    // read file.name
                    filetitle = file.getName();
                    // read file.featureAvatar
                    filefeatureAvatar = file.getFeatureAvatar();
                }
        }
        // Same mask as above, so the views are set exactly when the strings were read.
        if ((dirtyFlags & 0x3L) != 0) {

            GlideBindingAdapter.setGlideImage(this.imgFeatureAvatar, filefeatureAvatar);
            // Title and image are set together even if only one changed, since a single bit covers
            // the whole file.
            TextViewBindingAdapter.setText(this.txtTitle, filetitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): file
        flag 1 (0x2L): null
    flag mapping end*/
}
