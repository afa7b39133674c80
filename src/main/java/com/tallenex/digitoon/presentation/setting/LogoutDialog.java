/*
 * Confirms sign-out. onViewCreated builds its own SettingViewModel and takes the music player view
 * model from the host MainActivity. onActivityCreated then wires the buttons; it runs after
 * onViewCreated, so both view models are set before any click. Confirming logs the event, resets
 * stored preferences, stops downloads, toasts, dismisses, stops playing music, navigates back and
 * only then calls logout. Closing logs a declined logout and dismisses. onResume fixes the window
 * at 350 by 260 dp.
 */
package com.tallenex.digitoon.presentation.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.local.pref.LoginPreference;
import com.tallenex.digitoon.data.local.pref.ParentControlPreference;
import com.tallenex.digitoon.databinding.DialogLogoutBinding;
import com.tallenex.digitoon.downloadmanager.AndroidDownloadManager;
import com.tallenex.digitoon.presentation.base.BaseDialogFragment;
import com.tallenex.digitoon.presentation.base.pinentry.DpHandler;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

public class LogoutDialog extends BaseDialogFragment<SettingViewModel, DialogLogoutBinding> {

    private static final String TAG = "ExitDialog";
    private SettingViewModel viewModel;
    private SmartMusicPlayerViewModel musicPlayerViewModel;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModelFactory = new SettingFactory(Injection.INSTANCE.provideUserRepository(), Injection.INSTANCE.provideLogRepository());
        viewModel = getViewModel();
        // Outside taps no longer cancel the dialog, so it closes through its buttons or back.
        if (getDialog() != null)
            getDialog().setCanceledOnTouchOutside(false);
        if (getActivity() != null)
            musicPlayerViewModel = ((MainActivity) getActivity()).getMusicPlayerViewModel();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setLayoutBinding();
    }

    private void setLayoutBinding() {
        if (getBinding() != null) {

            getBinding().btnLogout.setOnClickListener(v -> {
                // true records a confirmed logout; the close button logs false.
                FirebaseEvent.with(requireContext()).logoutEvent(true);
                // Local preferences are reset before anything else in the sequence, including the
                // logout call at the end.
                updateUserLocalData();
                if (getActivity() != null)
                    new AndroidDownloadManager()
                            .initDownloadManager(getActivity().getApplication())
                            .stopAllRunningDownloads();
                Toast.makeText(getContext(), getString(R.string.exit_successful), Toast.LENGTH_SHORT).show();
                if (getDialog() != null)
                    getDialog().dismiss();
                // Boolean.TRUE.equals treats a null LiveData value as not playing, so it never
                // unboxes null.
                if (Boolean.TRUE.equals(musicPlayerViewModel.isPlay().getValue()))
                    musicPlayerViewModel.stop();
                // The activity goes back before viewModel.logout is called.
                getActivity().onBackPressed();
                viewModel.logout();

            });

            getBinding().imgClose.setOnClickListener(v -> {
                FirebaseEvent.with(requireContext()).logoutEvent(false);
                if (getDialog() != null)
                    getDialog().dismiss();
            });
        }
    }

    private void updateUserLocalData() {
        if (getContext() == null)
            return;

        Log.d(TAG, "updateUserLocalData: ");
        // Resets the login STEP and the parental KEY_AGE_LIMIT to their defaults, so the next
        // session starts from default values.
        ExtenstionsKt.getAppPref(getContext()).getLoginPreference().putValue("STEP", LoginPreference.DEFAULT_STEP);
        ExtenstionsKt.getAppPref(getContext()).getParentControlPreference().putValue("KEY_AGE_LIMIT", ParentControlPreference.DEFAULT_AGE_LIMIT);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is sized here because it exists by resume; dpToPx turns 350 by 260 dp into
        // pixels for the screen density.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setLayout(
                    DpHandler.Companion.dpToPx(requireContext(), 350),
                    DpHandler.Companion.dpToPx(requireContext(), 260));
    }
}
