/*
 * Binds the quiz questions screen to a QuizViewModel. It maps the inflated view tree into fixed
 * slots, links three included question layouts as child bindings, and sets a progress view's
 * visibility from the view model's showProgress LiveData. Setters, child-binding callbacks and
 * LiveData changes each OR a bit into mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object lock and updates only the views whose bits are set.
 * Child bindings are invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this one, so adding another include means adding it in each of those places.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentQuizQuestionsBindingImpl extends FragmentQuizQuestionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count 22 must match the count passed to mapBindings in the public constructor;
        // slots 4 to 6 hold the included bindings and slots 7 to 21 hold the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // Layouts included under the view at slot 1 go to slots 4 and 5, and the one under slot 2
        // goes to slot 6; the three arrays line up by position, so reordering one of them without
        // the others pairs a name with the wrong slot or layout.
        sIncludes.setIncludes(1, 
            new String[] {"layout_quiz_question", "layout_quiz_question_items_descriptive"},
            new int[] {4, 5},
            new int[] {com.tallenex.digitoon.R.layout.layout_quiz_question,
                com.tallenex.digitoon.R.layout.layout_quiz_question_items_descriptive});
        sIncludes.setIncludes(2, 
            new String[] {"layout_quiz_question_items_test"},
            new int[] {6},
            new int[] {com.tallenex.digitoon.R.layout.layout_quiz_question_items_test});
        // Views looked up by resource id get one slot each, and the casts in the private
        // constructor rely on these exact numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallenex.digitoon.R.id.toolbar, 7);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.img_back, 8);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.txt_question_number, 9);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.container_progress, 10);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.view_progress_full, 11);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.view_progress, 12);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.img_quiz_duration, 13);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.view_divider, 14);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.nested_scroll_view, 15);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.container_question_asset, 16);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.card_question_asset, 17);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.iv_question_asset, 18);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.barrier_test_descriptive, 19);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.barrier_question_asset, 20);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.btn_confirm, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the root once and fills an Object array of 22 slots using the include and
     * id tables, then hands it to the private constructor.
     */
    public FragmentQuizQuestionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentQuizQuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, matching onFieldChange cases 0 to 3
        // (three child bindings plus showProgress); each slot is cast to the view type the layout
        // places there, so moving a view in the layout means changing these indexes.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (com.tallenex.digitoon.databinding.LayoutQuizQuestionBinding) bindings[4]
            , (com.tallenex.digitoon.databinding.LayoutQuizQuestionItemsDescriptiveBinding) bindings[5]
            , (com.tallenex.digitoon.databinding.LayoutQuizQuestionItemsTestBinding) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            );
        // The tags cleared here were only needed to find these views while mapping.
        this.container.setTag(null);
        this.containerQuestionAssetTest.setTag(null);
        // Registers each included binding as a local field, so its whole-object invalidation
        // reaches onFieldChange and marks this binding dirty.
        setContainedBinding(this.incLayoutQuizQuestion);
        setContainedBinding(this.incLayoutQuizQuestionItemsDescriptive);
        setContainedBinding(this.incLayoutQuizQuestionItemsTest);
        // The ConstraintLayout at slot 1 has no public field; it is held only so its tag can be
        // cleared.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.prg.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Marks everything due, so the first executeBindings applies the current view model state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 0x20 alone stands for everything, and it falls inside the
        // 0x38 mask that refreshes the progress view.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        incLayoutQuizQuestion.invalidateAll();
        incLayoutQuizQuestionItemsDescriptive.invalidateAll();
        incLayoutQuizQuestionItemsTest.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock that setters and callbacks use, so a bit set on
        // another thread is seen; the children are then checked in order and the first one with
        // pending work returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incLayoutQuizQuestion.hasPendingBindings()) {
            return true;
        }
        if (incLayoutQuizQuestionItemsDescriptive.hasPendingBindings()) {
            return true;
        }
        if (incLayoutQuizQuestionItemsTest.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the id that setQuizViewModel also reports through notifyPropertyChanged; any other
        // id leaves state untouched and returns false, and a value of the wrong type fails the
        // cast with ClassCastException.
        if (36 == variableId) {
            setQuizViewModel((com.tallenex.digitoon.presentation.productdetail.quiz.QuizViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x10, which the 0x38 mask in executeBindings treats as a reason to read
     * showProgress from the new model; null is accepted and leads the progress view to GONE.
     */
    public void setQuizViewModel(@Nullable com.tallenex.digitoon.presentation.productdetail.quiz.QuizViewModel QuizViewModel) {
        this.mQuizViewModel = QuizViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so LiveData in the included layouts is observed with the same
        // lifecycle; without an owner, LiveData changes are not observed.
        super.setLifecycleOwner(lifecycleOwner);
        incLayoutQuizQuestion.setLifecycleOwner(lifecycleOwner);
        incLayoutQuizQuestionItemsDescriptive.setLifecycleOwner(lifecycleOwner);
        incLayoutQuizQuestionItemsTest.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to setContainedBinding or updateLiveDataRegistration; an
        // unknown slot returns false and nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeIncLayoutQuizQuestion((com.tallenex.digitoon.databinding.LayoutQuizQuestionBinding) object, fieldId);
            case 1 :
                return onChangeIncLayoutQuizQuestionItemsDescriptive((com.tallenex.digitoon.databinding.LayoutQuizQuestionItemsDescriptiveBinding) object, fieldId);
            case 2 :
                return onChangeIncLayoutQuizQuestionItemsTest((com.tallenex.digitoon.databinding.LayoutQuizQuestionItemsTestBinding) object, fieldId);
            case 3 :
                return onChangeQuizViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncLayoutQuizQuestion(com.tallenex.digitoon.databinding.LayoutQuizQuestionBinding IncLayoutQuizQuestion, int fieldId) {
        // Only fieldId 0, the whole-object change, sets the bit; returning true makes the base
        // class schedule a rebind, while false leaves this binding alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncLayoutQuizQuestionItemsDescriptive(com.tallenex.digitoon.databinding.LayoutQuizQuestionItemsDescriptiveBinding IncLayoutQuizQuestionItemsDescriptive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncLayoutQuizQuestionItemsTest(com.tallenex.digitoon.databinding.LayoutQuizQuestionItemsTestBinding IncLayoutQuizQuestionItemsTest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called when the showProgress LiveData emits; bit 0x8 alone passes the 0x38 test and
     * refreshes the progress view.
     */
    private boolean onChangeQuizViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> QuizViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so bits set while views are being
        // updated are kept for the next pass instead of lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallenex.digitoon.presentation.productdetail.quiz.QuizViewModel quizViewModel = mQuizViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> quizViewModelShowProgress = null;
        java.lang.Boolean quizViewModelShowProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxQuizViewModelShowProgressGetValue = false;
        int quizViewModelShowProgressViewVISIBLEViewGONE = 0;

        // 0x38 is 0x20 | 0x10 | 0x8: invalidateAll, a new view model, or a showProgress change.
        // For example, a change in the first included layout sets only 0x1, and 0x1 & 0x38 is 0,
        // so showProgress is not read and only the child bindings run at the end.
        if ((dirtyFlags & 0x38L) != 0) {



                if (quizViewModel != null) {
                    // read quizViewModel.showProgress
                    quizViewModelShowProgress = quizViewModel.getShowProgress();
                }
                // Moves the observer of local field 3 to the current LiveData; with a null model
                // this passes null, which drops the old observer, so a replaced model no longer
                // triggers rebinds.
                updateLiveDataRegistration(3, quizViewModelShowProgress);


                // A null model, null LiveData or unset value leaves the Boolean null, and
                // safeUnbox turns null into false, so the progress view ends GONE.
                if (quizViewModelShowProgress != null) {
                    // read quizViewModel.showProgress.getValue()
                    quizViewModelShowProgressGetValue = quizViewModelShowProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(quizViewModel.showProgress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxQuizViewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(quizViewModelShowProgressGetValue);
            // Records the chosen branch only in the local copy, 0x80 for true and 0x40 for false,
            // since mDirtyFlags was already cleared.
            if((dirtyFlags & 0x38L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxQuizViewModelShowProgressGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(quizViewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                quizViewModelShowProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxQuizViewModelShowProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The guard repeats the mask above, so visibility is written only when it was just
        // computed; without it the default 0, which equals View.VISIBLE, would show the progress
        // view on unrelated passes.
        if ((dirtyFlags & 0x38L) != 0) {

            this.prg.setVisibility(quizViewModelShowProgressViewVISIBLEViewGONE);
        }
        // The child bindings run after this binding's own views, in this same pass.
        executeBindingsOn(incLayoutQuizQuestion);
        executeBindingsOn(incLayoutQuizQuestionItemsDescriptive);
        executeBindingsOn(incLayoutQuizQuestionItemsTest);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incLayoutQuizQuestion
        flag 1 (0x2L): incLayoutQuizQuestionItemsDescriptive
        flag 2 (0x4L): incLayoutQuizQuestionItemsTest
        flag 3 (0x8L): quizViewModel.showProgress
        flag 4 (0x10L): quizViewModel
        flag 5 (0x20L): everything (invalidateAll)
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(quizViewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(quizViewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
