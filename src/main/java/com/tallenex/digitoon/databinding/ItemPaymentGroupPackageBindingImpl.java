/*
 * Concrete binding that copies an OperatorPackage title into groupPackageTitle. The setter and
 * invalidateAll record pending work as bits in mDirtyFlags under the instance lock and then
 * schedule a rebind. executeBindings later takes and clears the mask in one locked step and
 * applies the title. Bit 0x1 marks a new package and 0x2 a full refresh, and either one leads to
 * the same single setText.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallenex.digitoon.data.model.payment.OperatorPackage;

public class ItemPaymentGroupPackageBindingImpl extends ItemPaymentGroupPackageBinding {

    /**
     * With no included layouts and no views mapped by id alone, mapBindings locates both views by
     * their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemPaymentGroupPackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 2 slots, index 0 the container and index 1 the title, matching the
        // casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPaymentGroupPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views, so they no longer carry binding
        // markers.
        this.groupPackageContainer.setTag(null);
        this.groupPackageTitle.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that the first pass writes the title even when no package
        // was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR, because 0x2 already forces every expression that
                // 0x1 would.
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
        // 27 is the only variable id this binding accepts, and any other id returns false so a
        // caller can tell the value was not applied.
        if (27 == variableId) {
            setOperatorPackage((OperatorPackage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOperatorPackage(@Nullable OperatorPackage OperatorPackage) {
        this.mOperatorPackage = OperatorPackage;
        synchronized(this) {
            // OR keeps any pending refresh bit: right after construction the mask is 0x2, and
            // setting a package makes it 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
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
            // The mask is read and cleared under the lock, so a setter that runs during this pass
            // sets a new bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OperatorPackage operatorPackage = mOperatorPackage;
        String titleOperatorPackage = null;

        // 0x3 tests both bits, so a mask of 0x1, 0x2 or 0x3 recomputes the title from the current
        // mOperatorPackage.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null package leaves titleOperatorPackage null, and setText is still called
                // with null rather than skipped.
                if (operatorPackage != null) {
                    // read operatorPackage.title
                    titleOperatorPackage = operatorPackage.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.groupPackageTitle, titleOperatorPackage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): operatorPackage
        flag 1 (0x2L): null
    flag mapping end*/
}
