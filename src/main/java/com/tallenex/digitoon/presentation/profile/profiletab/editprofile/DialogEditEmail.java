/*
 * Dialog for changing the email address. The view model is built in onViewCreated.
 * onActivityCreated, which comes later, observes the updater and wires the cancel button. On
 * "success" it reads the address now in the edit text, passes it to AHelpEvent, and tells the user
 * a verification email was sent before closing. Any other result is shown as a toast.
 */
package com.tallenex.digitoon.presentation.profile.profiletab.editprofile;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.EditDialogEmailBinding;
import com.tallenex.digitoon.presentation.base.BaseDialogFragment;
import com.tallenex.digitoon.util.helper.AHelpEvent;

public class DialogEditEmail extends BaseDialogFragment<EditProfileViewModel, EditDialogEmailBinding> {

    private EditProfileViewModel viewModel;

    public DialogEditEmail() {

    }

    public static DialogEditEmail newInstance() {
        Bundle args = new Bundle();
        DialogEditEmail fragment = new DialogEditEmail();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModelFactory = new EditProfileFactory(
                Injection.INSTANCE.provideUserRepository(),
                Injection.INSTANCE.provideLogRepository());
        viewModel = getViewModel();
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated, so viewModel is already set and the view lifecycle owner
        // exists for the observer.
        setLayoutBinding();
    }

    private void setLayoutBinding() {
        viewModel.getUpdater().observe(getViewLifecycleOwner(), result -> {
            if ("success".equals(result)) {
                if (getBinding()!=null){
                    // The text is read when the result arrives, so any edit made after sending is
                    // what gets recorded.
                    String emailAddress = getBinding().emailEditText.getText().toString();
                    AHelpEvent.Companion.setUserEmail(emailAddress);
                }

                Toast.makeText(getContext(), getString(R.string.verification_email_sent), Toast.LENGTH_SHORT).show();
                dismissDialog();
            } else
                Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
        });
        if (getBinding()!=null){
            getBinding().cancelEmail.setOnClickListener(v -> dismissDialog());
        }
    }
}
