package com.tallenex.digitoon.presentation.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl;
import com.tallenex.digitoon.data.model.InvitedPerson;
import com.tallenex.digitoon.data.remote.ApiError;
import com.tallenex.digitoon.data.remote.ApiResult;
import com.tallenex.digitoon.presentation.login.invitationCode.InvitationCodeViewModel;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.presentation.parentcontrol.ParentControlTest;
import com.tallenex.digitoon.presentation.parentcontrol.authentication.AuthenticationFragment;
import com.tallenex.digitoon.presentation.profile.historytab.HistoryTabFragment;
import com.tallenex.digitoon.presentation.profile.invitFriends.InvitationNavigatorFragment;
import com.tallenex.digitoon.presentation.profile.invitFriends.InviteFriendsTabViewModel;
import com.tallenex.digitoon.presentation.profile.profiletab.editprofile.DialogEditNickName;
import com.tallenex.digitoon.presentation.profile.profiletab.editprofile.DialogEditPhone;
import com.tallenex.digitoon.presentation.profile.profiletab.editprofile.DialogEditPhoneVerify;
import com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileFragment;
import com.tallenex.digitoon.presentation.profile.ugctab.UgcTabFragment;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import stubs.backend.Backend;

/** The profile tab of the main screen, edit profile, the history and own-videos pages, and inviting friends. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @After
    public void letTheCallsEnd() {
        TestSupport.letTheCallsEnd();
    }

    private static ProfileFragment profileTab(MainActivity main) {
        main.miniNavigationBar().setSelectedItemId(4);
        TestSupport.waitFor("the profile tab", () -> main.getSupportFragmentManager().findFragmentByTag("profile") != null);
        return (ProfileFragment) main.getSupportFragmentManager().findFragmentByTag("profile");
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private static EditProfileFragment editProfile(MainActivity main) {
        profileTab(main).getBinding().imgNicknameProfile.performClick();
        TestSupport.waitFor("edit profile", () -> main.getSupportFragmentManager().findFragmentByTag("edit profile") != null);
        return (EditProfileFragment) main.getSupportFragmentManager().findFragmentByTag("edit profile");
    }

    @Test
    public void showsTheLoggedInUser() {
        ProfileFragment profile = profileTab(TestSupport.loggedInMain("09121110001"));
        // The stand-in's new user has no nickname or email, so both lines show the mobile number.
        TestSupport.waitFor("the profile", () -> "09121110001".contentEquals(profile.getBinding().nicknameProfile.getText()));
        assertEquals("09121110001", profile.getBinding().userMobile.getText().toString());
    }

    @Test
    public void anEditedNicknameIsSavedAndShownAgain() {
        MainActivity main = TestSupport.loggedInMain("09121110002");
        ProfileFragment profile = profileTab(main);
        profile.getBinding().imgNicknameProfile.performClick();
        TestSupport.waitFor("edit profile", () -> main.getSupportFragmentManager().findFragmentByTag("edit profile") != null);
        EditProfileFragment edit = (EditProfileFragment) main.getSupportFragmentManager().findFragmentByTag("edit profile");
        edit.getBinding().containerEditNickName.performClick();
        TestSupport.waitFor("the nickname dialog", () -> child(edit, DialogEditNickName.class) != null);
        DialogEditNickName dialog = child(edit, DialogEditNickName.class);
        dialog.getBinding().nickNameEditText.setText("Sara");
        dialog.getBinding().saveNickName.performClick();
        TestSupport.waitFor("the header", () -> "Sara".contentEquals(profile.getBinding().nicknameProfile.getText()));

        // Leaving edit profile and opening it again loads the profile from the server.
        main.miniNavigationBar().setSelectedItemId(4);
        TestSupport.waitFor("edit profile to close", () -> main.getSupportFragmentManager().findFragmentByTag("edit profile") == null);
        profile.getBinding().imgNicknameProfile.performClick();
        TestSupport.waitFor("edit profile", () -> main.getSupportFragmentManager().findFragmentByTag("edit profile") != null);
        EditProfileFragment again = (EditProfileFragment) main.getSupportFragmentManager().findFragmentByTag("edit profile");
        TestSupport.waitFor("the saved nickname", () -> "Sara".contentEquals(again.getBinding().nickNameTextView.getText()));
    }

    @Test
    public void historyAndOwnVideosAreListed() {
        MainActivity main = TestSupport.loggedInMain("09121110003");
        // What the players report while a video plays, and a video the user sent from the UGC page.
        UserRepositoryImpl users = Injection.INSTANCE.provideUserRepository();
        users.updateUserStateInPlayers(501, users.getToken(), new ApiResult<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
            }

            @Override
            public void onError(ApiError error) {
            }
        });
        TestSupport.waitFor("the watch report", () -> Backend.requestLog().stream().anyMatch(r -> r.contains("update-activity")));
        Backend.addUgc("09121110003", 502);

        ProfileFragment profile = profileTab(main);
        profile.getBinding().viewPagerProfile.setCurrentItem(2, false);
        TestSupport.waitFor("the history page", () -> child(profile, HistoryTabFragment.class) != null);
        RecyclerView history = child(profile, HistoryTabFragment.class).getBinding().historyListRecyclerView;
        TestSupport.waitFor("the history", () -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1);

        profile.getBinding().viewPagerProfile.setCurrentItem(4, false);
        TestSupport.waitFor("the own videos page", () -> child(profile, UgcTabFragment.class) != null);
        RecyclerView ugc = child(profile, UgcTabFragment.class).getBinding().ugcListRecyclerView;
        TestSupport.waitFor("the own videos", () -> ugc.getAdapter() != null && ugc.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theAccountIsDeletedOnTheGatesRightAnswer() {
        MainActivity main = TestSupport.loggedInMain("09121110006");
        editProfile(main).getBinding().btnDeleteAccount.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_account).performClick();
        TestSupport.waitFor("the gate", () -> main.getSupportFragmentManager().findFragmentByTag("authentication") != null);
        AuthenticationFragment gate = (AuthenticationFragment) main.getSupportFragmentManager().findFragmentByTag("authentication");
        TestSupport.waitFor("the question", () -> gate.getBinding().question.getText().length() > 0);
        gate.getBinding().localPasswordEt.setText(ParentControlTest.answer(gate));

        TestSupport.waitFor("the deletion", () -> Backend.requestLog().stream().anyMatch(r -> r.startsWith("DELETE /delete-account")));
        TestSupport.waitFor("the confirmation", () -> main.getString(R.string.remove_account_successfully_finished).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aWrongCodeForANewPhoneIsRefused() {
        EditProfileFragment edit = editProfile(TestSupport.loggedInMain("09121110007"));
        TestSupport.waitFor("the phone", () -> edit.getBinding().phoneTextView.getText().length() > 0);
        edit.getBinding().editPhoneNumber.performClick();
        TestSupport.waitFor("the phone dialog", () -> child(edit, DialogEditPhone.class) != null);
        DialogEditPhone phone = child(edit, DialogEditPhone.class);
        phone.getBinding().phoneEditText.setText("09121110008");
        phone.getBinding().savePhone.performClick();
        TestSupport.waitFor("the code dialog", () -> child(edit, DialogEditPhoneVerify.class) != null);
        DialogEditPhoneVerify verify = child(edit, DialogEditPhoneVerify.class);

        int code = Integer.parseInt(Backend.smsCode("09121110008"));
        verify.getBinding().verifyEditText.setText(String.valueOf(code == 12345 ? 54321 : 12345));
        verify.getBinding().btnVerify.performClick();
        TestSupport.waitFor("the refusal", () -> "کد وارد شده صحیح نیست".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Nothing in the app opens the invite-friends page, so its view model is driven with the app's repositories. */
    @Test
    public void theInvitationCodeAndTheInvitedList() {
        TestSupport.startApp();
        TestSupport.logIn("09121110004");
        InviteFriendsTabViewModel inviter = inviteFriends();
        inviter.getUserInvitationCode();
        TestSupport.waitFor("the code", () -> !"- - - - -".equals(inviter.getInvitationCode().getValue()));
        String code = inviter.getInvitationCode().getValue();
        assertTrue(code, code.matches("\\d+"));

        // A friend signs up and enters the code on the login flow's invitation step.
        TestSupport.logIn("09121110005");
        InvitationCodeViewModel friend = new InvitationCodeViewModel(Injection.INSTANCE.provideInviteRepository(),
                Injection.INSTANCE.provideUserRepository());
        friend.verifyInvitationCode(Integer.parseInt(code));
        TestSupport.waitFor("the code check", () -> friend.getResponseMessage().getValue() != null);

        TestSupport.logIn("09121110004");
        InviteFriendsTabViewModel again = inviteFriends();
        again.getInvitedList();
        TestSupport.waitFor("the invited list", () -> again.getInvitedListData().getValue() != null);
        List<InvitedPerson> invited = again.getInvitedListData().getValue();
        assertEquals(1, invited.size());
        assertEquals("0912***0005", invited.get(0).getMobile());
    }

    /** The invite dialogs that show while the screen is rebuilt (as on turning the phone) close, and the rebuilt screen goes on. */
    @Test
    public void theInviteDialogsCloseWhenTheScreenIsRebuilt() {
        // The user asked earlier not to be shown the store's message on the home tab.
        ExtenstionsKt.getAppPref(RuntimeEnvironment.getApplication()).getIntroPreference().putValue("DONT_SHOW_STORE_MESSAGE", true);
        ActivityController<MainActivity> main = TestSupport.mainScreen();
        InvitationNavigatorFragment invitations = new InvitationNavigatorFragment(main.get().getSupportFragmentManager());
        invitations.openShareLinkDialog("https://digitoon.example/invite/12345");
        invitations.openInvitedListDialog(Collections.emptyList());
        TestSupport.waitFor("the invite dialogs", () -> main.get().getSupportFragmentManager().findFragmentByTag("shareLink") != null
                && main.get().getSupportFragmentManager().findFragmentByTag("invitedList") != null);

        main.recreate();

        TestSupport.waitFor("the invite dialogs to close", () -> main.get().getSupportFragmentManager().findFragmentByTag("shareLink") == null
                && main.get().getSupportFragmentManager().findFragmentByTag("invitedList") == null);
        TestSupport.waitFor("the home tab", () -> {
            Fragment home = main.get().getSupportFragmentManager().findFragmentByTag("home");
            return home != null && home.isVisible();
        });
    }

    private static InviteFriendsTabViewModel inviteFriends() {
        return new InviteFriendsTabViewModel(Injection.INSTANCE.provideInviteRepository(), Injection.INSTANCE.provideUserRepository());
    }
}
