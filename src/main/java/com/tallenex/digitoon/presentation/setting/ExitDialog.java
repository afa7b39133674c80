/*
 * A sign-out confirmation dialog. On "yes" it sets the stored age limit to 0, stops running
 * downloads, shows a success toast, dismisses itself, stops music if it is playing, triggers the
 * activity's back navigation and then calls logout on the setting view model; "no" only dismisses.
 * onViewCreated prepares both view models before onActivityCreated wires the buttons that use
 * them.
 */
package com.tallenex.digitoon.presentation.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.ExitDialogBinding;
import com.tallenex.digitoon.downloadmanager.AndroidDownloadManager;
import com.tallenex.digitoon.presentation.base.BaseDialogFragment;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;

import org.jetbrains.annotations.Nullable;

public class ExitDialog extends BaseDialogFragment<SettingViewModel, ExitDialogBinding> {

    private SettingViewModel viewModel;
    private SmartMusicPlayerViewModel musicPlayerViewModel;
    @Override
    public int getLayoutId() {
        return R.layout.exit_dialog;
    }

    @Nullable
    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Nullable
    @Override
    public ProgressBar getProgressBar() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned before getViewModel is called on the next line, so the view model it returns is
        // built with the user repository.
        viewModelFactory = new SettingFactory(Injection.INSTANCE.provideUserRepository());
        viewModel = getViewModel();
        // Only the two buttons close the dialog; a tap outside does nothing.
        if(getDialog() != null)
            getDialog().setCanceledOnTouchOutside(false);
        // The cast requires the dialog to be hosted by MainActivity, which owns the shared music
        // player view model.
        musicPlayerViewModel = ((MainActivity) getActivity()).getMusicPlayerViewModel();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached here, after onViewCreated has filled both view model fields that
        // the yes handler reads.
        setLayoutBinding();
    }

    private void setLayoutBinding() {
        binding.yesButton.setOnClickListener(v -> {

            ExtenstionsKt.getAppPref(getContext()).getParentControlPreference().putValue("KEY_AGE_LIMIT", 0);
            new AndroidDownloadManager().initDownloadManager(getActivity().getApplication()).stopAllRunningDownloads();
            Toast.makeText(getContext(), getString(R.string.exit_successful), Toast.LENGTH_SHORT).show();
            if(getDialog() != null)
                getDialog().dismiss();
            // Playback is stopped only when the player reports it is currently playing.
            if(musicPlayerViewModel.isPlay().getValue())
                musicPlayerViewModel.stop();
            getActivity().onBackPressed();

            // Logout runs last, after the dialog is dismissed and back navigation has been
            // triggered.
            viewModel.logout();

        });
        binding.noButton.setOnClickListener(v -> getDialog().dismiss());
    }


}
