/*
 * Shows a rating-and-comment dialog for one product. newInstance packs the product name, id and
 * starting score into the arguments. onCreate reads them and gets a ProductDetailViewModel through
 * the base class. onActivityCreated then wires the hint, the five score images, the send and close
 * buttons, and an observer of the send result. Tapping a score image stores that score and
 * repaints the images, and pressing send passes the typed text, current score and product id to
 * the view model. On success the observer closes the dialog and, for a score of 5, may offer the
 * vote dialog.
 */
package com.tallenex.digitoon.presentation.productdetail.comment;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.DialogFragmentCommentBinding;
import com.tallenex.digitoon.presentation.base.BaseDialogFragment;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailFactory;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel;
import com.tallenex.digitoon.util.helper.StringHelperKt;
import com.tallenex.digitoon.util.helper.VoteHelperKt;

@SuppressWarnings("ALL")
public class CommentDialogFragment extends BaseDialogFragment<ProductDetailViewModel, DialogFragmentCommentBinding> {

    private static final String TAG = "CommentDialogFragment";

    /**
     * Read from the arguments in initData and used only to build the hint text.
     */
    private String productName;
    /**
     * Current rating: it starts at the score passed to newInstance and each tap on a score image
     * replaces it, so the send button always sends the latest choice.
     */
    private int score;
    private int productId;
    private ProductDetailViewModel productDetailViewModel;


    public CommentDialogFragment() {
    }

    /**
     * Values travel in the arguments bundle so they are still there if the fragment is recreated;
     * the keys must match the ones initData reads.
     */
    public static CommentDialogFragment newInstance(String productName, int productId, int score) {
        Bundle args = new Bundle();
        args.putString("productName", productName);
        args.putInt("productId", productId);
        args.putInt("productScore", score);
        CommentDialogFragment commentDialogFragment = new CommentDialogFragment();
        commentDialogFragment.setArguments(args);

        return commentDialogFragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData has to run here, before onActivityCreated, because the observer and click
        // handlers there use productDetailViewModel, score and productId.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizes the window to its content, and the transparent background leaves only the layout's
        // own drawing visible instead of the default dialog frame.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getBinding() != null) {
            // The hint joins the escaped literal with the product name passed through
            // convertToPersianNumbers.
            getBinding().commentTextContent.setHint("\u0646\u0638\u0631 \u0634\u0645\u0627 \u0628\u0631\u0627\u06cc  \"" + StringHelperKt.convertToPersianNumbers(productName) + "\"");
        }

        // The observer is tied to the view lifecycle. A false result keeps the dialog open with a
        // failure toast so the user can send again; a true result dismisses it first and then
        // shows the success toast.
        productDetailViewModel.getCommentSent().observe(getViewLifecycleOwner(), success -> {
            if (!success) {
                Toast.makeText(getContext(), R.string.your_comment_sent_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            dismissDialog();
            Toast.makeText(getContext(), R.string.your_comment_sent_successfully, Toast.LENGTH_SHORT).show();
            Log.d(TAG, "onChanged() called with: success = [" + score + " " + getBinding().commentTextContent.getText().toString() + "]");
            // The vote dialog is offered only for a top score of 5, and only when
            // canShowVoteDialog allows it; it is shown through the parent fragment manager, not
            // this dialog's own.
            if (score == 5 && VoteHelperKt.canShowVoteDialog(requireContext()))
                VoteHelperKt.showVoteDialog(requireContext(), getParentFragmentManager());
        });

        if (getBinding() != null) {
            // Text and score are read when the button is clicked, so a score tapped after the
            // dialog opened is the one that gets sent.
            getBinding().sendCommentButton.setOnClickListener(v -> productDetailViewModel.sendComment(getBinding().commentTextContent.getText().toString(), score, productId));

            // Each listener carries its fixed value, 1 to 5, into the score field.
            getBinding().imgRate1.setOnClickListener(new ScoreOnClickListener(1));
            getBinding().imgRate2.setOnClickListener(new ScoreOnClickListener(2));
            getBinding().imgRate3.setOnClickListener(new ScoreOnClickListener(3));
            getBinding().imgRate4.setOnClickListener(new ScoreOnClickListener(4));
            getBinding().imgRate5.setOnClickListener(new ScoreOnClickListener(5));

            getBinding().imgClose.setOnClickListener(v -> dismiss());
        }

        // Paints the images for the score taken from the arguments, before any tap.
        changeEmojiColor(score);
    }

    private void initData() {
        productName = getArguments().getString("productName");
        productId = getArguments().getInt("productId");
        score = getArguments().getInt("productScore");

        viewModelFactory = new ProductDetailFactory(Injection.INSTANCE.provideProductDetailRepository(), Injection.INSTANCE.provideQuizRepository(), Injection.INSTANCE.provideUserRepository());
        productDetailViewModel = getViewModel();
    }

    /**
     * Greys all five images with a zero-saturation matrix, then restores normal colour to images 1
     * up to score. For example, score 3 enters case 3 and falls through cases 2 and 1, so images
     * 1–3 are in colour and 4–5 stay grey. A score of 0, or one above 5, matches no case and
     * leaves all five grey.
     */
    private void changeEmojiColor(int score) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

        // A fresh ColorMatrix is the identity matrix, so filter2 draws an image in its normal
        // colours.
        ColorMatrix matrix2 = new ColorMatrix();
        ColorMatrixColorFilter filter2 = new ColorMatrixColorFilter(matrix2);


        if (getBinding() != null) {

            getBinding().imgRate1.setColorFilter(filter);
            getBinding().imgRate2.setColorFilter(filter);
            getBinding().imgRate3.setColorFilter(filter);
            getBinding().imgRate4.setColorFilter(filter);
            getBinding().imgRate5.setColorFilter(filter);

            // Falls through so every emoji up to the chosen score gets its colour back
            switch (score) {
                case 5:
                    getBinding().imgRate5.setColorFilter(filter2);
                case 4:
                    getBinding().imgRate4.setColorFilter(filter2);
                case 3:
                    getBinding().imgRate3.setColorFilter(filter2);
                case 2:
                    getBinding().imgRate2.setColorFilter(filter2);
                case 1:
                    getBinding().imgRate1.setColorFilter(filter2);
                    break;

            }
        }
    }

    /**
     * An inner, non-static class, so onClick can write the fragment's score field as well as
     * repaint the images.
     */
    private class ScoreOnClickListener implements View.OnClickListener {
        private int mScore;

        ScoreOnClickListener(int score) {
            mScore = score;
        }

        @Override
        public void onClick(View v) {
            score = mScore;
            changeEmojiColor(mScore);
        }
    }
}
