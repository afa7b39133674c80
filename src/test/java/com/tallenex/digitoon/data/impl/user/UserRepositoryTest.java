package com.tallenex.digitoon.data.impl.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.presentation.login.LoginViewModel;
import com.tallenex.digitoon.presentation.setting.SettingViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/** The signed-in user kept in the local database: stored at login, cleared at logout down to the device row. */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {

    private static final String MOBILE = "09127654321";

    @Test
    public void logoutClearsTheUserAndKeepsTheDevice() {
        TestSupport.startApp();
        UserRepositoryImpl users = Injection.INSTANCE.provideUserRepository();
        // Read after startApp has stored it; the login uses the same id, so the user row matches
        // the device row.
        String device = users.getDeviceId();
        LoginViewModel login = new LoginViewModel(Injection.INSTANCE.provideLoginRepository(), users);
        login.stepOneLogin(MOBILE, device, false, false);
        TestSupport.waitFor("the SMS code", () -> login.getLoginStep1StatusCode().getValue() != null);
        login.stepTwoLogin(MOBILE, device, Integer.parseInt(Backend.smsCode(MOBILE)), "", false);
        TestSupport.waitFor("the login", () -> login.getLoginStep2ResponseMsg().getValue() != null);
        assertEquals(MOBILE, users.getUserMobileOrEmailOrId());
        // The refresh token is stored with its "Token " prefix.
        assertTrue(users.getRefreshToken().startsWith("Token "));

        new SettingViewModel(users, Injection.INSTANCE.provideLogRepository()).logout();
        // The logout ends on another thread, so the test waits for it.
        TestSupport.waitFor("the logout", () -> !users.isLoggedIn());

        // Cleared to empty strings, not to null.
        assertEquals("", users.getRefreshToken());
        assertEquals("", users.getMobile());
        // The device id outlives the logout, so a later login needs no new registration.
        assertEquals(device, users.getDeviceId());
        // The LiveData must also turn false, for the screens that observe it.
        assertEquals(Boolean.FALSE, users.getLoginLiveData().getValue());
    }
}
