/*
 * Connects the answer-sheet views to the abstract binding's fields and manages rebinding for its
 * two included layouts. Two static tables assign each include and each view id to a slot in a
 * 27-entry array. mapBindings fills that array from the view tree, and the private constructor
 * casts each slot into its field. Dirty state is kept in one long of bit flags: bit 0 and bit 1
 * mark the two included bindings, and bit 2 marks a full invalidation. The layout has no variables
 * of its own, so executeBindings only clears the flags and passes the work on to the included
 * bindings.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.BR;
import com.tallenex.digitoon.R;

public class FragmentAnswerSheetBindingImpl extends FragmentAnswerSheetBinding  {

    /**
     * The table has 27 slots. The entries at indexes 1 and 2 record which child layout each of
     * those parents includes, and the slot where that child's binding is placed.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The include inside slot 1, the ConstraintLayout later cast to containerQuiz, is placed
        // in slot 3. The constructor reads slot 3 as LayoutQuizQuestionBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_quiz_question"},
            new int[] {3},
            new int[] {R.layout.layout_quiz_question});
        // The include inside slot 2, the LinearLayout containerQuestionAssetTest, is placed in
        // slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"layout_quiz_question_items_test"},
            new int[] {4},
            new int[] {R.layout.layout_quiz_question_items_test});
        // Maps resource ids to slots 5 through 26. Slot 0 is the root and slots 1 to 4 are
        // reserved by the includes above, so an id added here needs a fresh slot and a larger
        // array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.img_back, 6);
        sViewsWithIds.put(R.id.txt_back, 7);
        sViewsWithIds.put(R.id.txt_question_number, 8);
        sViewsWithIds.put(R.id.btn_previous_question, 9);
        sViewsWithIds.put(R.id.btn_next_question, 10);
        sViewsWithIds.put(R.id.btn_quiz_results, 11);
        sViewsWithIds.put(R.id.container_result, 12);
        sViewsWithIds.put(R.id.txt_quiz_result_title, 13);
        sViewsWithIds.put(R.id.img_question_count, 14);
        sViewsWithIds.put(R.id.txt_question_count, 15);
        sViewsWithIds.put(R.id.img_correct, 16);
        sViewsWithIds.put(R.id.txt_correct_answers, 17);
        sViewsWithIds.put(R.id.img_wrong, 18);
        sViewsWithIds.put(R.id.txt_wrong_answers, 19);
        sViewsWithIds.put(R.id.txt_grade, 20);
        sViewsWithIds.put(R.id.nested_scroll_view, 21);
        sViewsWithIds.put(R.id.container_question_asset, 22);
        sViewsWithIds.put(R.id.card_question_asset, 23);
        sViewsWithIds.put(R.id.iv_question_asset, 24);
        sViewsWithIds.put(R.id.barrier_question_asset, 25);
        sViewsWithIds.put(R.id.prg, 26);
    }

    public FragmentAnswerSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns an Object[27] that is indexed by
        // the slots above. The size 27 must be greater than the highest slot, which is 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentAnswerSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, one for each included binding. These are
        // localFieldId 0 and 1 in onFieldChange. Each bindings index must match its table entry;
        // for example, bindings[25] is the view found under R.id.barrier_question_asset.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (com.tallenex.digitoon.databinding.LayoutQuizQuestionBinding) bindings[3]
            , (com.tallenex.digitoon.databinding.LayoutQuizQuestionItemsTestBinding) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (android.widget.FrameLayout) bindings[26]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            );
        // These three views are found through layout tags rather than ids. Once mapBindings has
        // used the tags they are cleared, which frees each view's tag.
        this.container.setTag(null);
        this.containerQuestionAssetTest.setTag(null);
        this.containerQuiz.setTag(null);
        // Registers the child bindings as contained in this one, so their rebind requests go
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.incLayoutQuizQuestion);
        setContainedBinding(this.incLayoutQuizQuestionItemsTest);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) returns it
        // later.
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-invalidation bit and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because the full-invalidation
                // bit 0x4 covers the per-include bits.
                mDirtyFlags = 0x4L;
        }
        // The children keep their own dirty state, so they must be invalidated directly. Setting
        // this binding's flags does not reach them.
        incLayoutQuizQuestion.invalidateAll();
        incLayoutQuizQuestionItemsTest.invalidateAll();
        // Schedules a later call to executeBindings; it does not run it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads its own flags under the lock, then asks each included binding. The first one with
        // pending work makes the method return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incLayoutQuizQuestion.hasPendingBindings()) {
            return true;
        }
        if (incLayoutQuizQuestionItemsTest.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings, so any lifecycle-aware observers inside
        // them follow this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        incLayoutQuizQuestion.setLifecycleOwner(lifecycleOwner);
        incLayoutQuizQuestionItemsTest.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 and 1 exist, matching the count of 2 given to the constructor. Any other id
        // returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeIncLayoutQuizQuestion((com.tallenex.digitoon.databinding.LayoutQuizQuestionBinding) object, fieldId);
            case 1 :
                return onChangeIncLayoutQuizQuestionItemsTest((com.tallenex.digitoon.databinding.LayoutQuizQuestionItemsTestBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncLayoutQuizQuestion(com.tallenex.digitoon.databinding.LayoutQuizQuestionBinding IncLayoutQuizQuestion, int fieldId) {
        // Only a whole-object change, BR._all, sets bit 0x1 and returns true. Other field ids
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncLayoutQuizQuestionItemsTest(com.tallenex.digitoon.databinding.LayoutQuizQuestionItemsTestBinding IncLayoutQuizQuestionItemsTest, int fieldId) {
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
        // Flags are cleared before the work runs, so a change that arrives during execution sets
        // fresh bits and leads to another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each included binding's pending work synchronously, in
        // declaration order.
        executeBindingsOn(incLayoutQuizQuestion);
        executeBindingsOn(incLayoutQuizQuestionItemsTest);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incLayoutQuizQuestion
        flag 1 (0x2L): incLayoutQuizQuestionItemsTest
        flag 2 (0x4L): null
    flag mapping end*/
}
