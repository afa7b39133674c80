/*
 * Binds a Homeitem to a titled product list. The title view shows the item's title, and the
 * RecyclerView gets the whole item through BindingList.setHomeItemProducts. The setter and
 * invalidateAll mark dirty bits and request a rebind. executeBindings reads and clears those bits
 * under the lock, then updates both views together. No view is looked up by id; all three come
 * from the layout's tagged views.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.data.model.Homeitem;

public class HomeProductListBindingImpl extends HomeProductListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With sViewsWithIds null, the three slots are the root LinearLayout at 0, the title at 1
        // and the RecyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.homeProductListTitleTextView.setTag(null);
        this.homeProductRecyclerView.setTag(null);
        // The root is kept here because the superclass constructor takes no parameter for it. Its
        // tag is cleared like the others.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. Together with the Homeitem bit 0x1 it forms the 0x3
                // test in executeBindings.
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
        // Id 17 is the id setHomeitem passes to notifyPropertyChanged. Any other id returns false.
        if (17 == variableId) {
            setHomeitem((Homeitem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeitem(@Nullable Homeitem Homeitem) {
        this.mHomeitem = Homeitem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered. Edits inside a Homeitem show only after another
        // setHomeitem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setter call made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Homeitem Homeitem = mHomeitem;
        String homeitemTitle = null;


        if ((dirtyFlags & 0x3L) != 0) {

                // A null Homeitem leaves the title null.
                if (Homeitem != null) {
                    // read Homeitem.title
                    homeitemTitle = Homeitem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeProductListTitleTextView, homeitemTitle);
            // The Homeitem is passed even when null. What the list does with it is decided inside
            // BindingList.
            com.tallenex.digitoon.util.databinder.BindingList.setHomeItemProducts(this.homeProductRecyclerView, Homeitem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeitem
    flag mapping end*/
}
