package com.tallenex.digitoon.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl;
import com.tallenex.digitoon.data.remote.APIs;
import com.tallenex.digitoon.data.remote.ServiceGenerator;
import com.tallenex.digitoon.presentation.bookmark.BookmarkViewModel;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.presentation.setting.SettingViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Login by phone and SMS code through the login screens that the main screen opens for a logged-out user. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final int[] KEYS = {R.id.eleventh_button, R.id.first_button, R.id.second_button, R.id.third_button,
            R.id.fourth_button, R.id.fifth_button, R.id.sixth_button, R.id.seventh_button, R.id.eighth_button, R.id.ninth_button};

    /** The main screen the test opened. */
    private ActivityController<MainActivity> opened;

    private static UserRepositoryImpl user() {
        return Injection.INSTANCE.provideUserRepository();
    }

    /** Refresh requests the stand-in has had (its log runs on across this class's tests). */
    private static long refreshes() {
        return Backend.requestLog().stream().filter(r -> r.contains("refresh-token")).count();
    }

    private static void press(View key) {
        long now = SystemClock.uptimeMillis();
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Types the digits on the login screens' in-app keypad. */
    private static void type(View keypad, String digits) {
        for (char digit : digits.toCharArray()) press(keypad.findViewById(KEYS[digit - '0']));
    }

    /** The login screen with this tag, once it shows. */
    public static View screen(MainActivity main, String tag) {
        TestSupport.waitFor("the login screen " + tag, () -> {
            Fragment step = main.getSupportFragmentManager().findFragmentByTag(tag);
            return step != null && step.isResumed();
        });
        return main.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    /** Opens the main screen that the splash hands over to. */
    private MainActivity open(Intent handover) {
        opened = Robolectric.buildActivity(MainActivity.class, handover).setup();
        return opened.get();
    }

    /** Closes the test's main screen, so that it makes no calls in the class's later tests, and lets its calls end. */
    @After
    public void closeTheMainScreen() {
        if (opened != null) opened.pause().stop().destroy();
        TestSupport.letTheCallsEnd();
    }

    /** The app's start to its login screens, the number typed and sent: the SMS code screen. */
    public static View codeScreen(MainActivity main, String mobile) {
        View phone = screen(main, "loginStepOne");
        type(phone.findViewById(R.id.login_step_one_keyboard), mobile);
        phone.findViewById(R.id.send_number_login_step_one).performClick();
        return screen(main, "loginStepTwo");
    }

    private static void waitForTheLoginToClose(MainActivity main) {
        TestSupport.waitFor("the login to close", () -> user().isLoggedIn() && main.getSupportFragmentManager().getFragments()
                .stream().noneMatch(f -> f.getTag() != null && (f.getTag().startsWith("login") || f.getTag().equals("SELECT_CHILD"))));
    }

    /** The invitation code of a user who signed up on another phone (the app's own API client asks the stand-in). */
    private static int invitationCodeOf(String mobile) {
        APIs api = ServiceGenerator.createService(APIs.class);
        api.mobileLoginStep1(mobile, "phone-2", "phone", "android", false, "5.90.99-b", "5.90.99-b", 59099, false).blockingFirst();
        String token = api.mobileLoginStep2(mobile, "phone-2", Integer.parseInt(Backend.smsCode(mobile)), "", false)
                .blockingFirst().body().getToken();
        return api.getInvitationCode("Token " + token).blockingFirst().body().getCode();
    }

    /** A new user: phone, a mistyped SMS code told apart, the right one, then a friend's invitation code. */
    @Test
    public void aNewUserLogsInWithPhoneAndSmsCodeAndAFriendsInvitationCode() {
        Intent handover = TestSupport.startApp();
        String friendsCode = String.valueOf(invitationCodeOf("09121110006"));
        MainActivity main = open(handover);

        String mobile = "09121110007";
        View keypad = codeScreen(main, mobile).findViewById(R.id.login_step_two_keyboard);
        String code = Backend.smsCode(mobile);
        type(keypad, String.valueOf(10000 + (Integer.parseInt(code) - 10000 + 1) % 90000));
        TestSupport.waitFor("the wrong code's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.wrong_code), ShadowToast.getTextOfLatestToast());
        assertFalse(user().isLoggedIn());

        for (int i = 0; i < 5; i++) press(keypad.findViewById(R.id.twelfth_button));
        type(keypad, code);

        // A first login goes on to the invitation step: Submit takes a code of 5 characters.
        View invitation = screen(main, "loginInviteFriends");
        EditText field = invitation.findViewById(R.id.et_invitation_code);
        View submit = invitation.findViewById(R.id.btn_submit);
        field.setText(friendsCode.substring(0, 4));
        assertFalse(submit.isEnabled());
        field.setText(friendsCode);
        assertTrue(submit.isEnabled());
        submit.performClick();

        waitForTheLoginToClose(main);
        assertTrue(ShadowToast.showedToast(main.getString(R.string.invitation_code_succeeded)));
        assertEquals(mobile, user().getMobile());
    }

    /** A new user without a code skips the invitation step by its link. */
    @Test
    public void aNewUserWithoutACodeSkipsTheInvitationStep() {
        Intent handover = TestSupport.startApp();
        // The class's tests share the app's user: one that an earlier test left signed in logs out, as Settings does.
        if (user().isLoggedIn()) new SettingViewModel(user(), Injection.INSTANCE.provideLogRepository()).logout();
        TestSupport.waitFor("the logout", () -> !user().isLoggedIn());
        MainActivity main = open(handover);
        String mobile = "09121110011";
        type(codeScreen(main, mobile).findViewById(R.id.login_step_two_keyboard), Backend.smsCode(mobile));

        View skip = screen(main, "loginInviteFriends").findViewById(R.id.tv_skip);
        assertTrue(skip.getWidth() > 0);
        press(skip);
        waitForTheLoginToClose(main);
        assertEquals(mobile, user().getMobile());
    }

    /** A returning user, when the server lists two age limits and neither is the user's: the login ends all the same. */
    @Test
    public void aReturningUserLogsInWhenTheServerListsTwoAgeLimitsNeitherSet() {
        Intent handover = TestSupport.startApp();
        String mobile = "09121110012";
        TestSupport.logIn(mobile);
        new SettingViewModel(user(), Injection.INSTANCE.provideLogRepository()).logout();
        TestSupport.waitFor("the logout", () -> !user().isLoggedIn());
        Backend.dropAgeLimit(3);
        MainActivity main = open(handover);

        type(codeScreen(main, mobile).findViewById(R.id.login_step_two_keyboard), Backend.smsCode(mobile));
        waitForTheLoginToClose(main);
        assertEquals(mobile, user().getMobile());
    }

    /** A parent's account (one with child profiles) goes from the SMS code to the child pick, and logs the child in. */
    @Test
    public void aParentPicksAChildProfile() {
        Intent handover = TestSupport.startApp();
        String parent = "09121110008";
        int child = Backend.addChild(parent, "Sara");
        MainActivity main = open(handover);

        type(codeScreen(main, parent).findViewById(R.id.login_step_two_keyboard), Backend.smsCode(parent));

        View pick = screen(main, "SELECT_CHILD");
        RecyclerView children = pick.findViewById(R.id.children_list_rv);
        TestSupport.waitFor("the children", () -> children.getAdapter().getItemCount() == 1);
        TestSupport.row(children, 0).findViewById(R.id.child_container).performClick();
        pick.findViewById(R.id.select_child_btn).performClick();

        waitForTheLoginToClose(main);
        assertEquals(Integer.valueOf(child), user().getUserId());
    }

    /** The screens of the main screen each meet a stale token and refresh it at once: the user stays signed in. */
    @Test
    public void parallelRefreshesOfOneScreenKeepTheUserSignedIn() throws InterruptedException {
        String mobile = "09121110009";
        Intent handover = TestSupport.startApp();
        TestSupport.logIn(mobile);
        String stale = user().getToken();
        long refreshes = refreshes();
        Backend.expireTokens(mobile);

        int mark = Backend.requestLog().size();
        open(handover);
        // The screen's calls all meet the stale token before their answers are handled (on the main looper, in turn).
        for (int seen = mark; Backend.requestLog().size() != seen || seen == mark; ) {
            seen = Backend.requestLog().size();
            Thread.sleep(500);
        }
        TestSupport.waitFor("the screen's refreshes", () -> refreshes() >= refreshes + 2);
        // Each refresh's answer comes back within moments: a refused one signs the user out.
        long answered = System.currentTimeMillis() + 5_000;
        TestSupport.waitFor("the refreshes' answers", () -> !user().isLoggedIn() || System.currentTimeMillis() > answered);

        assertTrue(user().isLoggedIn());
        assertNotEquals(stale, user().getToken());
    }

    /** When the refresh token is refused too, the user is signed out: no token, no mobile number. */
    @Test
    public void aRefusedRefreshSignsTheUserOut() {
        String mobile = "09121110010";
        TestSupport.startApp();
        TestSupport.logIn(mobile);
        long refreshes = refreshes();
        Backend.revokeTokens(mobile);

        BookmarkViewModel bookmarks = new BookmarkViewModel(Injection.INSTANCE.provideBookmarkRepository(), user());
        bookmarks.start();
        TestSupport.waitFor("the sign-out", () -> !user().isLoggedIn());

        assertEquals("", user().getMobile());
        assertEquals(refreshes + 1, refreshes());
    }
}
