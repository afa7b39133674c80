/*
 * Supplies the concrete binding for the video landing layout. mapBindings walks the inflated tree
 * once and fills a 19-slot array, which the constructor casts into the parent's typed view fields.
 * Slot 0 is the root container, and slots 1 to 18 come from the id table built in the static
 * block. With no variables or observed fields, the dirty flag only records that a rebind is
 * pending: invalidateAll sets it and executeBindings clears it without touching any view.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class FragmentVideoLandingBindingImpl extends FragmentVideoLandingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and these numbers must match the
        // indices cast in the constructor; for example, R.id.player goes to slot 18, which is then
        // cast to PlayerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.landing_logo, 1);
        sViewsWithIds.put(R.id.close_btn, 2);
        sViewsWithIds.put(R.id.player_placeholder, 3);
        sViewsWithIds.put(R.id.landing_desc4, 4);
        sViewsWithIds.put(R.id.peice1, 5);
        sViewsWithIds.put(R.id.landing_desc5, 6);
        sViewsWithIds.put(R.id.landing_traffic_button, 7);
        sViewsWithIds.put(R.id.wow_btn, 8);
        sViewsWithIds.put(R.id.timer_tv, 9);
        sViewsWithIds.put(R.id.purchase_btn, 10);
        sViewsWithIds.put(R.id.landing_desc1, 11);
        sViewsWithIds.put(R.id.landing_desc2, 12);
        sViewsWithIds.put(R.id.landing_desc3, 13);
        sViewsWithIds.put(R.id.decorator1, 14);
        sViewsWithIds.put(R.id.decorator2, 15);
        sViewsWithIds.put(R.id.barrier, 16);
        sViewsWithIds.put(R.id.guideline, 17);
        sViewsWithIds.put(R.id.player, 18);
    }

    public FragmentVideoLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 19 covers the root at index 0 plus the 18 id-mapped slots, the highest of
        // which is index 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentVideoLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means the base class watches no observable objects, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.media3.ui.PlayerView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the tag on the root container once mapping is done; setRootTag then attaches this
        // binding to the root view, so a later bind on that view can find it.
        this.landingContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag rather than ORing it in, because 0x1L is the only flag this
                // layout has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings has not yet consumed a change.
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
            // Only the flags are reset, since there are no expressions to evaluate; the lock keeps
            // this reset from interleaving with invalidateAll on another thread.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
