/*
 * Turns the title and the product list into view state. Each setter stores its value, sets its own
 * dirty bit and schedules a rebind. Later, executeBindings reads and clears the bits under the
 * object's lock and updates only the views whose inputs changed. The list reaches the RecyclerView
 * through BindingList.setRelatedProduct, and the title reaches the TextView through
 * TextViewBindingAdapter. The dirty bits are the state shared between setter calls and the binding
 * pass, so each read and write of them after construction is synchronized.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.util.databinder.BindingList;

import java.util.ArrayList;

public class DetailRelatedBindingImpl extends DetailRelatedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DetailRelatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a three-slot array; with no ids or includes registered,
        // the slots hold only the tagged views: container, title, then RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DetailRelatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.detailRelatedContainer.setTag(null);
        this.relatedTitleTextView.setTag(null);
        this.detailRelatedRv.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the views show the current title and list even if they
        // are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone is enough: it lies inside both
                // masks, 0x5 and 0x6, that executeBindings tests.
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
        // Ids are matched against the values the setters pass to notifyPropertyChanged; an unknown
        // id returns false, and a value of the wrong type throws ClassCastException.
        if (40 == variableId) {
            setTitle((String) variable);
        }
        else if (30 == variableId) {
            setProductList((ArrayList<com.tallenex.digitoon.data.model.Product>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        // Several setter calls before the next pass produce one executeBindings run, with all
        // their bits ORed together.
        super.requestRebind();
    }
    public void setProductList(@Nullable ArrayList<com.tallenex.digitoon.data.model.Product> ProductList) {
        this.mProductList = ProductList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are cleared inside the lock, so a setter racing with this pass sets a fresh bit
            // and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.util.ArrayList<com.tallenex.digitoon.data.model.Product> productList = mProductList;

        // Example: after setTitle alone, dirtyFlags is 0x1, so 0x1 & 0x6 is 0 and the list is not
        // rebound, while 0x1 & 0x5 is nonzero and the title is set; after invalidateAll, 0x4
        // passes both tests.
        if ((dirtyFlags & 0x6L) != 0) {
            // Receives null when no list has been set; how that is shown is decided by
            // BindingList.setRelatedProduct.
            BindingList.setRelatedProduct(this.detailRelatedRv, productList);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.relatedTitleTextView, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): productList
        flag 2 (0x4L): null
    flag mapping end*/
}
