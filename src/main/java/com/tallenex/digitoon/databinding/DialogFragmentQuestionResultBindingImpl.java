/*
 * Finds the dialog_fragment_question_result views in an inflated hierarchy and tracks pending
 * rebinds with mDirtyFlags, with no variables to bind. mapBindings fills a 14-slot array from
 * sViewsWithIds, and the private constructor casts each slot into the parent's fields. In this
 * layout the root itself becomes a public field, nestedScrollView, so the class keeps no separate
 * root reference. invalidateAll, hasPendingBindings and executeBindings read or write the flag
 * under a lock on this.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

public class DialogFragmentQuestionResultBindingImpl extends DialogFragmentQuestionResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The thirteen ids take slots 1 to 13, and slot 0 is the root NestedScrollView, so
        // mapBindings is given 14 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_container, 1);
        sViewsWithIds.put(R.id.container_views, 2);
        sViewsWithIds.put(R.id.txt_status, 3);
        sViewsWithIds.put(R.id.txt_status_description, 4);
        sViewsWithIds.put(R.id.group_wrong_answer, 5);
        sViewsWithIds.put(R.id.container_correct_answer, 6);
        sViewsWithIds.put(R.id.img_tick, 7);
        sViewsWithIds.put(R.id.txt_dropdown_correct_answer, 8);
        sViewsWithIds.put(R.id.recycler_view_choices, 9);
        sViewsWithIds.put(R.id.txt_finish_quiz, 10);
        sViewsWithIds.put(R.id.btn_next_question, 11);
        sViewsWithIds.put(R.id.btn_play_video, 12);
        sViewsWithIds.put(R.id.img_status, 13);
    }

    public DialogFragmentQuestionResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogFragmentQuestionResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slots. For example,
        // btn_next_question is slot 11 but is passed first, and bindings[0], the root, is passed
        // as nestedScrollView.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root tag is cleared through the nestedScrollView field because that field is the
        // root. setRootTag then ties this binding to it.
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        // Invalidate all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Accepts any id and value, stores nothing, and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    /**
     * Returns false because no observable fields are registered; the super constructor was given a
     * count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag, so no view changes, and hasPendingBindings turns false until
     * invalidateAll runs.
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
