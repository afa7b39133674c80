/*
 * Binds a Category's icon string into the avatar ImageView of a category row. A setter or
 * invalidateAll sets bits in mDirtyFlags and asks for a rebind. executeBindings later copies and
 * clears those bits under the object's lock, reads the icon from the current Category and passes
 * it to GlideBindingAdapter.setGlideImage. Bit 0x1 means the category changed and 0x2 means
 * everything must be redone, so either bit refreshes the image.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeItemCategoryBindingImpl extends HomeItemCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x2
     * before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public HomeItemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a two-slot array: slot 0 is the RelativeLayout container at the root
        // and slot 1 is the avatar ImageView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.homeItemCategoryAvatarIv.setTag(null);
        this.homeItemCategoryContainer.setTag(null);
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
        if (8 == variableId) {
            setCategory((com.tallenex.digitoon.data.model.Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable com.tallenex.digitoon.data.model.Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
        com.tallenex.digitoon.data.model.Category category = mCategory;
        java.lang.String categoryIcon = null;

        // Mask 0x3 covers both bits. After setCategory alone the flags are 0x1, and 0x1 & 0x3 = 1,
        // so the icon is read again. A null category leaves categoryIcon null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (category != null) {
                    // read category.icon
                    categoryIcon = category.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.homeItemCategoryAvatarIv, categoryIcon);
        }
    }
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
