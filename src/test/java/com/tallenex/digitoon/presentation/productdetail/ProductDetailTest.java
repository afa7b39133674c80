package com.tallenex.digitoon.presentation.productdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.data.model.Product;
import com.tallenex.digitoon.databinding.FragmentDetailBinding;
import com.tallenex.digitoon.presentation.home.HomeFragment;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.presentation.parentcontrol.ParentControlTest;
import com.tallenex.digitoon.presentation.parentcontrol.authentication.AuthenticationFragment;
import com.tallenex.digitoon.presentation.productdetail.comment.CommentDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/** The detail screen as a product card on the main screen opens it, against the stand-in's product 501. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    @After
    public void letTheCallsEnd() {
        // JUnit runs this after every test, also after a failed one.
        TestSupport.letTheCallsEnd();
    }

    private static final int PRODUCT = 501;
    /** The user of the detail's tests (the stand-in lets one number ask for 5 SMS codes a minute). */
    public static final String MOBILE = "09120000501";

    /** Starts the app (logged in or not), taps a card of the product on the main screen and opens the detail it starts. */
    public static ProductDetailFragment openDetail(boolean loggedIn, int productId) {
        // The handover intent comes first and the log-in follows, but the activity is built only
        // after both. Its first setup therefore already sees the log-in.
        Intent handover = TestSupport.startApp();
        if (loggedIn) TestSupport.logIn(MOBILE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, handover).setup().get();
        // The card handed to the main screen has only its id set.
        Product card = new Product();
        card.setId(productId);
        main.goToProductDetailActivity(card);
        return detail(main, productId);
    }

    /** The home row "popular cartoons": 502, 501, 510, 512, 503. */
    private static final int POPULAR_ROW = 2;

    /** Starts the app (logged in or not), taps the card of the home's popular row and opens the detail it starts. */
    public static ProductDetailFragment tapDetail(boolean loggedIn, int card, int productId) {
        Intent handover = TestSupport.startApp();
        if (loggedIn) TestSupport.logIn(MOBILE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, handover).setup().get();
        // The card is a position in the popular row. For example, tapDetail(true, 1, 501) taps the
        // second card, which the row lists as 501.
        tapHomeCard(main, POPULAR_ROW, card);
        return detail(main, productId);
    }

    /** Taps the card at the position in the home feed's row, as the row's list binds it. */
    public static void tapHomeCard(MainActivity main, int row, int card) {
        // This holder lets the lambda pass the feed's list out.
        RecyclerView[] feed = new RecyclerView[1];
        TestSupport.waitFor("the home rows", () -> {
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
            feed[0] = home == null ? null : home.getHomeRecyclerView();
            // The row is an index, so the feed needs more items than it: row 2 needs at least 3.
            return feed[0] != null && feed[0].getAdapter().getItemCount() > row;
        });
        // Only a row that has been scrolled into place has a view holder. For a row not laid out,
        // findViewHolderForAdapterPosition returns null.
        feed[0].scrollToPosition(row);
        TestSupport.waitFor("row " + row, () -> feed[0].findViewHolderForAdapterPosition(row) != null);
        // Each feed row holds its own RecyclerView of cards, found inside the row's item view.
        RecyclerView cards = TestSupport.find(feed[0].findViewHolderForAdapterPosition(row).itemView, RecyclerView.class);
        TestSupport.clickable(TestSupport.row(cards, card)).performClick();
    }

    /** The detail activity that the main screen started, set up. */
    public static ProductDetailActivity startedDetail(MainActivity main) {
        // The main screen may start other activities before the detail, so started intents are
        // read in order until the detail's shows up. With no detail intent left, Robolectric
        // returns null and this throws.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        while (!ProductDetailActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(main).getNextStartedActivityForResult().intent;
        }
        return Robolectric.buildActivity(ProductDetailActivity.class, started).setup().get();
    }

    private static ProductDetailFragment detail(MainActivity main, int productId) {
        ProductDetailActivity detail = startedDetail(main);
        ProductDetailFragment[] fragment = new ProductDetailFragment[1];
        TestSupport.waitFor("the product's details and comments", () -> {
            // The detail fragment is tagged "detail" plus the id, e.g. "detail501".
            fragment[0] = (ProductDetailFragment) detail.getSupportFragmentManager().findFragmentByTag("detail" + productId);
            // The wait ends on the comment list, not on the fragment alone, so callers can read
            // details and comments at once.
            return fragment[0] != null && fragment[0].getViewModel().getCommentList().getValue() != null;
        });
        return fragment[0];
    }

    @Test
    public void showsTheProductWithItsEpisodesAndRelatedItems() {
        ProductDetailFragment fragment = openDetail(false, PRODUCT);
        ProductDetailViewModel viewModel = fragment.getViewModel();
        FragmentDetailBinding binding = fragment.getBinding();

        assertEquals("ماجراهای خرگوش کوچولو", viewModel.getProductDetail().getValue().getName());
        assertEquals(3, binding.productDetailInclude.detailEpisodeRv.getAdapter().getItemCount());
        assertTrue(binding.productDetailInclude.relatedIncluded.detailRelatedRv.getAdapter().getItemCount() > 0);
        assertTrue(binding.productDetailInclude.relatedGamesIncluded.detailRelatedRv.getAdapter().getItemCount() > 0);
        assertTrue(binding.productDetailInclude.detailCommentRv.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void aSentCommentComesFirstInTheProductsComments() {
        ProductDetailFragment fragment = openDetail(true, PRODUCT);
        // The count is taken before sending, so the reload below can expect exactly one more
        // comment.
        int before = fragment.getViewModel().getCommentList().getValue().size();
        fragment.getBinding().productDetailInclude.emojiIncluded.goodRate.performClick();
        TestSupport.waitFor("the comment dialog", () -> fragment.getParentFragmentManager().findFragmentByTag("sendComment") != null);
        CommentDialogFragment dialog = (CommentDialogFragment) fragment.getParentFragmentManager().findFragmentByTag("sendComment");

        dialog.getBinding().commentTextContent.setText("قصه را دوست داشتم");
        dialog.getBinding().sendCommentButton.performClick();
        TestSupport.waitFor("the comment to be sent", () -> Boolean.TRUE.equals(dialog.getViewModel().getCommentSent().getValue()));

        ProductDetailViewModel viewModel = fragment.getViewModel();
        // The comments are asked for again. The sent comment must then be first, with the score of
        // the good-rate emoji that opened the dialog.
        viewModel.reloadComments(PRODUCT);
        TestSupport.waitFor("the comments", () -> viewModel.getCommentList().getValue().size() == before + 1);
        assertEquals("قصه را دوست داشتم", viewModel.getCommentList().getValue().get(0).getCommentText());
        assertEquals(3, viewModel.getCommentList().getValue().get(0).getScore().intValue());
    }

    @Test
    public void theBookmarkButtonBookmarksAndUnbookmarks() {
        ProductDetailFragment fragment = openDetail(true, PRODUCT);
        ProductDetailViewModel viewModel = fragment.getViewModel();
        android.view.View bookmark = fragment.getBinding().productDetailInclude.fullFeatureIncluded.detailFullFeatureBookmark;

        // Each click's result is waited for before the next click, so the second click removes a
        // bookmark already made. Both requests are then in the log.
        bookmark.performClick();
        TestSupport.waitFor("the bookmark", () -> Boolean.TRUE.equals(viewModel.getProductDetail().getValue().isBookmarked()));
        bookmark.performClick();
        TestSupport.waitFor("the bookmark's removal", () -> Boolean.FALSE.equals(viewModel.getProductDetail().getValue().isBookmarked()));

        assertTrue(Backend.requestLog().stream().anyMatch(r -> r.startsWith("POST /api/v3/bookmarks/" + PRODUCT)));
        assertTrue(Backend.requestLog().stream().anyMatch(r -> r.startsWith("DELETE /api/v3/bookmarks/" + PRODUCT)));
        assertFalse(viewModel.getProductDetail().getValue().isBookmarked());
    }

    @Test
    public void theParentsGateClosesOnTheRightAnswerToLockOrUnlock() {
        // This detail is opened by tapping the popular row's second card (501), not by handing a
        // card to the main screen.
        ProductDetailFragment fragment = tapDetail(true, 1, PRODUCT);
        ProductDetailViewModel viewModel = fragment.getViewModel();
        FragmentManager screens = fragment.getParentFragmentManager();

        fragment.getBinding().productDetailInclude.fullFeatureIncluded.detailFullFeatureLockIv.performClick();
        answerGate(screens);
        TestSupport.waitFor("the lock", () -> Boolean.TRUE.equals(viewModel.isLock().getValue()));
        // The right answer closes the gate: no "authentication" fragment is left.
        assertNull(screens.findFragmentByTag("authentication"));
        // A width above zero shows the lock panel was laid out.
        assertTrue(fragment.getBinding().productLockInclude.lockErrorDescription.getWidth() > 0);

        // Unlocking goes through the lock panel's own toolbar button, not the one used to lock.
        fragment.getBinding().productLockInclude.toolbarIncluded.productDetailFullFeatureLockImageView.performClick();
        answerGate(screens);
        TestSupport.waitFor("the unlock", () -> Boolean.FALSE.equals(viewModel.isLock().getValue()));
        assertNull(screens.findFragmentByTag("authentication"));
    }

    private static void answerGate(FragmentManager screens) {
        // The answer depends on the gate's question, so the gate and then its question text are
        // waited for first. Only the answer is typed, with no confirm click; the callers' waits
        // see the gate close.
        TestSupport.waitFor("the gate", () -> screens.findFragmentByTag("authentication") != null);
        AuthenticationFragment gate = (AuthenticationFragment) screens.findFragmentByTag("authentication");
        TestSupport.waitFor("the question", () -> gate.getBinding().question.getText().length() > 0);
        gate.getBinding().localPasswordEt.setText(ParentControlTest.answer(gate));
    }
}
