/*
 * Confirms a phone change by sending the typed numeric code and the stored number through
 * sendUserVerificationCode. It also lets the user request a new code after a countdown. The number
 * comes from the arguments bundle built in newInstance and is read in onCreate. A CountDownTimer
 * drives the resend button's label and the timerIsTicking flag that blocks early resends; it
 * starts in onViewCreated and is cancelled in onDestroy. A "success" status from the updater
 * notifies the listener with the number and closes the dialog.
 */
package com.tallenex.digitoon.presentation.profile.profiletab.editprofile;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.EditDialogPhoneVerifyBinding;
import com.tallenex.digitoon.presentation.base.BaseDialogFragment;
import com.tallenex.digitoon.util.helper.StringHelper;

public class DialogEditPhoneVerify extends BaseDialogFragment<EditProfileViewModel, EditDialogPhoneVerifyBinding> {

    private EditProfileViewModel viewModel;
    /**
     * Stays empty until onCreate copies the value from the arguments.
     */
    private String phoneNumber = "";
    private static final String KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER";
    private EditPhoneFinishedListener listener;
    private CountDownTimer resendTimer = null;
    /**
     * True from startTimer until onFinish; while true, resend taps are ignored.
     */
    private Boolean timerIsTicking = false;


    public DialogEditPhoneVerify() {

    }

    public static DialogEditPhoneVerify newInstance(String phoneNumber) {
        Bundle args = new Bundle();
        DialogEditPhoneVerify fragment = new DialogEditPhoneVerify();
        args.putString(KEY_PHONE_NUMBER, phoneNumber);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only for instances made by newInstance (or restored from them); an
        // instance built with the bare constructor would throw here.
        phoneNumber = getArguments().getString(KEY_PHONE_NUMBER);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModelFactory = new EditProfileFactory(Injection.INSTANCE.provideUserRepository(),
                Injection.INSTANCE.provideLogRepository());
        viewModel = getViewModel();
        // The countdown starts before onActivityCreated installs the resend handler, so the first
        // resend is possible only after the timer finishes.
        startTimer();
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setLayoutBinding();
    }

    private void startTimer() {
        if (getBinding() != null) {
            timerIsTicking = true;
            // The label starts from 90000 ms (60000 * 1 + 30000), but the countdown below runs
            // 60000 ms in 1000 ms steps, so the first tick replaces it with a value of about
            // 60000.
            getBinding().btnSendAgain.setText(currentTime(60000L * 1 + 30000L));
            resendTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    getBinding().btnSendAgain.setText(currentTime(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Clearing the flag first re-enables resending even when the binding is gone
                    // and the label cannot be updated.
                    timerIsTicking = false;
                    if (getBinding() != null) getBinding().btnSendAgain.setText(getString(R.string.resend_code));
                }
            }.start();
        }
    }

    /**
     * Formatting is delegated to StringHelper.convertToTime; this wrapper only passes the boxed
     * Long through.
     */
    private String currentTime(Long timeInMilliSec) {
        return StringHelper.Companion.convertToTime(timeInMilliSec);
    }

    private void setLayoutBinding() {
        viewModel.getUpdater().observe(getViewLifecycleOwner(), status -> {
            if ("success".equals(status)) {
                // The listener is notified only if it has been set.
                if (listener != null) listener.onFinish(true, phoneNumber);
                Toast.makeText(getContext(), getString(R.string.phone_submit_successfully), Toast.LENGTH_SHORT).show();
                dismissDialog();
            } else {
                // Every other status, including an empty one, is shown as raw toast text and
                // leaves the dialog open.
                Toast.makeText(getContext(), status, Toast.LENGTH_SHORT).show();
            }

        });

        if (getBinding() != null)
            getBinding().btnSendAgain.setOnClickListener(view -> {
                // Taps during the countdown are dropped; afterwards the stored number is resent
                // with true as the second argument and the countdown restarts, setting the flag
                // again.
                if (timerIsTicking) return;
                viewModel.sendUserPhone(phoneNumber, true);
                startTimer();
            });

        if (getBinding() != null)
            getBinding().btnVerify.setOnClickListener(view -> {
                if ("".equals(getBinding().verifyEditText.getText().toString())) {
                    Toast.makeText(getContext(),
                            getString(R.string.enter_code), Toast.LENGTH_SHORT).show();
                } else {
                    // Integer.parseInt accepts only an optional sign and decimal digits within int
                    // range; any other non-empty text throws NumberFormatException.
                    viewModel.sendUserVerificationCode(
                            Integer.parseInt(getBinding().verifyEditText.getText().toString()),
                            phoneNumber
                    );
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls after destruction; resendTimer stays
        // null if the binding was missing when startTimer ran.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }

    public void setListener(EditPhoneFinishedListener listener) {
        this.listener = listener;
    }

}
