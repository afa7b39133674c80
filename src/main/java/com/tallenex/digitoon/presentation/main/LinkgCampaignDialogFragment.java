/*
 * Shows a small dialog over the main screen, built on the shared base dialog with MainViewModel
 * and its generated binding. onViewCreated assigns the view-model factory, onActivityCreated wires
 * the close button and outside-touch cancelling, and onStart sizes the window once it exists.
 */
package com.tallenex.digitoon.presentation.main;

import android.os.Bundle;
import android.view.View;

import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.DialogLinkgCampaignBinding;
import com.tallenex.digitoon.presentation.base.BaseDialogFragment;
import com.tallenex.digitoon.presentation.base.pinentry.DpHandler;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;

public class LinkgCampaignDialogFragment extends BaseDialogFragment<MainViewModel, DialogLinkgCampaignBinding> {

    /**
     * Passes an empty argument bundle, since the dialog reads no parameters.
     */
    public static LinkgCampaignDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        LinkgCampaignDialogFragment fragment = new LinkgCampaignDialogFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initData();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog window is only available once the dialog is started, so sizing happens here
        // rather than in onViewCreated; the transparent background lets the layout's own shape
        // show instead of the default frame, and the fixed 600 by 280 dp box goes through
        // DpHandler.dpToPx before reaching setLayout.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            getDialog().getWindow().setLayout(DpHandler.Companion.dpToPx(requireContext(), 600), DpHandler.Companion.dpToPx(requireContext(), 280));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupLayoutBinding();
    }

    private void initData() {
        viewModelFactory = new MainFactory(Injection.INSTANCE.provideUserRepository(),
                Injection.INSTANCE.provideCategoryRepository(),
                Injection.INSTANCE.providePlayerRepository(ExtenstionsKt.getAppPref(requireContext()).getPlayerPreference()),
                Injection.INSTANCE.providePaymentRepository(requireContext()),
                Injection.INSTANCE.provideLogRepository()
        );
    }

    private void setupLayoutBinding() {
        if (getDialog() != null) {
            // A tap outside closes this dialog, unlike the vote dialog.
            getDialog().setCanceledOnTouchOutside(true);
        }

        if (getBinding() != null) {
            getBinding().imgClose.setOnClickListener(view -> dismissDialog());
        }
    }
}
