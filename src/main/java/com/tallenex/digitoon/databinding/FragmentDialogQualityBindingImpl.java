/*
 * Resolves the views of fragment_dialog_quality and does nothing else. mapBindings puts the root
 * at slot 0 and seven id-bearing views at slots 1 to 7, and the constructor casts them for the
 * superclass. No variables or observed fields exist, so onFieldChange never asks for a rebind.
 * executeBindings only clears the bit that invalidateAll sets.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class FragmentDialogQualityBindingImpl extends FragmentDialogQualityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_dialog_txv, 1);
        sViewsWithIds.put(R.id.track_selection_scroll, 2);
        sViewsWithIds.put(R.id.exo_track_selection_view, 3);
        sViewsWithIds.put(R.id.bottom_options_const, 4);
        sViewsWithIds.put(R.id.for_always_checkbox, 5);
        sViewsWithIds.put(R.id.confirm_player_setting_txv, 6);
        sViewsWithIds.put(R.id.cancel_player_setting_txv, 7);
    }

    private long mDirtyFlags = -1L;

    public FragmentDialogQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDialogQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            );
        // Only the root's tag is cleared here; the other views were located by their ids.
        this.root.setTag(null);
        setRootTag(root);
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
     * Accepts any id and value, stores nothing and reports true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The whole rebind is clearing the flag, so hasPendingBindings turns false after the first
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
