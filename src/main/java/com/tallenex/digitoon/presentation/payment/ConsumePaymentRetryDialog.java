/*
 * Shows a dialog with support and retry buttons on top of BaseDialogFragment, which supplies
 * binding and dismissDialog. The isBazar flag given to newInstance is stored in arguments, read
 * back in onCreate, and passed to the listener's onRetryClick. Each button dismisses the dialog
 * and then notifies callback, and does nothing while callback is null. The layout comes from
 * getLayoutId, and null is returned for the toolbar and progress bar.
 */
package com.tallenex.digitoon.presentation.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.databinding.DialogConsumePeymentRetryBinding;
import com.tallenex.digitoon.presentation.base.BaseDialogFragment;

import org.jetbrains.annotations.Nullable;

public class ConsumePaymentRetryDialog extends BaseDialogFragment<PaymentViewModel, DialogConsumePeymentRetryBinding> {

    private boolean isBazar;
    /**
     * This class never assigns it; it must be set from outside before either button has any
     * effect.
     */
    PaymentInterface.RetryDialogListerner callback;
    public static ConsumePaymentRetryDialog newInstance(boolean isBazaar) {

        Bundle args = new Bundle();
        args.putBoolean("isBazar", isBazaar);
        ConsumePaymentRetryDialog fragment = new ConsumePaymentRetryDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance, since getArguments() is null otherwise.
        isBazar = getArguments().getBoolean("isBazar");
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.supportButton.setOnClickListener(view1 -> {
            if (callback != null) {
                // The dialog is dismissed before the listener runs, so the listener never acts
                // with this dialog still showing.
                dismissDialog();
                callback.onSupportClick();
            }
        });

        binding.retryButton.setOnClickListener(view12 -> {
            if (callback != null) {
                dismissDialog();
                callback.onRetryClick(isBazar);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_consume_peyment_retry;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public ProgressBar getProgressBar() {
        return null;
    }
}
