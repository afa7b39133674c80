package com.tallenex.digitoon.presentation.productdetail.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.data.model.quiz.QuizFinish;
import com.tallenex.digitoon.databinding.FragmentQuizQuestionsBinding;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailFragment;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Consumer;

/** A quiz taken from its product's detail screen to its result, against the stand-in's quiz 1 of product 506. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Test
    public void aQuizTakenFromAnEpisodeEndsWithItsResult() {
        QuizActivity quiz = startQuiz().get();
        FragmentManager fragments = quiz.getSupportFragmentManager();
        QuizQuestionsFragment questions = (QuizQuestionsFragment) fragments.findFragmentByTag("QUIZ_QUESTIONS_FRAGMENT");
        QuizViewModel viewModel = questions.getViewModel();
        FragmentQuizQuestionsBinding binding = questions.getBinding();
        // The right answers: the second choice, the first choice, then the first entry of the drop-down (after its prompt);
        // then a wrong long answer, whose result shows the right one.
        answer(viewModel, binding, 11, () -> choice(binding.incLayoutQuizQuestionItemsTest.incQuizQuestionItemsChoice.rvChoice, 1).performClick());
        answer(viewModel, binding, 12, () -> choice(binding.incLayoutQuizQuestionItemsTest.incQuizQuestionItemsChoice.rvChoice, 0).performClick());
        answer(viewModel, binding, 13, () -> select(binding.incLayoutQuizQuestionItemsTest.incQuizQuestionItemsChoiceDropdown.spinner, 1));
        answer(viewModel, binding, 14, () -> binding.incLayoutQuizQuestionItemsDescriptive.incQuizQuestionItemsLongAnswer.edtText.setText("یازده"), wrong -> {
            assertEquals(quiz.getString(R.string.was_wrong_), wrong.getBinding().txtStatus.getText().toString());
            assertEquals("ده", ((TextView) choice(wrong.getBinding().recyclerViewChoices, 0).findViewById(R.id.txt_choice)).getText().toString());
        });

        TestSupport.waitFor("the quiz's result", () -> fragments.findFragmentByTag("QUIZ_RESULT_FRAGMENT") != null);
        QuizFinish result = viewModel.getQuizResult().getValue();
        assertEquals(3, result.getGrade().intValue());
        assertEquals(4, result.getTotalGrade().intValue());
    }

    /** The phone turns while the quiz asks whether to leave: the quiz, whose screens cannot be restored with their data, closes. */
    @Test
    public void aQuizTurnedWhileItAsksWhetherToLeaveCloses() {
        ActivityController<QuizActivity> quiz = startQuiz();
        FragmentManager fragments = quiz.get().getSupportFragmentManager();
        QuizQuestionsFragment questions = (QuizQuestionsFragment) fragments.findFragmentByTag("QUIZ_QUESTIONS_FRAGMENT");
        TestSupport.waitFor("question 11", () -> questions.getViewModel().getCurrentQuestion() != null
                && Integer.valueOf(11).equals(questions.getViewModel().getCurrentQuestion().getId()));
        quiz.get().onBackPressed();
        TestSupport.waitFor("the question whether to leave", () -> fragments.findFragmentByTag("QUIZ_EXIT_FRAGMENT") != null);

        quiz.recreate();
        assertTrue(quiz.get().isFinishing());
        TestSupport.letTheCallsEnd();
    }

    /** Opens the quiz of product 506's first episode (file 5061) from the product's detail screen, as a user does. */
    private static ActivityController<QuizActivity> startQuiz() {
        ProductDetailFragment detail = ProductDetailTest.openDetail(true, 506);
        // The quiz belongs to the product's first episode (file 5061): its row shows a quiz button.
        TestSupport.waitFor("the episode's quiz", () -> detail.getViewModel().getProductEpisodeList().getValue().stream()
                .anyMatch(file -> Integer.valueOf(5061).equals(file.getId()) && Boolean.TRUE.equals(file.getHasQuiz())));
        int row = 0;
        while (!Integer.valueOf(5061).equals(detail.getViewModel().getProductEpisodeList().getValue().get(row).getId())) row++;
        TestSupport.row(detail.getBinding().productDetailInclude.detailEpisodeRv, row).findViewById(R.id.btn_quiz).performClick();
        FragmentManager detailFragments = detail.getParentFragmentManager();
        TestSupport.waitFor("the quiz's details", () -> detailFragments.findFragmentByTag("QUIZ_DETAILS_DIALOG_FRAGMENT") != null);
        ((QuizDetailsDialogFragment) detailFragments.findFragmentByTag("QUIZ_DETAILS_DIALOG_FRAGMENT")).getBinding().btnQuiz.performClick();
        Intent[] started = new Intent[1];
        TestSupport.waitFor("the quiz to start", () -> {
            started[0] = shadowOf(detail.requireActivity()).getNextStartedActivity();
            return started[0] != null && QuizActivity.class.getName().equals(started[0].getComponent().getClassName());
        });

        return Robolectric.buildActivity(QuizActivity.class, started[0]).setup();
    }

    /** Waits for the question, answers it, confirms, and goes on from the answer's result. */
    private static void answer(QuizViewModel viewModel, FragmentQuizQuestionsBinding binding, int questionId, Runnable choose) {
        answer(viewModel, binding, questionId, choose, result -> { });
    }

    /** As above, checking the answer's result before going on. */
    private static void answer(QuizViewModel viewModel, FragmentQuizQuestionsBinding binding, int questionId, Runnable choose,
            Consumer<QuestionResultDialogFragment> check) {
        TestSupport.waitFor("question " + questionId, () -> viewModel.getCurrentQuestion() != null
                && Integer.valueOf(questionId).equals(viewModel.getCurrentQuestion().getId()) && binding.prg.getVisibility() != View.VISIBLE);
        choose.run();
        binding.btnConfirm.performClick();
        FragmentManager fragments = ((QuizActivity) binding.getRoot().getContext()).getSupportFragmentManager();
        TestSupport.waitFor("the answer's result", () -> fragments.findFragmentByTag("QUIZ_QUESTION_RESULT_FRAGMENT") != null);
        QuestionResultDialogFragment result = (QuestionResultDialogFragment) fragments.findFragmentByTag("QUIZ_QUESTION_RESULT_FRAGMENT");
        check.accept(result);
        result.getBinding().btnNextQuestion.performClick();
        TestSupport.waitFor("the answer's result to close", () -> fragments.findFragmentByTag("QUIZ_QUESTION_RESULT_FRAGMENT") == null);
    }

    /** Selects a drop-down's entry as a phone does: the selection is told once the spinner lays out its selected view. */
    private static void select(Spinner spinner, int position) {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            spinner.setSelection(position);
            spinner.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            spinner.layout(0, 0, 1000, 200);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    /** A choice of the question as the list lays it out. */
    private static View choice(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
