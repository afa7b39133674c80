/*
 * Concrete binding for the descriptive quiz layout; it wires up its two included child bindings
 * and forwards binding work to them. The static tables tell mapBindings where the includes sit,
 * and the constructor registers the children as contained bindings. A dirty-flag word records
 * pending work: child changes set their bits through onFieldChange, and invalidateAll sets the
 * full-rebind bit. executeBindings clears the word and then runs both children.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.BR;

public class LayoutQuizQuestionItemsDescriptiveBindingImpl extends LayoutQuizQuestionItemsDescriptiveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Both includes sit under view 0; the short answer goes to slot 1 and the long answer to
        // slot 2, matching the casts in the private constructor.
        sIncludes.setIncludes(0, 
            new String[] {"layout_quiz_question_items_short_answer", "layout_quiz_question_items_long_answer"},
            new int[] {1, 2},
            new int[] {com.tallenex.digitoon.R.layout.layout_quiz_question_items_short_answer,
                com.tallenex.digitoon.R.layout.layout_quiz_question_items_long_answer});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutQuizQuestionItemsDescriptiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutQuizQuestionItemsDescriptiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per observed child binding: field 0 is the long
        // answer and field 1 the short answer, as onFieldChange reads them.
        super(bindingComponent, root, 2
            , (com.tallenex.digitoon.databinding.LayoutQuizQuestionItemsLongAnswerBinding) bindings[2]
            , (com.tallenex.digitoon.databinding.LayoutQuizQuestionItemsShortAnswerBinding) bindings[1]
            );
        // Makes this binding the container of each child, so a child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.incQuizQuestionItemsLongAnswer);
        setContainedBinding(this.incQuizQuestionItemsShortAnswer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then tags the root with this binding so the binding
        // can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the full-rebind flag set, so the first executeBindings also runs both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any child bits; for example, 0x3 becomes 0x4.
                mDirtyFlags = 0x4L;
        }
        incQuizQuestionItemsShortAnswer.invalidateAll();
        incQuizQuestionItemsLongAnswer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // For example, after a short-answer change mDirtyFlags is 0x2, which is nonzero, so the
        // result is true without asking the children.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incQuizQuestionItemsShortAnswer.hasPendingBindings()) {
            return true;
        }
        if (incQuizQuestionItemsLongAnswer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incQuizQuestionItemsShortAnswer.setLifecycleOwner(lifecycleOwner);
        incQuizQuestionItemsLongAnswer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the long answer and 1 is the short answer; any other id is not handled
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncQuizQuestionItemsLongAnswer((com.tallenex.digitoon.databinding.LayoutQuizQuestionItemsLongAnswerBinding) object, fieldId);
            case 1 :
                return onChangeIncQuizQuestionItemsShortAnswer((com.tallenex.digitoon.databinding.LayoutQuizQuestionItemsShortAnswerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncQuizQuestionItemsLongAnswer(com.tallenex.digitoon.databinding.LayoutQuizQuestionItemsLongAnswerBinding IncQuizQuestionItemsLongAnswer, int fieldId) {
        // Only a whole-binding change (BR._all) marks this binding dirty; a change to a single
        // field returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncQuizQuestionItemsShortAnswer(com.tallenex.digitoon.databinding.LayoutQuizQuestionItemsShortAnswerBinding IncQuizQuestionItemsShortAnswer, int fieldId) {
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
            // Cleared before the children run, so a change that arrives during execution sets a
            // new bit and is not lost.
            mDirtyFlags = 0;
        }
        // Short answer first, then long answer.
        executeBindingsOn(incQuizQuestionItemsShortAnswer);
        executeBindingsOn(incQuizQuestionItemsLongAnswer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incQuizQuestionItemsLongAnswer
        flag 1 (0x2L): incQuizQuestionItemsShortAnswer
        flag 2 (0x4L): null
    flag mapping end*/
}
