/*
 * Collects a new mobile number and submits it through EditProfileViewModel.sendUserPhone with
 * false as its second argument. The view model's updater LiveData then reports a status string. On
 * "success" the number is recorded and a login preference flag is set. A DialogEditPhoneVerify is
 * then opened for the same number, receiving this dialog's EditPhoneFinishedListener, and this
 * dialog closes. The view model is set in onViewCreated, which runs before onActivityCreated wires
 * the observer and buttons.
 */
package com.tallenex.digitoon.presentation.profile.profiletab.editprofile;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.EditDialogPhoneBinding;
import com.tallenex.digitoon.presentation.base.BaseDialogFragment;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;
import com.tallenex.digitoon.util.helper.AHelpEvent;

public class DialogEditPhone extends BaseDialogFragment<EditProfileViewModel, EditDialogPhoneBinding> {

    private EditProfileViewModel viewModel;
    private EditPhoneFinishedListener listener;

    public DialogEditPhone() {
    }

    public static DialogEditPhone newInstance() {
        Bundle args = new Bundle();
        DialogEditPhone fragment = new DialogEditPhone();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModelFactory = new EditProfileFactory(Injection.INSTANCE.provideUserRepository(),
                Injection.INSTANCE.provideLogRepository());
        viewModel = getViewModel();
        // The dialog or its window may be absent, so the transparent background is applied only
        // when both exist.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setLayoutBinding();

    }

    private void setLayoutBinding() {
        viewModel.getUpdater().observe(getViewLifecycleOwner(), status -> {


            // The switch needs a non-null status; a null value would throw NullPointerException
            // here.
            switch (status) {
                case "success": {

                    // The number is read from the field when the result arrives, not stored at
                    // submit time, so the stored and forwarded value is whatever the field holds
                    // then.
                    if (getBinding() != null)
                        AHelpEvent.Companion.setUserPhone(getBinding().phoneEditText.getText().toString());
                    Toast.makeText(getContext(),
                            getString(R.string.enter_sent_code), Toast.LENGTH_SHORT).show();
                    ExtenstionsKt.getAppPref(getContext()).
                            getLoginPreference().
                            putValue("EDIT_PHONE", true);
                    if (getBinding() != null) {
                        DialogEditPhoneVerify dialogEditPhoneVerify = DialogEditPhoneVerify.newInstance(
                                getBinding().phoneEditText.getText().toString());
                        dialogEditPhoneVerify.show(getFragmentManager(), dialogEditPhoneVerify.getTag());
                        // show commits asynchronously, so the listener set here reaches the verify
                        // dialog before that dialog wires its observer; it carries the final
                        // number back to EditProfileFragment.
                        dialogEditPhoneVerify.setListener(listener);

                    }

                    dismissDialog();

                } break;

                // Only this exact server message maps to the localized text; any other wording
                // falls to default and is shown verbatim.
                case "Another user with this mobile number exists": {
                    Toast.makeText(getContext(), R.string.mobile_already_exist, Toast.LENGTH_SHORT).show();
                } break;

                // An empty status is treated as a generic failure and asks the user to retry.
                case "" : {
                    Toast.makeText(getContext(), getString(R.string.please_retry), Toast.LENGTH_SHORT).show();
                } break;

                default: {
                    Toast.makeText(getContext(), status, Toast.LENGTH_SHORT).show();
                } break;

            }



        });

        if (getBinding() != null)
            getBinding().savePhone.setOnClickListener(view -> {
                // Only completely empty input is rejected; any other text, spaces included, is
                // sent as typed.
                if (!"".equals(getBinding().phoneEditText.getText().toString())) {
                    viewModel.sendUserPhone(getBinding().phoneEditText.getText().toString(),false);
                } else {
                    Toast.makeText(getContext(),
                            getString(R.string.enter_phone_please), Toast.LENGTH_SHORT).show();
                }
            });
        if (getBinding() != null)
            getBinding().cancelPhone.setOnClickListener(view -> dismissDialog());
    }

    public void setListener(
            EditPhoneFinishedListener listener) {
        // The listener is forwarded as-is to the verify dialog; if it was never set, that dialog
        // receives null and skips the notification.
        this.listener = listener;
    }

}
