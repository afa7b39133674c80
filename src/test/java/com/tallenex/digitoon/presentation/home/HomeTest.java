package com.tallenex.digitoon.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.presentation.newplayer.NewPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home tab of the running main screen, against the backend stand-in's home of category 0. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void letTheCallsEnd() {
        // Waits out the calls a test leaves running before the next test starts.
        TestSupport.letTheCallsEnd();
    }

    private static final int LEARN_ROW = 5;   // instant play: 506 (its newest episode is paid), 507 (free)
    private static final int GAME_ROW = 7;    // banner of the colouring game

    private MainActivity main;
    private RecyclerView feed;

    private void mainScreen(boolean loggedIn) {
        Intent handover = TestSupport.startApp();
        if (loggedIn) TestSupport.logIn("09120000005");
        main = Robolectric.buildActivity(MainActivity.class, handover).setup().get();
        TestSupport.waitFor("the home rows", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Searched again on each poll because HomeFragment may be added after the activity
                // starts.
                if (f instanceof HomeFragment) feed = ((HomeFragment) f).getHomeRecyclerView();
            }
            return feed != null && feed.getAdapter().getItemCount() > 0;
        });
    }

    /**
     * A row has a view holder only once it is laid out, so the feed scrolls to it first.
     */
    private View row(int position) {
        feed.scrollToPosition(position);
        TestSupport.waitFor("row " + position, () -> feed.findViewHolderForAdapterPosition(position) != null);
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapCard(int rowPosition, int card) {
        RecyclerView cards = TestSupport.find(row(rowPosition), RecyclerView.class);
        TestSupport.waitFor("card " + card, () -> cards.findViewHolderForAdapterPosition(card) != null);
        TestSupport.clickable(cards.findViewHolderForAdapterPosition(card).itemView).performClick();
    }

    private Intent started(Class<?> activity) {
        Intent[] found = new Intent[1];
        TestSupport.waitFor(activity.getSimpleName(), () -> {
            Intent next;
            // Started activities of other classes are consumed and dropped while looking for the
            // wanted one.
            while (found[0] == null && (next = shadowOf(main).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void theFeedShowsTheStandInsRows() {
        mainScreen(false);
        // every row of the stand-in's home has a row mode the feed shows
        assertEquals(10, feed.getAdapter().getItemCount());
        assertNotNull(row(GAME_ROW));
    }

    @Test
    public void aFreeProductPlaysAtOnceAndAPaidOneOpensThePurchaseDialog() {
        mainScreen(true);
        // Card 1 is 507, which is free and starts the player at once.
        tapCard(LEARN_ROW, 1);
        assertNotNull(started(NewPlayerActivity.class));

        // Card 0 is 506, whose newest episode is paid, so the purchase dialog opens instead.
        tapCard(LEARN_ROW, 0);
        TestSupport.waitFor("the purchase dialog", () -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The purchase dialog is told apart from other alert dialogs by its subscription
            // button.
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_get_subscription) != null;
        });
    }

    @Test
    public void aGameOpensInTheBrowserWithTheUsersToken() {
        mainScreen(true);
        TestSupport.clickable(row(GAME_ROW)).performClick();
        GameActivity game = Robolectric.buildActivity(GameActivity.class, started(GameActivity.class)).setup().get();

        WebView page = game.findViewById(R.id.browser_web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        // The stored token carries a "Token " prefix, while the URL carries the bare value.
        String token = Injection.INSTANCE.provideUserRepository().getToken().replace("Token ", "");
        // The banner's URL already has a query (dg_id, is_login, ...): the token and store are further parameters of it.
        Uri loaded = Uri.parse(url);
        assertTrue(url, url.contains("games/coloring/") && loaded.getQueryParameter("dg_id") != null);
        assertEquals(url, token, loaded.getQueryParameter("token"));
        assertEquals(url, "DIGITOON", loaded.getQueryParameter("store"));
    }
}
