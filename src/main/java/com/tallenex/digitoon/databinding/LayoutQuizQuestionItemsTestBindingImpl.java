/*
 * Builds the root ConstraintLayout and the two included layouts of the test-style quiz layout from
 * one mapBindings scan, and keeps their rebinding in step. The dirty-flag long records pending
 * work: 0x1 and 0x2 for whole-binding changes reported by the choice and dropdown bindings, and
 * 0x4 for a full refresh. Invalidation, pending checks, lifecycle owner and executeBindings all
 * fan out to both nested bindings, so callers only drive this object.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tallenex.digitoon.BR;
import com.tallenex.digitoon.R;

public class LayoutQuizQuestionItemsTestBindingImpl extends LayoutQuizQuestionItemsTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in the bindings array. Slot 0 is the root, and the includes under it fill
        // slots 1 and 2 with bindings for the named layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_quiz_question_items_choice", "layout_quiz_question_items_choice_dropdown"},
            new int[] {1, 2},
            new int[] {R.layout.layout_quiz_question_items_choice, R.layout.layout_quiz_question_items_choice_dropdown});
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutQuizQuestionItemsTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns 3 entries laid out as sIncludes describes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutQuizQuestionItemsTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is the choice binding and field 1 the dropdown binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (LayoutQuizQuestionItemsChoiceBinding) bindings[1]
            , (LayoutQuizQuestionItemsChoiceDropdownBinding) bindings[2]
            );
        // Marks both nested bindings as contained, so a rebind they request is scheduled through
        // this binding.
        setContainedBinding(this.incQuizQuestionItemsChoice);
        setContainedBinding(this.incQuizQuestionItemsChoiceDropdown);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the full-refresh bit set, so the first executeBindings pass finds work pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        incQuizQuestionItemsChoice.invalidateAll();
        incQuizQuestionItemsChoiceDropdown.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested bindings keep their own flags, so this binding counts as pending whenever
        // either child is.
        if (incQuizQuestionItemsChoice.hasPendingBindings()) {
            return true;
        }
        if (incQuizQuestionItemsChoiceDropdown.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both nested bindings get the same owner as this one.
        incQuizQuestionItemsChoice.setLifecycleOwner(lifecycleOwner);
        incQuizQuestionItemsChoiceDropdown.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncQuizQuestionItemsChoice((LayoutQuizQuestionItemsChoiceBinding) object, fieldId);
            case 1 :
                return onChangeIncQuizQuestionItemsChoiceDropdown((LayoutQuizQuestionItemsChoiceDropdownBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncQuizQuestionItemsChoice(LayoutQuizQuestionItemsChoiceBinding IncQuizQuestionItemsChoice, int fieldId) {
        // Only a whole-binding change (BR._all) is recorded. For example, the choice binding
        // reporting _all sets bit 0x1, and hasPendingBindings stays true until the next
        // executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncQuizQuestionItemsChoiceDropdown(LayoutQuizQuestionItemsChoiceDropdownBinding IncQuizQuestionItemsChoiceDropdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported while they bind is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(incQuizQuestionItemsChoice);
        executeBindingsOn(incQuizQuestionItemsChoiceDropdown);
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incQuizQuestionItemsChoice
        flag 1 (0x2L): incQuizQuestionItemsChoiceDropdown
        flag 2 (0x4L): null
    flag mapping end*/
}
