/*
 * Concrete binding for the fun-story layout, with no variables and no expressions of its own. It
 * maps the views, embeds the player-control include, and forwards invalidation, lifecycle owner,
 * pending state and rebinds to that included binding.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

public class FragmentStoryUgcFunBindingImpl extends FragmentStoryUgcFunBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the ConstraintLayout in slot 1 hosts the include, stored in slot 2; slots 3
        // to 6 are filled by id lookup.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"story_fun_exo_player_control_view"},
            new int[] {2},
            new int[] {com.tallenex.digitoon.R.layout.story_fun_exo_player_control_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yara_player_view, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.animReveal, 5);
        sViewsWithIds.put(R.id.animHide, 6);
    }

    public FragmentStoryUgcFunBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the seven views in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentStoryUgcFunBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is slot 0, which tracks iss in onFieldChange; slot numbers differ
        // from the parameter order, for example animHide comes from slot 6.
        super(bindingComponent, root, 1
            , (com.jem.easyreveal.layouts.EasyRevealLinearLayout) bindings[6]
            , (com.jem.easyreveal.layouts.EasyRevealLinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.tallenex.digitoon.databinding.StoryFunExoPlayerControlViewBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (com.tallenex.digitoon.presentation.home.fun.StoryFunPlayerView) bindings[3]
            );
        this.clStory.setTag(null);
        this.funFragment.setTag(null);
        setContainedBinding(this.iss);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and invalidates iss as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No bit is ever tested: executeBindings only clears the flags, so any nonzero
                // value just means a pass is pending.
                mDirtyFlags = 0x2L;
        }
        iss.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in iss keeps this binding reported as pending.
        if (iss.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData registrations inside iss follow the same lifecycle owner.
        this.iss.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIss((com.tallenex.digitoon.databinding.StoryFunExoPlayerControlViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIss(com.tallenex.digitoon.databinding.StoryFunExoPlayerControlViewBinding Iss, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting 0x1 keeps hasPendingBindings true until the next pass, which
                    // forwards to iss.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are written here; clearing the flags and then rebinding iss is the whole
            // pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(iss);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iss
    flag mapping end*/
}
