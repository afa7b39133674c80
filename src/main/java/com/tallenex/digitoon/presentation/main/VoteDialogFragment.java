/*
 * Prompts the user to rate the app, with an animated image and a yes and a not-now button. It
 * follows the same lifecycle as the campaign dialog: the factory is assigned in onViewCreated, the
 * buttons and animation are wired in onActivityCreated, and the window is made transparent and
 * sized to 388 by 222 dp in onStart. Choosing yes stores a settings flag saying the prompt should
 * not show again, opens the app's store page through an explicit intent, then dismisses.
 */
package com.tallenex.digitoon.presentation.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.DialogVoteBinding;
import com.tallenex.digitoon.presentation.base.BaseDialogFragment;
import com.tallenex.digitoon.presentation.base.pinentry.DpHandler;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;

public class VoteDialogFragment extends BaseDialogFragment<MainViewModel, DialogVoteBinding> {

    public static VoteDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        VoteDialogFragment fragment = new VoteDialogFragment();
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

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            getDialog().getWindow().setLayout(DpHandler.Companion.dpToPx(requireContext(), 388), DpHandler.Companion.dpToPx(requireContext(), 222));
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
            // Outside taps do not close this prompt, so the user leaves through one of its
            // buttons.
            getDialog().setCanceledOnTouchOutside(false);
        }

        if (getBinding() != null) {
            getBinding().yesButton.setOnClickListener(view -> {
                // The flag is written before the store is launched, so it is stored even when
                // launching fails and only a toast appears.
                ExtenstionsKt.getAppPref(requireContext()).getSettingsPreference().putValue("KEY_VOTE_DIALOG_CAN_SHOW_AGAIN", false);
                voteDigitoonInBazar();

                dismissDialog();
            });

            // Dismisses without writing the preference, so whatever value it already holds stays
            // as it was.
            getBinding().notNowButton.setOnClickListener(view -> dismissDialog());

            getBinding().root.setBackgroundResource(R.drawable.background_rate_app);

            // The cast below needs this resource to be a frame animation; start() is what begins
            // cycling its frames, which an AnimationDrawable does not do on its own.
            getBinding().voteImage.setBackgroundResource(R.drawable.animation_rate_us);
            AnimationDrawable animationDrawable = (AnimationDrawable) getBinding().voteImage.getBackground();
            animationDrawable.start();

        }
    }

    /**
     * Opens the rating page through a URI scheme, with the intent pinned to one package so no
     * other app can handle it. If that package is not installed, startActivity throws
     * ActivityNotFoundException and a toast asks the user to install it; any other failure shows
     * the generic failed message. The narrower catch has to come first, because the broad
     * Exception clause would otherwise already cover it and the code would not compile.
     */
    private void voteDigitoonInBazar() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.tallenex.digitoon"));
            intent.setPackage("com.farsitel.bazaar");
            startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            showToast(getString(R.string.to_comment_install_bazar));
        } catch (Exception ex) {
            showToast(getString(R.string.failed));
        }
    }

    private void voteDigitoonInMyket() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("myket://comment?id=com.tallenex.digitoon"));
            intent.setPackage("ir.mservices.market");
            startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            showToast(getString(R.string.to_comment_install_myket));
        } catch (Exception ex) {
            showToast(getString(R.string.failed));
        }
    }

    private void voteDigitoonInCharkhune() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("melsafen://comment?q=com.tallenex.digitoon")));
        } catch (ActivityNotFoundException anf) {
            showToast(getString(R.string.to_comment_install_charkhune));
        } catch (Exception ex) {
            showToast(getString(R.string.failed));
        }
    }

    private void voteDigitoonInAppGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=com.tallenex.digitoon"));
            intent.setPackage("com.huawei.appmarket");
            startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            showToast(getString(R.string.to_comment_install_app_gallery));
        } catch (Exception ex) {
            showToast(getString(R.string.failed));
        }
    }

    private void voteDigitoonInPlayStore() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tallenex.digitoon"));
            intent.setPackage("com.android.vending");
            startActivity(intent);
        } catch (Exception ex) {
            showToast(getString(R.string.failed));
        }
    }
}
