/*
 * Concrete binding for the exo_setting_dialog layout. It fills the typed parent's view fields from
 * a seven-slot array built by mapBindings, where slot 0 is the ConstraintLayout root and slots 1
 * to 6 come from the id table in sViewsWithIds. Rebinding state is one dirty-flag word guarded by
 * synchronized(this). invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * nothing else is bound because the class keeps no variable or observed field.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class ExoSettingDialogBindingImpl extends ExoSettingDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.for_always_checkbox maps to slot 3, so bindings[3] is cast to CheckBox
        // and becomes forAlwaysCheckbox.
        sViewsWithIds.put(R.id.track_selection_dialog_view_pager, 1);
        sViewsWithIds.put(R.id.track_selection_dialog_tab_layout, 2);
        sViewsWithIds.put(R.id.for_always_checkbox, 3);
        sViewsWithIds.put(R.id.track_selection_dialog_ok_button, 4);
        sViewsWithIds.put(R.id.track_selection_dialog_cancel_button, 5);
        sViewsWithIds.put(R.id.img_close, 6);
    }

    public ExoSettingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ExoSettingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout in bindings[0] goes straight to the parent's root field, so
        // this class keeps no separate field for the top view.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.root.setTag(null);
        // Here root is the constructor's View parameter, which shadows the inherited field of the
        // same name that was cleared on the line above.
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

    @Override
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
