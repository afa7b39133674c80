/*
 * Binds the quiz details dialog's views to a Quiz and a QuizViewModel. The setters and the
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. Later, executeBindings
 * copies and clears those bits under the object lock. It then reads the quiz's avatar URL, name
 * and description and the view model's showProgress value, and pushes them to an image view, two
 * text views and the progress bar. The bits decide which half runs: a quiz change refreshes the
 * image and texts, a change to the view model or showProgress refreshes only the progress bar, and
 * invalidate-all refreshes both.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class DialogQuizDetailsBindingImpl extends DialogQuizDetailsBinding  {

    /**
     * The layout includes no other layouts, so there is nothing to map here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 4 are missing because they hold
        // the root and the views with binding expressions; the constructor clears the tags on
        // those views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view_quiz, 5);
        sViewsWithIds.put(R.id.container_views, 6);
        sViewsWithIds.put(R.id.txt_quiz_detail_hint, 7);
        sViewsWithIds.put(R.id.btn_play, 8);
        sViewsWithIds.put(R.id.btn_quiz, 9);
        sViewsWithIds.put(R.id.container_list, 10);
        sViewsWithIds.put(R.id.img_back, 11);
        sViewsWithIds.put(R.id.recycler_view_quizzes, 12);
        sViewsWithIds.put(R.id.container_continue_quiz, 13);
        sViewsWithIds.put(R.id.txt_continue_quiz_text, 14);
        sViewsWithIds.put(R.id.btn_continue, 15);
        sViewsWithIds.put(R.id.btn_start_over, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public DialogQuizDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one more than the highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogQuizDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single observed field, the showProgress LiveData registered as local
        // field 0. The array entries are cast in the order the parent constructor expects; for
        // example, slot 15 becomes btnContinue and slot 4 becomes prg.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After mapping has found the bound views, their tags are cleared so they carry no
        // leftover tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.prg.setTag(null);
        // Tagging the root lets a later bind on the same view find this instance.
        setRootTag(root);
        // Forces a first full pass so the views get their initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. Both masks in executeBindings, 0xa and 0xd,
                // contain it, so every section runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is done under the lock so that it sees bits set by other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 35 and 36 are the generated BR ids of "quiz" and "quizViewModel"
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false. A known id given an object of the wrong type fails with a
        // ClassCastException.
        boolean variableSet = true;
        if (35 == variableId) {
            setQuiz((com.tallenex.digitoon.data.model.quiz.Quiz) variable);
        }
        else if (36 == variableId) {
            setQuizViewModel((com.tallenex.digitoon.presentation.productdetail.quiz.QuizViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuiz(@Nullable com.tallenex.digitoon.data.model.quiz.Quiz Quiz) {
        // The field is written before the dirty bit and the rebind request, so the pass that
        // follows reads the new value.
        this.mQuiz = Quiz;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setQuizViewModel(@Nullable com.tallenex.digitoon.presentation.productdetail.quiz.QuizViewModel QuizViewModel) {
        this.mQuizViewModel = QuizViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the showProgress LiveData registered in executeBindings.
                // Reports for any other id are declined.
                return onChangeQuizViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuizViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> QuizViewModelShowProgress, int fieldId) {
        // A LiveData change is reported with field id 0. Returning true tells the base class that
        // a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a change that arrives during this pass
            // sets its bits again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallenex.digitoon.data.model.quiz.Quiz quiz = mQuiz;
        com.tallenex.digitoon.presentation.productdetail.quiz.QuizViewModel quizViewModel = mQuizViewModel;
        int quizViewModelShowProgressGetValueViewGone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> quizViewModelShowProgress = null;
        com.tallenex.digitoon.data.model.Avatar quizAvatar = null;
        java.lang.String quizDescription = null;
        java.lang.String quizAvatarXhdpi = null;
        java.lang.String quizName = null;
        java.lang.Boolean quizViewModelShowProgressGetValue = null;

        // 0xa combines the quiz bit (0x2) with invalidate-all (0x8), so a change to only the view
        // model skips this block.
        if ((dirtyFlags & 0xaL) != 0) {



                // If the quiz is null, the name, description and avatar stay null, and the views
                // receive null on this pass.
                if (quiz != null) {
                    // read quiz.avatar
                    quizAvatar = quiz.getAvatar();
                    // read quiz.name
                    quizName = quiz.getName();
                    // read quiz.description
                    quizDescription = quiz.getDescription();
                }


                // A quiz whose avatar is null also gives a null avatar URL for the image adapter.
                if (quizAvatar != null) {
                    // read quiz.avatar.xhdpi
                    quizAvatarXhdpi = quizAvatar.getXhdpi();
                }
        }
        // 0xd combines showProgress (0x1), the view model (0x4) and invalidate-all (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (quizViewModel != null) {
                    // read quizViewModel.showProgress
                    quizViewModelShowProgress = quizViewModel.getShowProgress();
                }
                // Points local field 0 at the current LiveData. When the model or its getter gives
                // null, the registration is removed, so a replaced view model stops driving the
                // progress bar.
                updateLiveDataRegistration(0, quizViewModelShowProgress);


                // If this stays null, safeUnbox below turns it into false. For example, an unset
                // LiveData gives GONE, and only a value of true gives VISIBLE.
                if (quizViewModelShowProgress != null) {
                    // read quizViewModel.showProgress.getValue()
                    quizViewModelShowProgressGetValue = quizViewModelShowProgress.getValue();
                }


                // read safeUnbox(quizViewModel.showProgress.getValue())
                quizViewModelShowProgressGetValue = safeUnbox(quizViewModelShowProgressGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(quizViewModelShowProgressGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(quizViewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                quizViewModelShowProgressGetValueViewGone = ((quizViewModelShowProgressGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Uses the same mask as the reads above, so these views are touched only when the quiz
        // changed or everything was invalidated.
        if ((dirtyFlags & 0xaL) != 0) {

            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.mboundView1, quizAvatarXhdpi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, quizName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, quizDescription);
        }
        // Changes to the view model or to showProgress alone reach only the progress bar.
        if ((dirtyFlags & 0xdL) != 0) {

            this.prg.setVisibility(quizViewModelShowProgressGetValueViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quizViewModel.showProgress
        flag 1 (0x2L): quiz
        flag 2 (0x4L): quizViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): quizViewModel.showProgress.getValue() == false
        flag 5 (0x20L): quizViewModel.showProgress.getValue() == true
    flag mapping end*/
}
