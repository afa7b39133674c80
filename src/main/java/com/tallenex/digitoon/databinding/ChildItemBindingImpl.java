package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

/**
 * Binds Child.nickname into an unnamed text view. Bit 0x1 marks a new child and 0x2 marks a full
 * invalidation. executeBindings acts on either through mask 0x3.
 */
public class ChildItemBindingImpl extends ChildItemBinding {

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
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ChildItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the container root and 1 is the nickname text, both found by binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChildItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.childContainer.setTag(null);
        // The text view has no public field, so only this class can update it.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone passes the 0x3 test, so the text is bound
                // before any child is set.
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
        // 9 is the child variable's id. Other ids return false and change nothing.
        if (9 == variableId) {
            setChild((com.tallenex.digitoon.data.model.Child) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChild(@Nullable com.tallenex.digitoon.data.model.Child Child) {
        this.mChild = Child;
        synchronized(this) {
            // ORs in the bit so a pending full invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 9 are told before the rebind is scheduled.
        notifyPropertyChanged(9);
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
            // Snapshot and clear under one lock, so a concurrent setter's bit survives into the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String childNickname = null;
        com.tallenex.digitoon.data.model.Child child = mChild;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null child sets the text to null instead of leaving the previous nickname.
                if (child != null) {
                    // read child.nickname
                    childNickname = child.getNickname();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, childNickname);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): child
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
