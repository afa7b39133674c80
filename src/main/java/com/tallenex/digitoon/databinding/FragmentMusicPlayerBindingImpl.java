/*
 * Concrete binding for the fragment_music_player layout that locates its sixteen views and binds
 * no expressions. Slots 1 to 15 are found by id, and slot 0 is the root CoordinatorLayout kept in
 * its own field. No slots are observed, executeBindings only clears the dirty bits, and setting
 * the model simply stores it.
 */
package com.tallenex.digitoon.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tallenex.digitoon.R;

public class FragmentMusicPlayerBindingImpl extends FragmentMusicPlayerBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Each id maps to the bindings slot the constructor casts, e.g. R.id.player_toolbar to
        // slot 1 and R.id.music_player_progress_bar to slot 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_toolbar, 1);
        sViewsWithIds.put(R.id.player_toolbar_toggle, 2);
        sViewsWithIds.put(R.id.player_toolbar_close, 3);
        sViewsWithIds.put(R.id.player_toolbar_title, 4);
        sViewsWithIds.put(R.id.content_music_player, 5);
        sViewsWithIds.put(R.id.music_player_controller, 6);
        sViewsWithIds.put(R.id.player_progress, 7);
        sViewsWithIds.put(R.id.player_passed_length, 8);
        sViewsWithIds.put(R.id.player_length, 9);
        sViewsWithIds.put(R.id.player_toggle, 10);
        sViewsWithIds.put(R.id.player_previous, 11);
        sViewsWithIds.put(R.id.player_next, 12);
        sViewsWithIds.put(R.id.music_player_avatar_layout, 13);
        sViewsWithIds.put(R.id.music_player_avatar, 14);
        sViewsWithIds.put(R.id.music_player_progress_bar, 15);
    }

    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public FragmentMusicPlayerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: 0 for the root plus the 15 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentMusicPlayerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so nothing is ever registered and onFieldChange has no cases to
        // handle.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.ProgressBar) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.SeekBar) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (android.support.v7.widget.Toolbar) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
        );
        // The root has no field in the superclass, so it is kept here; its tag is cleared once
        // mapping is done.
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 only marks a pass as pending; the pass itself just clears the bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when the flags are all ones, until the first executeBindings
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the player view model; any other id returns false.
        if (1 == variableId) {
            setPlayerviewmodel((com.tallenex.digitoon.player.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerviewmodel(@Nullable com.tallenex.digitoon.player.PlayerViewModel Playerviewmodel) {
        // Stores the reference only; no view here reads the model, so no bit is set and no rebind
        // is requested.
        this.mPlayerviewmodel = Playerviewmodel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock is the whole pass, since no view depends on
        // any value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots the switch has no cases, so this always returns false and never
        // requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): playerviewmodel
    flag mapping end*/
}
