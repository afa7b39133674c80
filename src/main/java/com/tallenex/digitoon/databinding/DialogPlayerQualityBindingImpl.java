/*
 * Fills the player quality binding by walking the inflated tree into a nine-slot array and keeps a
 * dirty flag for ViewDataBinding's rebind cycle. The constructor passes each slot to the base
 * constructor and tags the root with this binding. It then calls invalidateAll, which schedules a
 * pass. That pass only clears the flag, because no variables or observed fields exist.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

public class DialogPlayerQualityBindingImpl extends DialogPlayerQualityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives eight views fixed slots, 1 to 8; slot 0 is the root, so the array size passed to
        // mapBindings is 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_dialog_txv, 1);
        sViewsWithIds.put(R.id.track_selection_scroll, 2);
        sViewsWithIds.put(R.id.exo_track_selection_view, 3);
        sViewsWithIds.put(R.id.bottom_options_const, 4);
        sViewsWithIds.put(R.id.for_always_checkbox, 5);
        sViewsWithIds.put(R.id.confirm_player_setting_txv, 6);
        sViewsWithIds.put(R.id.cancel_player_setting_txv, 7);
        sViewsWithIds.put(R.id.img_close, 8);
    }
    /**
     * All bits start set; invalidateAll in the constructor narrows this to one bit.
     */
    private long mDirtyFlags = -1L;

    public DialogPlayerQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogPlayerQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, becomes the root field; for example slot 8,
        // img_close, becomes imgClose.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            );
        // this.root is the ConstraintLayout field, while setRootTag receives the constructor's
        // View argument; both refer to the same root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it, so flags may stay set
        // until then.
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
        // Reports true for any variable id without storing anything, so setting a variable changes
        // no view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
