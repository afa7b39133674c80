/*
 * Shows a retry dialog with retry, support, download and close buttons. The host context must
 * implement RetryListener, which is checked on attach; retry and support dismiss the dialog before
 * calling the listener. A login observable from the view model decides the rest: true starts a
 * database sync whose subscription is disposed in onDestroy, false hides the download button.
 * Close asks for confirmation before finishing the activity.
 */
package com.tallenex.digitoon.presentation.intro;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.DialogRetryBinding;
import com.tallenex.digitoon.presentation.base.BaseDialogFragment;
import com.tallenex.digitoon.presentation.main.SyncDatabaseUtil;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.Nullable;

public class RetryDialog extends BaseDialogFragment<IntroViewModel, DialogRetryBinding> {
    /**
     * Fetched from getViewModel() once viewModelFactory is set, then shared by the login observer
     * and the layout binding.
     */
    private IntroViewModel viewModel;
    private RetryListener retryListener;
    private IntroNavigatorController navigator;
    private Disposable disposable;


    public static RetryDialog newInstance() {
        Bundle args = new Bundle();
        RetryDialog fragment = new RetryDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_retry;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast is the contract check: a context that does not implement RetryListener
            // fails here, at attach time, rather than on the first button click.
            retryListener = (RetryListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + "must implement RetryListener interface");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navigator = new IntroNavigatorController(getFragmentManager());
        // Set before getViewModel() is called, from the same config and user repositories the
        // intro fragment uses.
        viewModelFactory = new IntroFactory(Injection.INSTANCE.provideConfigRepository(), Injection.INSTANCE.provideUserRepository());

        viewModel = getViewModel();

        // On true, a sync is started only when both the activity and the user repository are
        // available, and its Disposable is kept for onDestroy; on false the download button is
        // hidden.
        viewModel.isLoginObservable().observe(getViewLifecycleOwner(), loginStatus -> {
            if (loginStatus) {
                if (getActivity() != null && viewModel.getUserRepository() != null) {
                    disposable = new SyncDatabaseUtil(getActivity().getApplication(), viewModel.getUserRepository(),
                            Injection.INSTANCE.providePlayerRepository(ExtenstionsKt.getAppPref(getActivity()).getPlayerPreference()))
                            .start();
                }
                return;
            }
                binding.goToDownloadButton.setVisibility(View.GONE);
        });

        setupLayoutBinding();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A sync that never started leaves disposable null, and one already finished or disposed
        // is skipped.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    private void setupLayoutBinding() {
        binding.setViewModel(viewModel);

        binding.goToDownloadButton.setOnClickListener(view -> {
            navigator.goToOfflineActivity(getActivity());
        });

        binding.retryButton.setOnClickListener(view -> {
            // retryListener is set in onAttach; if it is absent the click does nothing and the
            // dialog stays open.
            if (retryListener == null) {
                return;
            }
            // The dialog is dismissed before the listener runs, both here and for support.
            dismissDialog();
            retryListener.retry();

        });

        binding.supportButton.setOnClickListener(view -> {
            if (retryListener == null) {
                return;
            }
            dismissDialog();
            retryListener.support();
        });

        binding.closeBtn.setOnClickListener((view) -> {
            showExitAlertDialog();
        });
    }

    private void showExitAlertDialog() {
        // The message is an escaped literal; Yes finishes the host activity if the dialog is still
        // attached, and No only closes the alert.
        new AlertDialog.Builder(getContext())
                .setMessage("\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f\u061f")
                .setPositiveButton(R.string.yes, (dialogInterface, i) -> {
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().finish();
                })
                .setNegativeButton(R.string.no, (dialogInterface, i) -> {
                })
                .show();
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
}
