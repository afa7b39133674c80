/*
 * Dialog for editing the first name. The view model is created once the view exists. The observer
 * and the buttons are wired in onActivityCreated, which runs later. Save rejects an empty field
 * with a toast; otherwise it logs the change and sends the text. When the updater reports
 * "success", the text now in the field goes to the listener, a confirmation toast appears, and the
 * dialog closes. Cancel logs the change as not made and closes.
 */
package com.tallenex.digitoon.presentation.profile.profiletab.editprofile;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.EditDialogFirstNameBinding;
import com.tallenex.digitoon.presentation.base.BaseDialogFragment;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

public class DialogEditFirstName extends BaseDialogFragment<EditProfileViewModel, EditDialogFirstNameBinding> {

    private EditProfileListener listener;

    private EditProfileViewModel viewModel;

    public DialogEditFirstName() {

    }

    public static DialogEditFirstName newInstance() {
        Bundle args = new Bundle();
        DialogEditFirstName fragment = new DialogEditFirstName();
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
        if (getDialog()!=null && getDialog().getWindow()!=null){
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Deferred to this callback so that viewModel, set in onViewCreated, is ready before it is
        // observed.
        setLayoutBinding();
    }

    private void setLayoutBinding() {
        viewModel.getUpdater().observe(getViewLifecycleOwner(), result -> {
            if ("success".equals(result)) {
                if (getBinding()!=null){
                    // The listener is notified only if it has been set.
                    if (listener != null) listener.updateProfile(getBinding().firstNameEditText.getText().toString());
                }

                Toast.makeText(getContext(), getString(R.string.update_successfully) , Toast.LENGTH_SHORT).show();
                dismissDialog();
            } else
                Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
        });
        if (getBinding()!=null){
            getBinding().cancelFirstName.setOnClickListener(v -> {
                FirebaseEvent.with(requireContext()).changeName(false);
                dismissDialog();
            });
        }
        if (getBinding()!=null){
            getBinding().saveFirstName.setOnClickListener(v -> {
                // Only an exactly empty string is rejected; for example, "  " (spaces only) passes
                // and is sent.
                if ("".equals(getBinding().firstNameEditText.getText().toString())) {
                    Toast.makeText(getContext(), getString(R.string.enter_first_name), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The analytics event fires only after the empty check passes, so rejected input
                // logs nothing.
                FirebaseEvent.with(requireContext()).changeName(true);
                viewModel.sendFirstName(getBinding().firstNameEditText.getText().toString());
            });
        }

    }

    public void setListener(EditProfileListener listener) {
        this.listener = listener;
    }

}
