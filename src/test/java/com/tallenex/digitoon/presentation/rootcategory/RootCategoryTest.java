package com.tallenex.digitoon.presentation.rootcategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.presentation.home.HomeFragment;
import com.tallenex.digitoon.presentation.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.backend.Backend;

/** A root category opened from the home tab's strip of root categories. */
@RunWith(RobolectricTestRunner.class)
public class RootCategoryTest {

    @After
    public void letTheCallsEnd() {
        TestSupport.letTheCallsEnd();
    }

    private static final int GAMES = 3;    // the stand-in's root 100, fourth in the strip; its home ends with a store banner
    private static final int SCHOOL = 5;   // the stand-in's root 331, sixth in the strip; grades 332, 333

    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestSupport.waitFor("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        TestSupport.clickable(list.findViewHolderForAdapterPosition(position).itemView).performClick();
    }

    @Test
    public void theSchoolRootAsksForAGradeAndOpensIt() {
        Intent handover = TestSupport.startApp();
        TestSupport.logIn("09120000008");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, handover).setup().get();
        TestSupport.waitFor("the home tab", () -> shown(main, HomeFragment.class) != null);
        RecyclerView roots = shown(main, HomeFragment.class).getView().findViewById(R.id.root_category_rv);
        TestSupport.waitFor("the root categories", () -> roots.getAdapter() != null && roots.getAdapter().getItemCount() > SCHOOL);
        tap(roots, SCHOOL);

        TestSupport.waitFor("the grade dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recycler_view_categories) != null);
        AlertDialog grades = ShadowAlertDialog.getLatestAlertDialog();
        tap(grades.findViewById(R.id.recycler_view_categories), 1);

        TestSupport.waitFor("the grade's products", () -> Backend.requestLog().contains("GET /api/v3/product-list/333?limit=24&offset=0"));
        assertFalse(grades.isShowing());
        RootCategoryFragment root = shown(main, RootCategoryFragment.class);
        TextView label = root.getView().findViewById(R.id.txt_school_class);
        assertEquals("پایه دوم", label.getText().toString());
        // a tap on the grade label, where the user sees it, asks for the grade again
        assertTrue(root.getView().findViewById(R.id.container_school_class).getHeight() > 0);
        int[] at = new int[2];
        label.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + label.getWidth() / 2f, at[1] + label.getHeight() / 2f, 0));
        }
        TestSupport.waitFor("the grade dialog again", () -> ShadowAlertDialog.getLatestAlertDialog() != grades && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // the chosen grade is kept as the user's default
        TestSupport.waitFor("the favourite", () -> Backend.requestLog().contains("POST /api/v3/favourite-categories"));
    }

    @Test
    public void aBannerLinkToTheStoreOpensOnlyABrowsableActivity() {
        MainActivity main = TestSupport.mainScreen().get();
        RecyclerView roots = shown(main, HomeFragment.class).getView().findViewById(R.id.root_category_rv);
        TestSupport.waitFor("the root categories", () -> roots.getAdapter() != null && roots.getAdapter().getItemCount() > GAMES);
        tap(roots, GAMES);

        RecyclerView[] rows = new RecyclerView[1];
        TestSupport.waitFor("the root's home", () -> {
            RootCategoryFragment root = shown(main, RootCategoryFragment.class);
            rows[0] = root == null ? null : root.getView().findViewById(R.id.recycler_view_products);
            return rows[0] != null && rows[0].getAdapter() != null && rows[0].getAdapter().getItemCount() == 2;
        });
        tap(rows[0], 1);

        Intent[] opened = new Intent[1];
        TestSupport.waitFor("the store link", () -> {
            Intent next;
            while (opened[0] == null && (next = shadowOf(main).getNextStartedActivity()) != null) {
                if (next.getData() != null && "bazaar".equals(next.getData().getScheme())) opened[0] = next;
            }
            return opened[0] != null;
        });
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertTrue(opened[0].hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(opened[0].getComponent());
    }
}
