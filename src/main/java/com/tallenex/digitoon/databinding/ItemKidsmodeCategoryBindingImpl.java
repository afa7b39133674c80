/*
 * Pushes a Category into the item_kidsmode_category views. setCategory stores it, sets a dirty bit
 * and requests a rebind; executeBindings then hands the current category to
 * GlideBindingAdapter.setKidsModeCategory for the unnamed ImageView. mDirtyFlags is the shared
 * state: bit 0x1 marks a new category and bit 0x2 a full invalidation, and both are read and
 * cleared under a lock on this. The constructor resolves the views from mapBindings, clears their
 * tags, then calls invalidateAll, so the first pass runs even if no category is ever set.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Category;
import com.tallenex.digitoon.util.databinder.GlideBindingAdapter;

public class ItemKidsmodeCategoryBindingImpl extends ItemKidsmodeCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card has an id but no expression, so it takes slot 2, after the root at 0 and the
        // image at 1; the constructor reads it from that slot.
        sViewsWithIds.put(R.id.card_category, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    public ItemKidsmodeCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the image and the card, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemKidsmodeCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings read to find the root and the image.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped; executeBindings treats
                // either bit the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the constructor
            // leaves 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the binding id of the "category" variable
        if (8 == variableId) {
            // Any other id returns false, so callers can tell the variable was not taken; a value
            // that is not a Category fails the cast.
            setCategory((Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Adds only bit 0x1, leaving any pending invalidation bit in place.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for the category property are notified before the rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a bit set after this point waits for
        // the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Category category = mCategory;
        // Mask 0x3 covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the image is updated; after setCategory they are 0x1, also non-zero. Once a pass clears
        // them to 0, the adapter call is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null category reaches the adapter as null; this method does not check it.
                GlideBindingAdapter.setKidsModeCategory(this.mboundView1, category);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
