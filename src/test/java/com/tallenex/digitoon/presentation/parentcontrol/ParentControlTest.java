package com.tallenex.digitoon.presentation.parentcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl;
import com.tallenex.digitoon.data.model.Product;
import com.tallenex.digitoon.data.remote.ApiError;
import com.tallenex.digitoon.data.remote.ApiResult;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.presentation.parentcontrol.authentication.AuthenticationFragment;
import com.tallenex.digitoon.presentation.parentcontrol.lock.LockActivity;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailActivity;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailFragment;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailTest;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;
import com.tallenex.digitoon.util.helper.StringHelperKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.ResponseBody;
import stubs.backend.Backend;

/** The parent control tab of the main screen behind its question gate, and the lock screen on the server's 423. */
@RunWith(RobolectricTestRunner.class)
public class ParentControlTest {

    @After
    public void letTheCallsEnd() {
        TestSupport.letTheCallsEnd();
    }

    private static AuthenticationFragment gate(MainActivity main) {
        main.miniNavigationBar().setSelectedItemId(6);
        // The gate fragment is created asynchronously, so it is waited for by tag before it is
        // cast.
        TestSupport.waitFor("the gate", () -> main.getSupportFragmentManager().findFragmentByTag("authentication from bar") != null);
        AuthenticationFragment gate = (AuthenticationFragment) main.getSupportFragmentManager().findFragmentByTag("authentication from bar");
        // A user without a parent password gets a multiplication question, "? = a × b" in Persian digits.
        TestSupport.waitFor("the question", () -> gate.getBinding().question.getText().length() > 0);
        return gate;
    }

    /** The right answer to the gate's question. */
    public static String answer(AuthenticationFragment gate) {
        // Persian digits become ASCII and everything but digits and × is dropped: "? = ۳ × ۴"
        // becomes "3×4", then ["3", "4"], giving "12".
        String[] factors = StringHelperKt.convertToEnglishNumbers(gate.getBinding().question.getText().toString())
                .replaceAll("[^0-9×]", "").split("×");
        return String.valueOf(Integer.parseInt(factors[0]) * Integer.parseInt(factors[1]));
    }

    private static ParentControlFragment parentControl(MainActivity main) {
        AuthenticationFragment gate = gate(main);
        // Setting the text alone triggers the check; no button is pressed.
        gate.getBinding().localPasswordEt.setText(answer(gate));
        TestSupport.waitFor("parent control", () -> main.getSupportFragmentManager().findFragmentByTag("parent control from bar") != null);
        return (ParentControlFragment) main.getSupportFragmentManager().findFragmentByTag("parent control from bar");
    }

    @Test
    public void theGateRefusesAWrongAnswerAndOpensOnTheRightOne() {
        MainActivity main = TestSupport.loggedInMain("09121130001");
        AuthenticationFragment gate = gate(main);
        // The wrong answer is judged on the text change alone, and its toast appears at once.
        gate.getBinding().localPasswordEt.setText("10");
        assertEquals(main.getString(R.string.wrong_answer), ShadowToast.getTextOfLatestToast());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("parent control from bar"));

        gate.getBinding().localPasswordEt.setText(answer(gate));
        TestSupport.waitFor("parent control", () -> main.getSupportFragmentManager().findFragmentByTag("parent control from bar") != null);
    }

    @Test
    public void anAgeLimitIsSet() {
        MainActivity main = TestSupport.loggedInMain("09121130002");
        ParentControlFragment control = parentControl(main);
        RecyclerView ages = control.getBinding().recyclerViewAgeLimit;
        // The adapter is null until the limits load, so it is checked before its count.
        TestSupport.waitFor("the age limits", () -> ages.getAdapter() != null && ages.getAdapter().getItemCount() == 3);
        // The loaded screen hides the "under maintenance" panel.
        assertEquals(View.GONE, control.getBinding().connectionError.getRoot().getVisibility());
        // The server's list is shown reversed: the last row is its first limit, "up to 3 years" (id 1).
        ages.scrollToPosition(2);
        // Rows off screen have no view, so the scroll must be laid out before the click.
        TestSupport.waitFor("the row", () -> ages.getLayoutManager().findViewByPosition(2) != null);
        ages.getLayoutManager().findViewByPosition(2).performClick();

        TestSupport.waitFor("the new limit", () -> Backend.requestLog().stream().anyMatch(r -> r.startsWith("POST /user/user_limit_age/1")));
        TestSupport.waitFor("the confirmation", () -> main.getString(R.string.apply_age_limit).equals(ShadowToast.getTextOfLatestToast()));
        // The preference keeps the chosen limit's id (1); 0 is only the default when nothing is
        // stored.
        assertEquals(1, ExtenstionsKt.getAppPref(main).getParentControlPreference().getValue("KEY_AGE_LIMIT", 0));

        // A product above the limit (503, from 7 years) gets the server's 451: its detail shows the age-limit panel.
        Product card = new Product();
        card.setId(503);
        main.goToProductDetailActivity(card);
        ProductDetailActivity detail = ProductDetailTest.startedDetail(main);
        TestSupport.waitFor("the age-limit panel", () -> {
            // The detail fragment's tag is "detail" followed by the product id.
            ProductDetailFragment fragment = (ProductDetailFragment) detail.getSupportFragmentManager().findFragmentByTag("detail503");
            return fragment != null && fragment.getBinding().ageLimitError.getRoot().getVisibility() == View.VISIBLE;
        });
        assertTrue(TestSupport.find(detail.findViewById(R.id.age_limit_error), TextView.class).getText().length() > 0);
    }

    @Test
    public void aLockedVideoIsUnlocked() {
        MainActivity main = TestSupport.loggedInMain("09121130003");
        // Locked from its detail page, as the lock button there does.
        UserRepositoryImpl users = Injection.INSTANCE.provideUserRepository();
        // The result is not observed; the request log below shows the call reached the server.
        users.lockProduct(501, users.getToken(), ignore());
        TestSupport.waitFor("the lock", () -> Backend.requestLog().stream().anyMatch(r -> r.startsWith("POST /update_lock_product/501")));

        ParentControlFragment control = parentControl(main);
        RecyclerView locked = control.getBinding().lockedVideoList;
        // Both counts are checked, so the row is laid out before getChildAt(0).
        TestSupport.waitFor("the locked video", () -> locked.getAdapter().getItemCount() == 1 && locked.getChildCount() == 1);
        locked.getChildAt(0).findViewById(R.id.locked_video_normal_lock_icon).performClick();
        // The unlock only happens after the confirmation dialog's yes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();

        TestSupport.waitFor("the unlock", () -> locked.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, control.getBinding().noLockAvailable.getVisibility());
        assertTrue(control.getBinding().noLockAvailable.getText().length() > 0);
    }

    @Test
    public void aScreenTimeLimitFromTheServerOpensTheLockScreen() {
        MainActivity main = TestSupport.loggedInMain("09121130004");
        // Set before the tab switch, so the first server answer already reports the time as used
        // up.
        Backend.setScreenTimeOver("09121130004", true);
        main.miniNavigationBar().setSelectedItemId(4);

        TestSupport.waitFor("the lock screen", () -> {
            // peek leaves the start in place for the get below, which consumes it.
            Intent next = shadowOf(main).peekNextStartedActivityForResult() == null ? null
                    : shadowOf(main).peekNextStartedActivityForResult().intent;
            return next != null && LockActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(10009, shadowOf(main).getNextStartedActivityForResult().requestCode);
    }

    private static ApiResult<ResponseBody> ignore() {
        return new ApiResult<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
            }

            @Override
            public void onError(ApiError error) {
            }
        };
    }
}
