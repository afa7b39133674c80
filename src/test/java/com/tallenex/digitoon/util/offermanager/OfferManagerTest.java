package com.tallenex.digitoon.util.offermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.presentation.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/** The offer manager: WorkManager's OfferWorker pulling the server's offers once the home tab is shown. */
@RunWith(RobolectricTestRunner.class)
public class OfferManagerTest {

    /** The home tab's offer comes up as a popup; its button's navigate link selects that tab and category. */
    @Test
    public void theHomeOfferShowsAPopupWhoseButtonOpensItsScreen() {
        MainActivity main = TestSupport.mainScreen().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("home");
        // The popup is a dialog fragment in the home fragment's child manager, found by its tag.
        TestSupport.waitFor("the offer popup", () -> home.getChildFragmentManager().findFragmentByTag("RescuePopupDialog") != null);
        DialogFragment popup = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("RescuePopupDialog");

        // The worker's pull must have reached the backend for the popup to come from it.
        assertTrue(Backend.events().contains("offer-pull 2"));
        assertEquals("پیشنهاد ویژه", ((TextView) popup.getDialog().findViewById(R.id.txt_title)).getText().toString());

        RecyclerView boxes = popup.getDialog().findViewById(R.id.rv);
        // Robolectric leaves a dialog's window unmeasured: lay its button list out as a phone's screen would.
        boxes.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        boxes.layout(0, 0, 1000, boxes.getMeasuredHeight());
        // Box 1's navigate link leads, per the assertions below, to tab 2 and category 73. The
        // holder exists only after the layout above.
        boxes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn).performClick();
        TestSupport.waitFor("the category tab", () -> {
            Fragment category = main.getSupportFragmentManager().findFragmentByTag("category");
            return category != null && category.isVisible();
        });
        // Tab id 2 is the category tab.
        assertEquals(Integer.valueOf(2), main.miniNavigationBar().getSelectedItemId());
        // The click log and the product request go out after the tab switch, so both are waited
        // for instead of asserted at once.
        TestSupport.waitFor("the click's log", () -> Backend.events().contains("pull-log"));
        TestSupport.waitFor("category 73's products", () -> Backend.requestLog().stream().anyMatch(r -> r.contains("product-list/73")));
    }
}
