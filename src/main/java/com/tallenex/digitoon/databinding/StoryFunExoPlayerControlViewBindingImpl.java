/*
 * Builds the concrete binding for the story_fun_exo_player_control_view layout. Its public
 * constructor has mapBindings walk the inflated tree into a 23-slot array, with slot 0 for the
 * root and sViewsWithIds placing each id-bearing view in slots 1 to 22. The private constructor
 * then casts each slot into the parent constructor. No observables or variables are handled here,
 * so the dirty-flag cycle only records that a rebind was asked for, and executeBindings writes
 * nothing to the views.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class StoryFunExoPlayerControlViewBindingImpl extends StoryFunExoPlayerControlViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must agree with the bindings[] indices read in the private
        // constructor; for example, R.id.exo_progress goes to slot 15, which is passed as the
        // DefaultTimeBar argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 1);
        sViewsWithIds.put(R.id.guideline1, 2);
        sViewsWithIds.put(R.id.ivFun, 3);
        sViewsWithIds.put(R.id.ivPause, 4);
        sViewsWithIds.put(R.id.v_next, 5);
        sViewsWithIds.put(R.id.iv_next, 6);
        sViewsWithIds.put(R.id.v_prev, 7);
        sViewsWithIds.put(R.id.iv_prev, 8);
        sViewsWithIds.put(R.id.ivBack, 9);
        sViewsWithIds.put(R.id.typeStory, 10);
        sViewsWithIds.put(R.id.tvStoryFun, 11);
        sViewsWithIds.put(R.id.ivStoryFun, 12);
        sViewsWithIds.put(R.id.fl_timebar_container, 13);
        sViewsWithIds.put(R.id.sliderFun, 14);
        sViewsWithIds.put(R.id.exo_progress, 15);
        sViewsWithIds.put(R.id.ivShare, 16);
        sViewsWithIds.put(R.id.likeFun, 17);
        sViewsWithIds.put(R.id.ivLikeFun, 18);
        sViewsWithIds.put(R.id.tvLikeFun, 19);
        sViewsWithIds.put(R.id.profileFun, 20);
        sViewsWithIds.put(R.id.tvNameUser, 21);
        sViewsWithIds.put(R.id.ivUser, 22);
    }

    public StoryFunExoPlayerControlViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 is the array size: the root in slot 0 plus the 22 id slots put into
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private StoryFunExoPlayerControlViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots are reserved, because nothing in this binding is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.media3.ui.DefaultTimeBar) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Clears the tag on the root container, which mapBindings placed in slot 0; setRootTag
        // then tags the root with this binding so the binding can later be looked up from the
        // view.
        this.controllerContainerStoryFun.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag this class sets; any non-zero value makes
                // hasPendingBindings report true until executeBindings clears it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Stores nothing and returns true for any variableId.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags under the lock; there are no expressions to evaluate, so a
            // rebind leaves every view as callers set it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
