/*
 * Shows a non-cancelable-by-outside-touch dialog with two buttons; the yes button records vote
 * state 2 in the intro preferences, dismisses the dialog and opens this app's details page in the
 * app store named by the intent's package, while the not-now button only dismisses. Setup is split
 * across lifecycle callbacks: the view-model factory is built in onViewCreated, and the click
 * listeners and dialog flags are set in onActivityCreated, which runs after it.
 */
package com.tallenex.digitoon.presentation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.DialogBazarVoteBinding;
import com.tallenex.digitoon.presentation.base.BaseDialogFragment;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;

import org.jetbrains.annotations.Nullable;

public class BazarVoteDialogFragment extends BaseDialogFragment<MainViewModel, DialogBazarVoteBinding> {

    public static BazarVoteDialogFragment newInstance() {
        Bundle args = new Bundle();
        BazarVoteDialogFragment fragment = new BazarVoteDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupLayoutBinding();
    }

    private void initData(){
        // The factory needs a payment repository and a user repository, the latter built on the
        // database provided by Injection.
        viewModelFactory = new MainFactory(
                Injection.INSTANCE.providePaymentRepository(),
                Injection.INSTANCE.provideUserRepository(
                        Injection.INSTANCE.provideDatabase()));
    }

    private void setupLayoutBinding(){
        // The dialog can be null, so the outside-touch flag is set only when one exists.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
        binding.yesButton.setOnClickListener(view -> {
            // The state is stored before the dialog is dismissed and the external activity is
            // started.
            setVoteDialogState(2);
            dismissDialog();
            Intent intent = new Intent(Intent.ACTION_EDIT );
            intent.setData(Uri.parse("bazaar://details?id=com.tallenex.digitoon"));
            intent.setPackage("com.farsitel.bazaar");
            startActivity(intent);
        });
        binding.notNowButton.setOnClickListener(view -> dismissDialog());
    }

    /**
     * Writes the value under the BAZAR_VOTE_STATE key in the intro preference store found through
     * the context.
     */
    private void setVoteDialogState(int state){
        ExtenstionsKt.getAppPref(getContext()).getIntroPreference().putValue("BAZAR_VOTE_STATE",state);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bazar_vote;
    }

    @Nullable
    @Override
    public ProgressBar getProgressBar() {
        // Returns null, so the base class receives no progress bar from this dialog.
        return null;
    }

    @Nullable
    @Override
    public Toolbar getToolbar() {
        return null;
    }
}
