package com.tallenex.digitoon.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.presentation.bookmark.BookmarkViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/** Login by phone and SMS code through the app's own view model and repositories, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String MOBILE = "09121234567";

    private LoginViewModel login() {
        return new LoginViewModel(Injection.INSTANCE.provideLoginRepository(), Injection.INSTANCE.provideUserRepository());
    }

    private LoginViewModel loggedIn() {
        TestSupport.startApp();
        LoginViewModel viewModel = login();
        viewModel.stepOneLogin(MOBILE, "device-1", false, false);
        TestSupport.waitFor("the SMS code", () -> Integer.valueOf(200).equals(viewModel.getLoginStep1StatusCode().getValue()));

        viewModel.stepTwoLogin(MOBILE, "device-1", Integer.parseInt(Backend.smsCode(MOBILE)), "", false);
        TestSupport.waitFor("the login", () -> viewModel.getLoginStep2ResponseMsg().getValue() != null);
        return viewModel;
    }

    /** Refresh requests the stand-in has had (its log runs on across this class's tests). */
    private static long refreshes() {
        return Backend.requestLog().stream().filter(r -> r.contains("refresh-token")).count();
    }

    @Test
    public void phoneAndSmsCodeStoreTheUsersToken() {
        LoginViewModel viewModel = loggedIn();
        assertEquals(LoginViewModel.SUCCESS, viewModel.getLoginStep2ResponseMsg().getValue());
        assertTrue(Injection.INSTANCE.provideUserRepository().getToken().startsWith("Token "));
    }

    /** A call with a stale token is answered 401: the token is refreshed once and the call retried with it. */
    @Test
    public void aStaleTokenIsRefreshedOnceAndTheCallRetried() {
        loggedIn();
        String before = Injection.INSTANCE.provideUserRepository().getToken();
        long refreshes = refreshes();
        Backend.expireTokens(MOBILE);

        BookmarkViewModel bookmarks = new BookmarkViewModel(Injection.INSTANCE.provideBookmarkRepository(),
                Injection.INSTANCE.provideUserRepository());
        bookmarks.start();
        TestSupport.waitFor("the bookmarks", () -> bookmarks.getProductList().getValue() != null);

        assertNotEquals(before, Injection.INSTANCE.provideUserRepository().getToken());
        assertEquals(refreshes + 1, refreshes());
    }

    /** When the refresh token is refused too, the user is signed out: no token, no mobile number. */
    @Test
    public void aRefusedRefreshSignsTheUserOut() {
        loggedIn();
        long refreshes = refreshes();
        Backend.revokeTokens(MOBILE);

        BookmarkViewModel bookmarks = new BookmarkViewModel(Injection.INSTANCE.provideBookmarkRepository(),
                Injection.INSTANCE.provideUserRepository());
        bookmarks.start();
        TestSupport.waitFor("the sign-out", () -> !Injection.INSTANCE.provideUserRepository().isLoggedIn());

        assertEquals("", Injection.INSTANCE.provideUserRepository().getMobile());
        assertEquals(refreshes + 1, refreshes());
    }

    @Test
    public void aWrongCodeIsToldApartFromOtherErrors() {
        TestSupport.startBackend();
        LoginViewModel viewModel = login();
        viewModel.stepOneLogin(MOBILE, "device-1", false, false);
        TestSupport.waitFor("the SMS code", () -> viewModel.getLoginStep1StatusCode().getValue() != null);

        int wrong = (Integer.parseInt(Backend.smsCode(MOBILE)) + 1) % 100000;
        viewModel.stepTwoLogin(MOBILE, "device-1", wrong, "", false);
        TestSupport.waitFor("the answer", () -> viewModel.getLoginStep2ResponseMsg().getValue() != null);

        assertEquals(LoginViewModel.WRONG_VERIFICATION_CODE, viewModel.getLoginStep2ResponseMsg().getValue());
    }
}
