/*
 * Finds the dialog_fragment_comment views inside an inflated hierarchy and tracks whether a rebind
 * is pending, with no data variables to bind. The public constructor has mapBindings fill a
 * 13-slot array using sViewsWithIds, and the private constructor casts each slot into the parent's
 * fields and marks the binding dirty. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under a lock on this. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and none of them changes a view.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

public class DialogFragmentCommentBindingImpl extends DialogFragmentCommentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // ConstraintLayout, so the ids take slots 1 to 12 and the array size is 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.linearLayout4, 2);
        sViewsWithIds.put(R.id.img_rate_5, 3);
        sViewsWithIds.put(R.id.img_rate_4, 4);
        sViewsWithIds.put(R.id.img_rate_3, 5);
        sViewsWithIds.put(R.id.img_rate_2, 6);
        sViewsWithIds.put(R.id.img_rate_1, 7);
        sViewsWithIds.put(R.id.insert_comment_container, 8);
        sViewsWithIds.put(R.id.comment_text_content, 9);
        sViewsWithIds.put(R.id.send_comment_button, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.img_close, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogFragmentCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogFragmentCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order. For
        // example, R.id.img_rate_5 is slot 3 and ends up in imgRate5, while img_rate_1 is slot 7
        // and ends up in imgRate1. Changing either list alone would put the wrong view in a field
        // or fail a cast.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it, and setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidate all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to any nonzero value is enough for hasPendingBindings to return
                // true.
                mDirtyFlags = 0x1L;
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


    /**
     * Accepts any id and value, stores nothing, and always returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag, so hasPendingBindings returns false until invalidateAll runs
     * again. No view property is changed here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
